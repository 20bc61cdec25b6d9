// Stand-in for Firebase measurement's statement-to-value converter (not served by any registry).
package com.google.android.gms.internal.measurement;

public final class StatementConverter {
    public static Value convert(Statement statement) {
        return statement.value;
    }
}
