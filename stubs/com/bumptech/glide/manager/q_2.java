// Stand-in for Firebase measurement's stored string preference (filed under a Glide package name
// by the shrinker); not served by any registry.
package com.bumptech.glide.manager;

public class q_2 {
    public String value;

    public String e() {
        return value;
    }

    public void f(String value) {
        this.value = value;
    }
}
