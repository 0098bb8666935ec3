package com.ibm.wsspi.migration.transform;

/** Stand-in of the host's API. */
public class MigrationFactoryEnablementState {
}
