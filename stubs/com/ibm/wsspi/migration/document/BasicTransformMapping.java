package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.transform.DocumentTransform;

/**
 * Stand-in of the host's API: a mapping whose processor is made with (transform, key).
 */
public class BasicTransformMapping implements TransformMapping {

    private final TransformMappingKey key;
    private final Class processorClass;

    public BasicTransformMapping(TransformMappingKey key, Class processorClass) {
        this.key = key;
        this.processorClass = processorClass;
    }

    public DocumentProcessor createProcessor(DocumentTransform transform) throws Exception {
        return (DocumentProcessor) processorClass.getConstructor(DocumentTransform.class, TransformMappingKey.class).newInstance(transform, key);
    }
}
