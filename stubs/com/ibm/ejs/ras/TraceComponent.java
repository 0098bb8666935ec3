package com.ibm.ejs.ras;

import java.util.Arrays;

/**
 * Stand-in of the host's trace API: one traced class; tracing is on while the system property
 * "trace" is true.
 */
public class TraceComponent {

    private final String name;

    TraceComponent(String name) {
        this.name = name;
    }

    public boolean isEntryEnabled() {
        return Boolean.getBoolean("trace");
    }

    public boolean isDebugEnabled() {
        return Boolean.getBoolean("trace");
    }

    void trace(String kind, String text, Object data) {
        if (Boolean.getBoolean("trace")) {
            String shown = data instanceof Object[] ? Arrays.toString((Object[]) data) : String.valueOf(data);
            System.err.println(name + " " + kind + " " + text + (data == null ? "" : " " + shown));
        }
    }
}
