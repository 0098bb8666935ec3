package com.ibm.wsspi.migration.document.exceptions;

/** Stand-in of the host's API: a directory or document that is not there. */
public class NotFoundException extends Exception {

    public NotFoundException(String what) {
        super(what);
    }
}
