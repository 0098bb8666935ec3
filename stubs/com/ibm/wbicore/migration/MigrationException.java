package com.ibm.wbicore.migration;

/** Stand-in of the host's API: a scenario that cannot be migrated. */
public class MigrationException extends Exception {

    public MigrationException(String message) {
        super(message);
    }
}
