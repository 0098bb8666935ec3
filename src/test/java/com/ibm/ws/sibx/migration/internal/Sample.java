/*
 * Builds small installation trees on disk: a version record, profile P with its properties, cell
 * c1, installableApps, applications and mediation jars. It also runs Migrate.run and returns what
 * its logger printed as a string, for the tests to assert on.
 */
package com.ibm.ws.sibx.migration.internal;

import static java.nio.charset.StandardCharsets.UTF_8;

import example.Migrate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/** Lays out installations as the README shows and runs the example on them. */
final class Sample {

    /**
     * One entry has the old type and a non-ASCII description, which checks that the text
     * round-trips as UTF-8; the other already has the new type.
     */
    static final String REGISTRIES = "<serviceregistries>\n"
        + "  <registry type=\"wsrrresources\" description=\"Registre privé\"/>\n"
        + "  <registry type=\"sibxwsrrresources\"/>\n"
        + "</serviceregistries>\n";

    /**
     * Matching with the leading quote leaves "sibxwsrrresources" alone, because there the type
     * name follows an x, not a quote; both entries end up with the new type.
     */
    static final String REWRITTEN = REGISTRIES.replace("\"wsrrresources", "\"sibxwsrrresources");

    /**
     * The tests expect a carried application's module properties at this path inside its directory
     * under installableApps, whatever the source cell and deployment were called.
     */
    static final String MODULE_PROPERTIES =
        "META-INF/ibmconfig/cells/defaultCell/applications/defaultApp/deployments/defaultApp/sca-module-properties.xml";

    /** An installation root with profile P and its cell c1; a null version writes no version record. */
    static Path install(Path root, String esbVersion, String augmentors, boolean applicationServer) throws IOException {
        // With a null version, a version record left from an earlier install on the same root
        // stays in place, while profile.properties is always overwritten.
        if (esbVersion != null) {
            write(root.resolve("versions.properties"), "ESB=" + esbVersion + "\n");
        }
        write(profile(root).resolve("profile.properties"), "augmentors=" + augmentors + "\napplicationServer=" + applicationServer + "\n");
        Files.createDirectories(cell(root));
        Files.createDirectories(profile(root).resolve("installableApps"));
        return root;
    }

    static Path profile(Path root) {
        return root.resolve("profiles/P");
    }

    static Path cell(Path root) {
        return profile(root).resolve("config/cells/c1");
    }

    static void app(Path root, String ear, boolean withModuleProperties) throws IOException {
        // For example, "MyApp.ear" gives applications/MyApp.ear/deployments/MyApp under cell c1.
        Path deployment = cell(root).resolve("applications/" + ear + "/deployments/" + ear.replace(".ear", ""));
        Files.createDirectories(deployment);
        if (withModuleProperties) {
            write(deployment.resolve("sca-module-properties.xml"), "<properties/>\n");
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(UTF_8));
    }

    static byte[] jar(String entry, byte[] content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray, so the bytes include the jar's central
        // directory.
        try (JarOutputStream out = new JarOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content);
        }
        return bytes.toByteArray();
    }

    static void mediationJar(Path root, String name) throws IOException {
        Files.createDirectories(root.resolve("lib/ext"));
        // The entry name is upper case, and PreUpgradeTest expects it to count as a mediation
        // primitive.
        Files.write(root.resolve("lib/ext/" + name), jar("Prim.MEDNODE", new byte[] { 1 }));
    }

    /** Runs the example and gives what its logger printed. */
    static String run(String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and the same UTF-8 charset on both ends let the captured log be decoded
        // intact.
        Migrate.run(args, new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }
}
