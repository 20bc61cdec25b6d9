package app.inject;

import app.provider.ValueProvider;

/**
 * Always returns the object given at construction, which may be null.
 */
public final class InstanceProvider implements ValueProvider {
    public final Object value;

    public InstanceProvider(Object instance) {
        this.value = instance;
    }

    @Override
    public Object get() {
        return value;
    }
}
