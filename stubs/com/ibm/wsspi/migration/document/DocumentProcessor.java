package com.ibm.wsspi.migration.document;

/**
 * Stand-in of the host's API: migrates one document from a transform's old collection to its new.
 */
public interface DocumentProcessor {

    void migrate() throws Exception;
}
