package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;

/** Stand-in of the host's API: an installation root and its profile, root/profiles/NAME. */
public class ProductImage {

    private final DocumentCollection root;
    private final Profile profile;

    public ProductImage(File root, String profileName) {
        this.root = new DocumentCollection(root);
        this.profile = new Profile(new File(new File(root, "profiles"), profileName));
    }

    public DocumentCollection getDocumentCollection() {
        return root;
    }

    public Profile getProfile() {
        return profile;
    }
}
