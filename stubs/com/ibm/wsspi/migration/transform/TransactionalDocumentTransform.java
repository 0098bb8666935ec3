package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.utility.Scenario;

/** Stand-in of the host's API: a document transform, as its base. */
public class TransactionalDocumentTransform extends DocumentTransform {

    public TransactionalDocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection, TransformMapping[] mappings) {
        super(scenario, oldCollection, newCollection, mappings);
    }
}
