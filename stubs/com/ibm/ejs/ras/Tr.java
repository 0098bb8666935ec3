package com.ibm.ejs.ras;

/**
 * Stand-in of the host's trace API: prints to standard error only while the system property
 * "trace" is true.
 */
public class Tr {

    public static TraceComponent register(Class type, String group, String bundleName) {
        return new TraceComponent(type.getName());
    }

    public static void entry(TraceComponent tc, String method) {
        tc.trace("entry", method, null);
    }

    public static void entry(TraceComponent tc, String method, Object data) {
        tc.trace("entry", method, data);
    }

    public static void exit(TraceComponent tc, String method) {
        tc.trace("exit", method, null);
    }

    public static void debug(TraceComponent tc, String text) {
        tc.trace("debug", text, null);
    }

    public static void event(TraceComponent tc, String text, Object data) {
        tc.trace("event", text, data);
    }
}
