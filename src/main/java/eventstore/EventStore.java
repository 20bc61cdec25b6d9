/*
 * Marks an event store as a Closeable type, with no methods of its own.
 */
package eventstore;

import java.io.Closeable;

public interface EventStore extends Closeable {
}
