package com.ibm.wsspi.migration.document;

/**
 * Stand-in of the host's API: the base of a document that a collection opens by its name.
 */
public abstract class BasicDocument implements Document {

    private final String name;

    public BasicDocument(String name, DocumentCollection collection) throws IllegalArgumentException {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
