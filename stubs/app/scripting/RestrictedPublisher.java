// Stand-in for Firebase components' RestrictedPublisher (not served by any registry). It is built
// with no allowed events, so every event is refused.
package app.scripting;

import events.Publisher;

public final class RestrictedPublisher implements Publisher {
    @Override
    public void publish(Object event) {
        throw new DependencyException("Attempting to publish an undeclared event " + event + ".");
    }
}
