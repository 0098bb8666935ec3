package com.ibm.wsspi.migration.preupgrade;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

/** Stand-in of the host's API: a pre-upgrade document transform, as its base. */
public class PreUpgradeDocumentTransform extends DocumentTransform {

    public PreUpgradeDocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection, TransformMapping[] mappings) {
        super(scenario, oldCollection, newCollection, mappings);
    }
}
