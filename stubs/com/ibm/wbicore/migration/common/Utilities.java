package com.ibm.wbicore.migration.common;

import com.ibm.wsspi.migration.document.BasicTransformMapping;
import com.ibm.wsspi.migration.document.CopyDocumentProcessor;
import com.ibm.wsspi.migration.document.DocumentProcessor;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.document.wccm.WCCMDocumentProcessorHelper;
import com.ibm.wsspi.migration.transform.DocumentTransform;

/** Stand-in of the host's API: helpers for transforms and the platform. */
public class Utilities {

    /** Adds a mapping that copies the named document from the old collection to the new one. */
    public static void addCopyMapping(DocumentTransform transform, String documentName) {
        transform.getTransformMappings().add(new BasicTransformMapping(new TransformMappingKey(documentName), CopyDocumentProcessor.class));
    }

    /** A mapping whose processor is made with (transform, key, helper). */
    public static TransformMapping getWCCMTransformMapping(String documentName, Class processorClass) {
        TransformMappingKey key = new TransformMappingKey(documentName);
        return transform -> (DocumentProcessor) processorClass
            .getConstructor(DocumentTransform.class, TransformMappingKey.class, WCCMDocumentProcessorHelper.class)
            .newInstance(transform, key, new WCCMDocumentProcessorHelper());
    }

    public static boolean isZOS() {
        return "z/OS".equals(System.getProperty("os.name"));
    }
}
