/*
 * Adds SIBX handling to the post-upgrade phase of migration; the pre-upgrade and post-upgrade
 * provider hooks and the pre-upgrade modifier do nothing. modifyPostUpgradeTransform acts only on
 * the "applications" transform whose new collection is the new profile's installableApps folder.
 * For each application, it looks into the first child of the deployments transform. If that
 * child's old directory holds sca-module-properties.xml, it adds a mapping so
 * SIBXModulePropertiesDocumentProcessor handles that file. Both enablement queries return null.
 */
package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wsspi.migration.document.BasicTransformMapping;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.MigrationFactoryEnablementState;
import com.ibm.wsspi.migration.transform.WASMigrationFactory;
import com.ibm.wsspi.migration.utility.Scenario;

import java.util.Vector;

/**
 *This factory provides document transforms.
 *
 */
public class SIBXWASMigrationFactory extends WASMigrationFactory {

    /** Component Copyright */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                    "5724-I82 5724-L01 5655-N53 5655-R15 5655-W05 5655-W09            \n" +
                    "Copyright IBM Corporation 2007, 2009 All Rights Reserved.\n" +
                    "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                    "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /** Component Id */
    public static final String $sccsid = "@(#) 1.3 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXWASMigrationFactory.java, WESB.install, BPM75.SIBXSRVR, o1129.11 09/11/17 05:04:51 [7/26/11 00:28:59]";

    /**
     * Trace component for this factory, bound to the SIBX migration message bundle.
     */
    private static TraceComponent _tc = Tr.register(SIBXWASMigrationFactory.class,
                    null,
                    SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);

    /**
     * @see WASMigrationFactory#providePreUpgradeTransforms(Vector, Scenario)
     */
    public void providePreUpgradeTransforms(Vector transforms,
                                            Scenario scenario) throws Exception
    {}

    /**
     * @see WASMigrationFactory#modifyPreUpgradeTransform(DocumentTransform)
     */
    public void modifyPreUpgradeTransform(final DocumentTransform docTransform)
                    throws Exception
    {}

    /**
     * @see WASMigrationFactory#providePostUpgradeTransforms(Vector, Scenario)
     */
    public void providePostUpgradeTransforms(Vector transforms,
                                             Scenario scenario) throws Exception
    {}

    /**
     * This method modifies document transforms used for post-upgrade.
     * The 'applications' transform is modified so that SCA artifacts can be properly migrated.
     *
     * @param docTransform DocumentTransform being modified
     *
     * @throws Exception Error during document transform processing
     */
    public void modifyPostUpgradeTransform(DocumentTransform docTransform)
                    throws Exception
    {
        if (_tc.isEntryEnabled())
            Tr.entry(_tc, "modifyPostUpgradeTransform");

        // Only handle the transform for the collection of applications whose
        // new document collection is the installableApps folder.
        if ((docTransform.getName().equals("applications")) && ((docTransform.getNewDocumentCollection()).equals(docTransform.getScenario().getNewProductImage().getProfile().getDocumentCollection().getChild("installableApps"))))
        {

            // Records the matched transform's class and its old and new collections, which shows
            // which applications transform passed the installableApps test.
            Tr.event(_tc, "SIBXWASMigrationFactory", new Object[] { docTransform.getClass(), docTransform.getOldDocumentCollection(), docTransform.getNewDocumentCollection() });
            // Each child transform stands for one application.
            Vector applicationDocumentTransforms = docTransform.getChildren();
            for (int i = 0; i < applicationDocumentTransforms.size(); i++)
            {
                DocumentTransform applicationTransform = (DocumentTransform)applicationDocumentTransforms.get(i);

                if (_tc.isDebugEnabled())
                    Tr.debug(_tc, "applicationTransform = " + applicationTransform.getName());

                // Assumes every application transform has a deployments child.
                DocumentTransform appInstallDirTransform = applicationTransform.getChild("deployments");
                // Expects deployments to have at least one child transform, and examines only the
                // first as the application's install directory.
                DocumentTransform xmiTransform = (DocumentTransform)appInstallDirTransform.getChildren().get(0);

                // Look at the old document collection
                DocumentCollection appInstallDir = xmiTransform.getOldDocumentCollection();
                // The old install directory's absolute URL is printed only when debug tracing is
                // on.
                if (_tc.isDebugEnabled())
                    Tr.debug(_tc, "appDirDC.getURL()=" + appInstallDir.getAbsoluteUrl().toString());

                // If it contains a sca-module-properties file
                if (appInstallDir.documentExists(SIBXConstants.SCA_MODULE_PROPERTIES_FILE)) // check if app contains sca-modules-properties file
                {
                    // We need to migrate these documents
                    if (_tc.isDebugEnabled())
                        Tr.debug(_tc, "Found " + SIBXConstants.SCA_MODULE_PROPERTIES_FILE);
                    // A mapping keyed by the file name sends just that document to
                    // SIBXModulePropertiesDocumentProcessor. It is appended to xmiTransform's
                    // existing mappings, which this code leaves in place.
                    xmiTransform.getTransformMappings().add(new BasicTransformMapping(
                                                                                                new TransformMappingKey(SIBXConstants.SCA_MODULE_PROPERTIES_FILE),
                                                                                                SIBXModulePropertiesDocumentProcessor.class));

                }
            }
        }
        // Exit is traced whether or not any application needed a mapping.
        if (_tc.isEntryEnabled())
            Tr.exit(_tc, "modifyPostUpgradeTransform");
    }

    public MigrationFactoryEnablementState isPreUpgradeEnabled(Scenario scenario)
                    throws Exception
    {
        // Always returns null.
        return null;
    }

    public MigrationFactoryEnablementState isPostUpgradeEnabled(Scenario scenario)
                    throws Exception
    {
        // Always returns null.
        return null;
    }

}
