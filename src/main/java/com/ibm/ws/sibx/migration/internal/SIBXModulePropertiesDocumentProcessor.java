/*
 * Relocates a module's sca-module-properties.xml during post-upgrade migration.
 * SIBXWASMigrationFactory registers this processor for that file name. When it runs, it builds the
 * directory chain
 * META-INF/ibmconfig/cells/defaultCell/applications/defaultApp/deployments/defaultApp under the
 * grandparent of the transform's new collection, reusing directories that already exist and adding
 * the missing ones. The inherited copy logic then migrates the old collection into the innermost
 * directory.
 */
package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wsspi.migration.document.CopyDocumentProcessor;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMappingKey;
import com.ibm.wsspi.migration.transform.DocumentTransform;

public class SIBXModulePropertiesDocumentProcessor extends CopyDocumentProcessor {

  /** Component Copyright */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                                         "5724-I82 5724-L01 5655-N53 5655-R15            \n" +
                                         "Copyright IBM Corporation 2007, 2008 All Rights Reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                                         "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /** Component Id */
  public static final String $sccsid = "@(#) 1.1 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXModulePropertiesDocumentProcessor.java, WESB.install, BPM75.SIBXSRVR, o1129.11 08/11/19 05:46:24 [7/26/11 00:28:59]";


  /**
   * Trace component shared by every instance; its messages resolve against the SIBX migration
   * message bundle.
   */
  private static TraceComponent _tc =
      Tr.register(SIBXModulePropertiesDocumentProcessor.class,
                  null,
                  SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);
  public SIBXModulePropertiesDocumentProcessor(DocumentTransform transform, TransformMappingKey key) {
    super(transform, key);
    if (_tc.isEntryEnabled()) Tr.entry(_tc, "constructor");
  }

  public void migrate() throws Exception
  {
    if (_tc.isEntryEnabled()) Tr.entry(_tc, "migrate");
    // The new collection is replaced by its grandparent, so the META-INF chain is rooted two
    // levels above the transform's own target rather than beside it.
    DocumentCollection fullPathDocCollection = getTransform().getNewDocumentCollection();
    fullPathDocCollection = fullPathDocCollection.getParent().getParent();

    // Walk (and create where missing) the directories leading to sca-module-properties.xml
    String[] modulePropsPath = "META-INF/ibmconfig/cells/defaultCell/applications/defaultApp/deployments/defaultApp/sca-module-properties.xml".split("/");
    // Each directory segment becomes the current collection in turn, so after the loop the cursor
    // is the innermost defaultApp directory. The final file-name segment is skipped because it
    // names the document, not a directory.
    for (int j = 0; j < modulePropsPath.length; j++)
    {
      if ((modulePropsPath[j] != null) && (!modulePropsPath[j].equals(SIBXConstants.SCA_MODULE_PROPERTIES_FILE)))
      {
        // Reusing an existing child keeps a second directory with the same name from being added
        // on a repeated or partial migration.
        if (directoryExists(fullPathDocCollection, modulePropsPath[j]))
        {
          if (_tc.isDebugEnabled())
            Tr.debug(_tc, "Found directory " + modulePropsPath[j]);
          fullPathDocCollection = fullPathDocCollection.getChild(modulePropsPath[j]);
        }
        else
        {
          if (_tc.isDebugEnabled())
            Tr.debug(_tc, "Adding directory " + modulePropsPath[j]);
          fullPathDocCollection = fullPathDocCollection.addDocumentCollection(modulePropsPath[j]);
        }
      }
    }
    DocumentCollection inCollection = getTransform().getOldDocumentCollection();
    // The old collection is the source and the directory chain just built is the destination of
    // the inherited two-argument migrate.
    migrate(inCollection, fullPathDocCollection);
    if (_tc.isEntryEnabled()) Tr.exit(_tc, "migrate");
  }

  /**
   * Returns true only when dc has a child whose name equals directoryName, ignoring case. A null
   * or empty name gives false, and any exception while listing children is swallowed and also
   * gives false, so migrate then adds the directory.
   */
  private boolean directoryExists(DocumentCollection dc, String directoryName)
  {
    boolean directoryExists = false;
    try
    {
      if ((directoryName != null) && (!directoryName.equals("")))
      {

        DocumentCollection[] list = dc.getChildren();
        for (int i = 0; i < list.length; i++)
        {
          if (directoryName.equalsIgnoreCase(list[i].getName()))
          {
            directoryExists = true;
            break;
          }
        }
      }
    }
    catch (Exception e)
    {}
    return directoryExists;
  }
}
