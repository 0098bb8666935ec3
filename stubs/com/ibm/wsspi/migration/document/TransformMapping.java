package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.transform.DocumentTransform;

/**
 * Stand-in of the host's API: makes the processor that migrates one document of a transform.
 */
public interface TransformMapping {

    DocumentProcessor createProcessor(DocumentTransform transform) throws Exception;
}
