package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.utility.Scenario;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in of the host's API: pairs an old and a new collection and holds transform mappings. It
 * has one child transform per sub-directory of the old collection, made once and kept; migrate()
 * runs the processor of each mapping, then the children.
 */
public class DocumentTransform {

    private final Scenario scenario;
    private final DocumentCollection oldCollection;
    private final DocumentCollection newCollection;
    private final List<TransformMapping> transformMappings = new ArrayList<>();
    private Vector<DocumentTransform> children;

    public DocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection, TransformMapping[] mappings) {
        this.scenario = scenario;
        this.oldCollection = oldCollection;
        this.newCollection = newCollection;
        if (mappings != null) {
            transformMappings.addAll(Arrays.asList(mappings));
        }
    }

    /** The name of the old collection's directory. */
    public String getName() {
        return oldCollection.getName();
    }

    public Scenario getScenario() {
        return scenario;
    }

    public DocumentCollection getOldDocumentCollection() {
        return oldCollection;
    }

    public DocumentCollection getNewDocumentCollection() {
        return newCollection;
    }

    public List<TransformMapping> getTransformMappings() {
        return transformMappings;
    }

    public Vector<DocumentTransform> getChildren() {
        if (children == null) {
            children = new Vector<>();
            for (DocumentCollection child : oldCollection.getChildren()) {
                children.add(new DocumentTransform(scenario, child, newCollection.getChild(child.getName()), null));
            }
        }
        return children;
    }

    public DocumentTransform getChild(String name) throws NotFoundException {
        for (DocumentTransform child : getChildren()) {
            if (child.getName().equals(name)) {
                return child;
            }
        }
        throw new NotFoundException(name + " in " + oldCollection);
    }

    public void migrate() throws Exception {
        for (TransformMapping mapping : transformMappings) {
            mapping.createProcessor(this).migrate();
        }
        for (DocumentTransform child : getChildren()) {
            child.migrate();
        }
    }
}
