package com.ibm.wbicore.migration;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.Vector;

/**
 * Stand-in of the host's API: the base of a migration modification. Post-upgrade, it adds a
 * transform over the old and new profiles' first cell that carries getCellTransformMappings(), and
 * the applications transform from the old cell's applications into the new profile's
 * installableApps, without the applications that shouldRemoveApplicationTransform drops.
 */
public abstract class WASMigrationModificationImpl {

    public abstract void confirmScenario(Scenario scenario, Profile oldProfile, Profile newProfile) throws MigrationException;

    public abstract TransformMapping[] getCellTransformMappings();

    public abstract boolean shouldRemoveApplicationTransform(DocumentTransform appTransform);

    public void providePreUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception {
    }

    public void providePostUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception {
        DocumentCollection oldCell = firstCell(scenario.getOldProductImage().getProfile());
        transforms.add(new DocumentTransform(scenario, oldCell, firstCell(scenario.getNewProductImage().getProfile()), getCellTransformMappings()));

        DocumentTransform applications = new DocumentTransform(scenario, oldCell.getChild("applications"),
            scenario.getNewProductImage().getProfile().getDocumentCollection().getChild("installableApps"), null);
        applications.getChildren().removeIf(this::shouldRemoveApplicationTransform);
        transforms.add(applications);
    }

    private static DocumentCollection firstCell(Profile profile) {
        return profile.getDocumentCollection().getChild("config").getChild("cells").getChildren()[0];
    }
}
