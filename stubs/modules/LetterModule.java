// Stand-in for a Play Core internal DI module (not served by any registry): the providers'
// dependencies.
package modules;

public final class LetterModule {
    public Object catalog;
    public Object describer;
}
