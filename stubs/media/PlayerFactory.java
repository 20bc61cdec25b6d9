// Stand-in for a Play Core internal component factory (not served by any registry).
package media;

public final class PlayerFactory {
}
