package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.document.DocumentCollection;

/** Stand-in of the host's API: the old and new product images of a run, its backup directory and its logger. */
public class Scenario {

    private final ProductImage oldImage;
    private final ProductImage newImage;
    private final DocumentCollection backupDirectory;
    private final Logger logger;

    public Scenario(ProductImage oldImage, ProductImage newImage, DocumentCollection backupDirectory, Logger logger) {
        this.oldImage = oldImage;
        this.newImage = newImage;
        this.backupDirectory = backupDirectory;
        this.logger = logger;
    }

    public ProductImage getOldProductImage() {
        return oldImage;
    }

    public ProductImage getNewProductImage() {
        return newImage;
    }

    public DocumentCollection getBackupDirectory() {
        return backupDirectory;
    }

    public Logger getLogger() {
        return logger;
    }
}
