package com.ibm.wsspi.migration.document;

import java.io.InputStream;

/**
 * Stand-in of the host's API: a document of a collection, read from and written back to its file
 * as a stream.
 */
public interface Document {

    String getName();

    void setInputStream(InputStream in) throws Exception;

    InputStream getInputStream();
}
