// Stand-in for the special-effect info of androidx's internal DefaultSpecialEffectsController:
// completeSpecialEffect marks the effect done.
package androidx.fragment.app;

public final class AnimationEffectInfo {
    public boolean completed;

    public void completeSpecialEffect() {
        completed = true;
    }
}
