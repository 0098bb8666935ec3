package com.ibm.wsspi.migration.document;

/**
 * Stand-in of the host's API: names the document that a transform mapping handles.
 */
public class TransformMappingKey {

    private final String name;

    public TransformMappingKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
