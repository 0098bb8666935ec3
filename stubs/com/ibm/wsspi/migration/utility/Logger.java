package com.ibm.wsspi.migration.utility;

import java.io.PrintStream;

/** Stand-in of the host's API: prints each line given to it. */
public class Logger {

    public enum Level { INFORMATION }

    private final PrintStream out;

    public Logger(PrintStream out) {
        this.out = out;
    }

    public void println(Level level, String line) {
        out.println(line);
    }
}
