// Stand-in for the no-op resetter of Glide's FactoryPools (its shared EMPTY_RESETTER).
package views;

public final class FreehandView {
    public final int kind;

    public FreehandView(int kind) {
        this.kind = kind;
    }

    public void reset(Object item) {
    }
}
