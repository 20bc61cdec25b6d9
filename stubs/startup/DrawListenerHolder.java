// Stand-in for Glide's HardwareConfigState first-frame flag (package-private member in Glide
// 4.16).
package startup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DrawListenerHolder {
    private static final DrawListenerHolder INSTANCE = new DrawListenerHolder();
    public final AtomicBoolean drawn = new AtomicBoolean();

    public static DrawListenerHolder getInstance() {
        return INSTANCE;
    }
}
