// Stand-in for a Play Core internal dependency handed to media.LetterController (not served by any
// registry).
package certificates;

public final class Catalog {
}
