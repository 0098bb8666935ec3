package com.ibm.wsspi.migration.document.exceptions;

/** Stand-in of the host's API. */
public class ReadOnlyException extends Exception {
}
