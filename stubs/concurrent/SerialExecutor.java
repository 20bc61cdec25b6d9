// Stand-in for Guava/Firebase SequentialExecutor's shared state (queue, worker state, run count);
// not served by any registry.
package concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SerialExecutor {
    public static final Logger LOG = Logger.getLogger(SerialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public int state = 1;
    public long runCount;
}
