// Stand-in for Firebase measurement's stored string preference (filed under a Glide package name
// by the shrinker); not served by any registry.
package com.bumptech.glide.manager;

public class StringPreference {
    public String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
