// Stand-in for the special-effect info of androidx's internal DefaultSpecialEffectsController (shrunk name e_2): a = completeSpecialEffect.
package androidx.fragment.app;

public final class e_2 {
    public boolean completed;

    public void a() {
        completed = true;
    }
}
