/*
 * Runs pre once on an old installation whose lib/ext holds a mediation jar, a plain jar, a jar
 * that nests a mediation primitive inside an inner jar, and a loose .mednode file, together with a
 * registry file. It checks that the backup keeps only med.jar and the rewritten registry types,
 * and that the log has exactly one copy message.
 */
package com.ibm.ws.sibx.migration.internal;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** One test only: the pre-upgrade mednode transform fills its mappings once a JVM. */
public class PreUpgradeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void preSavesOnlyMediationJarsAndRewrittenRegistryTypes() throws Exception {
        Path old = Sample.install(tmp.newFolder("old").toPath(), "6.2.0.0", "esbserver", false);
        Sample.mediationJar(old, "med.jar");
        Path ext = old.resolve("lib/ext");
        Files.write(ext.resolve("plain.jar"), Sample.jar("a.txt", new byte[] { 1 }));
        // The primitive sits only inside an inner jar, and the test expects that nesting not to
        // count.
        Files.write(ext.resolve("nested.jar"), Sample.jar("inner.jar", Sample.jar("Prim.mednode", new byte[] { 1 })));
        Files.write(ext.resolve("loose.mednode"), new byte[] { 1 });
        Sample.write(Sample.cell(old).resolve("serviceregistries.xml"), Sample.REGISTRIES);
        // The backup does not exist yet; pre creates it while copying the profile.
        Path backup = tmp.getRoot().toPath().resolve("backup");

        String log = Sample.run("pre", old.toString(), backup.toString(), "P");

        try (Stream<Path> saved = Files.list(backup.resolve("lib/ext"))) {
            assertEquals(Arrays.asList("med.jar"), saved.map(path -> path.getFileName().toString()).collect(Collectors.toList()));
        }
        assertArrayEquals(Sample.REWRITTEN.getBytes(UTF_8), Files.readAllBytes(Sample.cell(backup).resolve("serviceregistries.xml")));
        // split drops trailing empty strings, so one line ending in a newline counts as one.
        List<String> lines = Arrays.asList(log.split("\n"));
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).startsWith("CWSXG0001I") && lines.get(0).contains("'med.jar'"));
    }
}
