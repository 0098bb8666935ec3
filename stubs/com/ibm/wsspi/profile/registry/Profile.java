package com.ibm.wsspi.profile.registry;

import com.ibm.wsspi.migration.document.DocumentCollection;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

/**
 * Stand-in of the host's profile registry entry: a profile directory whose facts stand in its
 * file profile.properties, as "augmentors" (comma-separated ids) and "applicationServer" (true or
 * false). A profile without that file has no augmentors and is no application server.
 */
public class Profile {

    public static final String FACTS_FILE = "profile.properties";

    private final File dir;
    private final Properties facts = new Properties();

    public Profile(File dir) {
        this.dir = dir;
        File file = new File(dir, FACTS_FILE);
        if (file.isFile()) {
            try (Reader in = Files.newBufferedReader(file.toPath())) {
                facts.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public String getName() {
        return dir.getName();
    }

    public DocumentCollection getDocumentCollection() {
        return new DocumentCollection(dir);
    }

    public boolean isApplicationServer() {
        return Boolean.parseBoolean(facts.getProperty("applicationServer", "").trim());
    }

    public boolean hasAugmentor(String id) {
        return Arrays.stream(facts.getProperty("augmentors", "").split(",")).map(String::trim).anyMatch(id::equals);
    }
}
