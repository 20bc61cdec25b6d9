// Stand-in for Firebase measurement's script evaluator (not served by any registry). It records
// which group handles each operation; evaluating scripts is not part of this stand-in.
package com.google.android.gms.internal.measurement;

import app.scripting.ScriptScope;

import java.util.HashMap;

public final class Preferences {
    public final int kind;
    public HashMap handlers;
    public OperationList fallback;

    public Preferences(int kind, boolean unused) {
        this.kind = kind;
    }

    public void addOperations(OperationList list) {
        for (Object operation : list.operations) {
            handlers.put(operation, list);
        }
    }

    public Value evaluate(ScriptScope scope, Value value) {
        throw new UnsupportedOperationException("Script evaluation is not part of this stand-in");
    }
}
