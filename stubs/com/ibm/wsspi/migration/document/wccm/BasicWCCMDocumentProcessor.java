package com.ibm.wsspi.migration.document.wccm;

import com.ibm.wsspi.migration.document.CopyDocumentProcessor;
import com.ibm.wsspi.migration.document.Document;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.transform.DocumentTransform;

/**
 * Stand-in of the host's API: with no template document the old configuration document is
 * carried over unchanged. Merging into a template is the host's and is not rebuilt.
 */
public abstract class BasicWCCMDocumentProcessor extends CopyDocumentProcessor {

    public BasicWCCMDocumentProcessor(DocumentTransform transform, TransformMappingKey key, WCCMDocumentProcessorHelper helper) throws Exception {
        super(transform, key);
    }

    public abstract Document getTemplateDocument() throws Exception;

    public void migrate() throws Exception {
        if (getTemplateDocument() != null) {
            throw new UnsupportedOperationException("merging into a template document is not part of this stand-in");
        }
        super.migrate();
    }
}
