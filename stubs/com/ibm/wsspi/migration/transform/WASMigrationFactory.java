package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.utility.Scenario;

import java.util.Vector;

/**
 * Stand-in of the host's API: a factory that the tool asks for transforms in each phase and lets
 * modify every transform before it migrates.
 */
public abstract class WASMigrationFactory {

    public abstract void providePreUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception;

    public abstract void modifyPreUpgradeTransform(DocumentTransform docTransform) throws Exception;

    public abstract void providePostUpgradeTransforms(Vector transforms, Scenario scenario) throws Exception;

    public abstract void modifyPostUpgradeTransform(DocumentTransform docTransform) throws Exception;
}
