package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.WASMigrationModificationImpl;
import com.ibm.wbicore.migration.common.PrereqChecker;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.transform.ApplicationTransform;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactoryEnablementState;
import com.ibm.wsspi.migration.utility.ArgumentsVerification;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Migration modification for SIBX: adds the mednode and WSRR transforms and
 * checks the WESB prerequisites.
 *
 */

public class SIBXWASMigrationModification extends WASMigrationModificationImpl {

    /** Component Copyright */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                    "5724-I82 5724-L01 5655-N53 5655-R15 5655-W05 5655-W09            \n" +
                    "Copyright IBM Corporation 2007, 2009 All Rights Reserved.\n" +
                    "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                    "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /** Component Id */
    public static final String $sccsid = "@(#) 1.8 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXWASMigrationModification.java, WESB.install, BPM75.SIBXSRVR, o1129.11 09/11/17 05:04:53 [7/26/11 00:31:34]";

    /**
     * EAR names of ESB samples that are not migrated into a plain application server profile.
     * SIBXJndiLookupEAR.ear is not in this set.
     */
    private static final Set SAMPLES;

    private static TraceComponent _tc =
                    Tr.register(SIBXWASMigrationModification.class,
                                null,
                                SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);
    static {
        HashSet samples = new HashSet(Arrays.asList(new String[] {
                        SIBXConstants.ESB_SAMPLES_GALLERY_EAR,
                        SIBXConstants.SQ_SAMPLE_EAR,
                        SIBXConstants.STOCK_QUOTE_EAR
        }));

        // Wrapped as unmodifiable so the shared static set cannot change after class
        // initialisation.
        SAMPLES = Collections.unmodifiableSet(samples);
    }

    /**
     * True only when the new profile is an application server and the transform name exactly
     * equals a sample EAR name, case included.
     */
    public boolean shouldRemoveApplicationTransform(DocumentTransform appTransform) {
        //if the transform is for an ESB sample, don't migrate it
        return appTransform.getScenario().getNewProductImage().getProfile().isApplicationServer() &&
                        SAMPLES.contains(appTransform.getName());
    }

    /**
     * At cell level, serviceregistries.xml is handled by ServiceRegistriesDocumentProcessor.
     */
    public TransformMapping[] getCellTransformMappings() {
        return new TransformMapping[] {
                        Utilities.getWCCMTransformMapping(SIBXConstants.SERVICE_REGISTRIES_FILE, ServiceRegistriesDocumentProcessor.class),
        };
    }

    /**
     * Add the SIBX specific preupgrade actions (pre-migration actions modifications in the WESB profile)
     */
    public void providePreUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception {
        Tr.entry(_tc, "providePreUpgradeTransforms", new Object[] { transforms, scenario });

        // The superclass transforms go in first, so the SIBX ones run after them in vector order.
        super.providePreUpgradeTransforms(transforms, scenario);
        transforms.add(new SIBXMedNodePreUpgradeDocumentTransform(scenario));
        transforms.add(new SIBXWSRRTransform(scenario));

    }

    /**
     * Add the SIBX specific postupgrade actions (Migration actions to be done on the new profile)
     */
    public void providePostUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception {
        Tr.entry(_tc, "providePostUpgradeTransforms", new Object[] { transforms, scenario });

        // The superclass transforms go in first, so the SIBX ones follow them; SIBXWSRRTransform
        // runs in both phases.
        super.providePostUpgradeTransforms(transforms, scenario);

        transforms.add(new SIBXMedNodePostUpgradeDocumentTransform(scenario));
        transforms.add(new SIBXWSRRTransform(scenario));
    }

    /**
     * Confirm the scenario by first verifying this is indeed a deployment that can be migrated and then
     * by verifying the WESB augmentor is present.
     */
    public void confirmScenario(Scenario scenario, Profile oldProfile, Profile newProfile) throws MigrationException {
        // The old ESB version must be one of the six listed releases. Otherwise a
        // MigrationException stops the method before any augmentor check.
        Tr.entry(_tc, "confirmScenario", new Object[] { scenario, oldProfile, newProfile });

        //throws a MigrationException if the requirement isn't met
        PrereqChecker.requirePreviousVersion(scenario.getBackupDirectory().getFile(), SIBXConstants.ESB_ID, new String[] { "6.0.1.0", "6.0.2.0", "6.1.0.0", "6.1.1.0", "6.1.2.0", "6.2.0.0" });

        // On z/OS the augmentor is checked against the backup directory instead of the old profile.
        if (Utilities.isZOS()) {
            PrereqChecker.checkProfileAugmentor(scenario.getBackupDirectory().getFile(), newProfile, SIBXConstants.ESB_AUGMENTOR_ID, SIBXConstants.ESB_AUGMENTOR_ID_READABLE);
        } else {
            // Off z/OS, the old profile itself must carry the esbserver augmentor.
            PrereqChecker.checkProfileAugmentor(oldProfile, newProfile, SIBXConstants.ESB_AUGMENTOR_ID, SIBXConstants.ESB_AUGMENTOR_ID_READABLE);

        }
    }

    /**
     * Get the command-line help for the preupgrade operation.
     * @return null by default (no additional help required)
     */
    public List<String> provideCommandLineHelpPre() {
        return null;
    }

    /**
     * Get the command-line help for the postupgrade operation.
     * @return null by default (no additional help required)
     */
    public List<String> provideCommandLineHelpPost() {
        return null;
    }

    /**
     * Validate the command-line arguments for the preupgrade operation.
     */
    public void validateArgumentsPre(Scenario scenario, ArgumentsVerification argsVerification) {

    }

    /**
     * Validate the command-line arguments for the postupgrade operation.
     */
    public void validateArgumentsPost(Scenario scenario, ArgumentsVerification argsVerification) {

    }

    public void providePostUpgradeApplicationsTransforms(List<ApplicationTransform> transforms, Scenario scenario) {
        //the default (empty) behavior is sufficient for this scenario.

    }

    public MigrationFactoryEnablementState isPreUpgradeEnabled(Scenario scenario) throws Exception {
        // No enablement state is reported from this modification.
        return null;
    }

    public MigrationFactoryEnablementState isPostUpgradeEnabled(Scenario scenario) throws Exception {
        // No enablement state is reported from this modification.
        return null;
    }

}
