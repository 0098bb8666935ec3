package com.ibm.wsspi.migration.document;

import com.ibm.wsspi.migration.transform.DocumentTransform;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in of the host's API: copies the key's document from the old collection to the new one,
 * making the directories it needs; an absent document is left alone.
 */
public class CopyDocumentProcessor implements DocumentProcessor {

    private final DocumentTransform transform;
    private final TransformMappingKey key;

    public CopyDocumentProcessor(DocumentTransform transform, TransformMappingKey key) {
        this.transform = transform;
        this.key = key;
    }

    public DocumentTransform getTransform() {
        return transform;
    }

    public void migrate() throws Exception {
        migrate(transform.getOldDocumentCollection(), transform.getNewDocumentCollection());
    }

    public void migrate(DocumentCollection in, DocumentCollection out) throws Exception {
        if (in.documentExists(key.getName())) {
            out.getFile().mkdirs();
            Files.copy(new File(in.getFile(), key.getName()).toPath(), new File(out.getFile(), key.getName()).toPath(),
                       StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
