/*
 * Provider that returns the object it was built with on every get() call, including null if it was
 * built with null.
 */
package app.inject;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    public final Object value;

    public InstanceProvider(Object instance) {
        this.value = instance;
    }

    @Override
    public Object get() {
        return value;
    }
}
