/*
 * Runs one half of a profile migration from the command line. "pre" copies the old installation's
 * profile directory and version record into a backup, then gathers pre-upgrade transforms against
 * a scenario whose document collection is that backup. "post" confirms the scenario against the
 * backup and the new installation, gathers post-upgrade transforms and may adjust profile-creation
 * templates. Both modes end by running every gathered transform in order. main checks the
 * arguments and turns a MigrationException into an exit code; run does the work and prints the log
 * to the stream it is given.
 */
package example;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.WASMigrationModificationImpl;
import com.ibm.wbicore.migration.common.PrereqChecker;
import com.ibm.ws.sibx.migration.internal.SIBXProfileCreationHelper;
import com.ibm.ws.sibx.migration.internal.SIBXWASMigrationFactory;
import com.ibm.ws.sibx.migration.internal.SIBXWASMigrationModification;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.WASMigrationFactory;
import com.ibm.wsspi.migration.utility.Logger;
import com.ibm.wsspi.migration.utility.ProductImage;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.stream.Stream;

/**
 * Does the migration tool's part, which is not here, for the plug-in:
 * pre OLD_INSTALL BACKUP PROFILE, or post BACKUP NEW_INSTALL PROFILE [TEMPLATE ...].
 */
public class Migrate {

    /**
     * Exits with 2 on bad usage and with 1 on a MigrationException, printing only its message; any
     * other exception propagates out of main.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 4 || !(args[0].equals("pre") || args[0].equals("post"))) {
            System.err.println("usage: pre OLD_INSTALL BACKUP PROFILE | post BACKUP NEW_INSTALL PROFILE [TEMPLATE ...]");
            System.exit(2);
        }
        try {
            run(args, System.out);
        } catch (MigrationException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * Expects at least four arguments, which only main checks. In "pre", args[1] is the old
     * installation and args[2] the backup; in "post", args[1] is the backup and args[2] the new
     * installation, so from is always the older side and to the newer.
     */
    public static void run(String[] args, PrintStream out) throws Exception {
        File from = new File(args[1]);
        File to = new File(args[2]);
        String profile = args[3];
        boolean pre = args[0].equals("pre");
        if (pre) {
            // The tool's own pre-upgrade: save the profile and the version record into the backup.
            copyTree(profileDir(from, profile), profileDir(to, profile));
            // If the old installation has no version record, Files.copy throws and pre stops
            // before any transform is gathered.
            Files.copy(new File(from, PrereqChecker.VERSIONS_FILE).toPath(), new File(to, PrereqChecker.VERSIONS_FILE).toPath(),
                       StandardCopyOption.REPLACE_EXISTING);
        }
        // The document collection is the backup in both modes: pre writes into it (to), while post
        // reads from it (from).
        Scenario scenario = new Scenario(new ProductImage(from, profile), new ProductImage(to, profile),
                                         new DocumentCollection(pre ? to : from), new Logger(out));
        // The modification adds its transforms before the factory does, and this vector order is
        // the order in which they later migrate.
        WASMigrationModificationImpl modification = new SIBXWASMigrationModification();
        WASMigrationFactory factory = new SIBXWASMigrationFactory();
        Vector<DocumentTransform> transforms = new Vector<>();
        if (pre) {
            modification.providePreUpgradeTransforms(transforms, scenario);
            factory.providePreUpgradeTransforms(transforms, scenario);
            // Every gathered transform, including those the modification added, passes through the
            // factory's hook.
            for (DocumentTransform transform : transforms) {
                factory.modifyPreUpgradeTransform(transform);
            }
        } else {
            // The old profile is read from the backup's image, because in post from is the backup.
            Profile oldProfile = scenario.getOldProductImage().getProfile();
            // Runs before any transform is gathered, so a failed check leaves the new installation
            // untouched; PostUpgradeTest checks that no lib directory appears.
            modification.confirmScenario(scenario, oldProfile, scenario.getNewProductImage().getProfile());
            modification.providePostUpgradeTransforms(transforms, scenario);
            factory.providePostUpgradeTransforms(transforms, scenario);
            for (DocumentTransform transform : transforms) {
                factory.modifyPostUpgradeTransform(transform);
            }
            // Arguments after the profile are template paths. They are copied into an ArrayList so
            // processArguments can add or remove entries, which the fixed-size Arrays.asList view
            // would refuse. The list is printed after the call, so its changes show in the log.
            if (args.length > 4) {
                List<String> templates = new ArrayList<>(Arrays.asList(args).subList(4, args.length));
                new SIBXProfileCreationHelper().processArguments(new Properties(), oldProfile, profileDir(from, profile).getPath(), 0, templates);
                out.println("templates: " + String.join(" ", templates));
            }
        }
        // Transforms run only after all have been gathered and adjusted; in pre they read the
        // backup that copyTree has already filled.
        for (DocumentTransform transform : transforms) {
            transform.migrate();
        }
    }

    /**
     * For example, root "/b" and profile "P" give "/b/profiles/P".
     */
    private static File profileDir(File root, String profile) {
        return new File(new File(root, "profiles"), profile);
    }

    /**
     * Files.walk yields the start directory first and each directory before its contents, so
     * createDirectories runs before any file is copied into it. The start directory relativizes to
     * an empty path, which resolves to to itself. A missing from makes the walk throw.
     */
    private static void copyTree(File from, File to) throws IOException {
        try (Stream<Path> paths = Files.walk(from.toPath())) {
            // The cast lets a plain for loop throw IOException, which a forEach lambda could not.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(from.toPath().relativize(path));
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
