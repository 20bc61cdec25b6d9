// Stand-in for the source InputStream type that Glide's InputStreamRewinder wraps.
package utils;

import java.io.InputStream;

public abstract class WrappedInputStream extends InputStream {
}
