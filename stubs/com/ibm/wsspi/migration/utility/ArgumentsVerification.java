package com.ibm.wsspi.migration.utility;

/** Stand-in of the host's API. */
public class ArgumentsVerification {
}
