// Stand-in for Glide's com.bumptech.glide.util.Preconditions.
package utils;

public final class Preconditions {
    public static Object checkNotNull(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
