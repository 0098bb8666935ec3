/*
 * Exercises the post-upgrade path on installations that Sample lays out under a fresh temporary
 * folder: a full pre-then-post run, the cell transform called directly, a target that is not an
 * application server, and failing prerequisites. Each test except the direct cell test goes
 * through Migrate.run and reads its log.
 */
package com.ibm.ws.sibx.migration.internal;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.ProductImage;
import com.ibm.wsspi.migration.utility.Scenario;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Only the first test runs pre: the pre-upgrade mednode transform fills its mappings once a JVM. */
public class PostUpgradeTest {

    /**
     * Gives each test a new empty root and deletes it afterwards, so the fixed names old, new and
     * backup never collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Path root(String name) {
        return tmp.getRoot().toPath().resolve(name);
    }

    @Test
    public void preThenPostCarriesEverythingIntoAnApplicationServerProfile() throws Exception {
        Path old = Sample.install(root("old"), "6.2.0.0", "esbserver", false);
        Sample.mediationJar(old, "med.jar");
        Sample.write(Sample.cell(old).resolve("serviceregistries.xml"), Sample.REGISTRIES);
        Sample.app(old, "MyApp.ear", true);
        Sample.app(old, "StockQuote.ear", true);
        Path target = Sample.install(root("new"), null, "esbserver", true);
        Sample.run("pre", old.toString(), root("backup").toString(), "P");

        // Three template paths follow the profile name and are handed to the profile-creation
        // helper.
        String log = Sample.run("post", root("backup").toString(), target.toString(), "P", "/t/default.xml", "/t/esbserver.xml", "/t/esbserver2.xml");

        assertTrue(Files.isRegularFile(target.resolve("lib/ext/med.jar")));
        assertTrue(log.contains("CWSXG0001I") && log.contains("'med.jar'"));
        // Post carries the registry file as pre had already rewritten it in the backup.
        assertEquals(Sample.REWRITTEN, Files.readString(Sample.cell(target).resolve("serviceregistries.xml"), UTF_8));
        Path apps = Sample.profile(target).resolve("installableApps");
        assertTrue(Files.isRegularFile(apps.resolve("MyApp.ear/" + Sample.MODULE_PROPERTIES)));
        // On an application-server target StockQuote.ear is dropped, even though it has module
        // properties.
        assertFalse(Files.exists(apps.resolve("StockQuote.ear")));
        // Only the esbserver.xml template is expected to change, to esbserver.esbserver; the
        // trailing newline pins the whole printed list.
        assertTrue(log.contains("templates: /t/default.xml /t/esbserver.esbserver /t/esbserver2.xml\n"));
    }

    @Test
    public void cellTransformCarriesServiceRegistriesUnchanged() throws Exception {
        Path backup = Sample.install(root("backup"), "6.2.0.0", "esbserver", false);
        Sample.write(Sample.cell(backup).resolve("serviceregistries.xml"), Sample.REGISTRIES);
        Path target = Sample.install(root("new"), null, "esbserver", true);
        Scenario scenario = new Scenario(new ProductImage(backup.toFile(), "P"), new ProductImage(target.toFile(), "P"),
                                         new DocumentCollection(backup.toFile()), new Logger(System.out));
        Vector<DocumentTransform> transforms = new Vector<>();
        new SIBXWASMigrationModification().providePostUpgradeTransforms(transforms, scenario);

        // The test takes index 0 as the cell transform. The backup holds the registries as
        // written, not rewritten, so an unchanged copy shows that post itself does no rewriting.
        transforms.get(0).migrate();

        assertEquals(Sample.REGISTRIES, Files.readString(Sample.cell(target).resolve("serviceregistries.xml"), UTF_8));
    }

    /**
     * Here the target is not an application server, so the StockQuote sample is kept. Other.ear
     * has no module properties and is not carried. No mediation jars and no registry file in the
     * backup mean no lib directory and no registry file in the target.
     */
    @Test
    public void outsideAnApplicationServerSamplesStayAndAbsentPartsAddNothing() throws Exception {
        Path backup = Sample.install(root("backup"), "6.2.0.0", "esbserver", false);
        Sample.app(backup, "StockQuote.ear", true);
        Sample.app(backup, "Other.ear", false);
        Path target = Sample.install(root("new"), null, "esbserver", false);

        Sample.run("post", backup.toString(), target.toString(), "P");

        Path apps = Sample.profile(target).resolve("installableApps");
        assertTrue(Files.isRegularFile(apps.resolve("StockQuote.ear/" + Sample.MODULE_PROPERTIES)));
        assertFalse(Files.exists(apps.resolve("Other.ear")));
        assertFalse(Files.exists(target.resolve("lib")));
        assertFalse(Files.exists(Sample.cell(target).resolve("serviceregistries.xml")));
    }

    @Test
    public void failedPrerequisitesStopPostWithTheirMessage() throws Exception {
        Path backup = Sample.install(root("backup"), "5.1.0.0", "esbserver", false);
        Sample.mediationJar(backup, "med.jar");
        Path target = Sample.install(root("new"), null, "", true);

        assertTrue(postFails(backup, target).contains("ESB version 5.1.0.0"));
        assertFalse(Files.exists(target.resolve("lib")));
        Files.delete(backup.resolve("versions.properties"));
        assertTrue(postFails(backup, target).contains("no ESB version"));
        // Installing again over the same root rewrites the version record and profile properties.
        // The version check now passes, so the failure moves to the augmentor check, first with an
        // empty target profile and then on 235 to 237 with an empty backup profile, which shows
        // that both sides are checked.
        Sample.install(backup, "6.2.0.0", "esbserver", false);
        assertTrue(postFails(backup, target).contains("WESB"));
        Sample.install(backup, "6.2.0.0", "", false);
        Sample.install(target, null, "esbserver", true);
        assertTrue(postFails(backup, target).contains("WESB"));
    }

    /**
     * Gives the MigrationException's message; assertThrows fails the test if the run completes.
     */
    private static String postFails(Path backup, Path target) {
        return assertThrows(MigrationException.class, () -> Sample.run("post", backup.toString(), target.toString(), "P")).getMessage();
    }
}
