package com.ibm.wbicore.migration.common;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in of the host's API: prerequisite checks of a migration. A backup (as an installation
 * root) records its products' versions in versions.properties, one "PRODUCT=VERSION" a line.
 */
public class PrereqChecker {

    public static final String VERSIONS_FILE = "versions.properties";

    public static void requirePreviousVersion(File backupDirectory, String productId, String[] versions) throws MigrationException {
        Properties record = new Properties();
        File file = new File(backupDirectory, VERSIONS_FILE);
        if (file.isFile()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                record.load(in);
            } catch (IOException e) {
                throw new MigrationException("Cannot read " + file + ": " + e.getMessage());
            }
        }
        String found = record.getProperty(productId);
        if (found == null || !Arrays.asList(versions).contains(found.trim())) {
            throw new MigrationException("The backup records " + (found == null ? "no " + productId + " version" : productId + " version " + found)
                + "; migration needs one of " + String.join(", ", versions) + ".");
        }
    }

    /** Both profiles must carry the augmentor. */
    public static void checkProfileAugmentor(Profile oldProfile, Profile newProfile, String augmentorId, String readableId) throws MigrationException {
        if (!oldProfile.hasAugmentor(augmentorId) || !newProfile.hasAugmentor(augmentorId)) {
            throw new MigrationException("Both the old and the new profile must be augmented with " + readableId + ".");
        }
    }

    /** The old profile's augmentors are read from its copy in the backup, of the new profile's name. */
    public static void checkProfileAugmentor(File backupDirectory, Profile newProfile, String augmentorId, String readableId) throws MigrationException {
        Profile oldProfile = new Profile(new File(new File(backupDirectory, "profiles"), newProfile.getName()));
        checkProfileAugmentor(oldProfile, newProfile, augmentorId, readableId);
    }
}
