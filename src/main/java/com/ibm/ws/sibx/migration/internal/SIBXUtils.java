/*
 * Finds jars under lib/ext of the old installation that hold user-written mediation primitives and
 * adds copy mappings so they are carried over. populateCopyTransform resolves the lib/ext child
 * transform, asks getJarsContainingMedNode for the qualifying jar names, logs one information
 * message per jar and registers a copy mapping for it. getJarsContainingMedNode opens each jar as
 * an Archive and leaves the entry scan to archiveContainsMedNode.
 */
package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Logger;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonarchiveFactory;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

public class SIBXUtils {
  /** Component Copyright */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                                         "5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 \n" +
                                         "Copyright IBM Corporation 2007, 2009 All Rights Reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                                         "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /** Component Id */
  public static final String $sccsid = "@(#) 1.5 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXUtils.java, WESB.install, BPM75.SIBXSRVR, o1129.11 09/11/17 05:04:49 [7/26/11 00:31:34]";

  private static TraceComponent _tc =
    Tr.register(SIBXUtils.class,
                null,
                SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);

  public static void populateCopyTransform(DocumentTransform transform) throws Exception
  {
    DocumentTransform extLibInstall = null;
    try
    {
      // A NotFoundException from either getChild lookup ends the method quietly, so an
      // installation without lib or lib/ext leaves the transform unchanged.
      extLibInstall = transform.getChild(SIBXConstants.LIB_DIR).getChild(SIBXConstants.EXT_DIR);
      if(extLibInstall != null)
      {
        List list = getJarsContainingMedNode(extLibInstall.getOldDocumentCollection());
        Iterator iter=list.iterator();
        while(iter.hasNext()) {
          // The jar name fills the {0} placeholder of the copy_user_written_mediation_primitive
          // message.
          String element = (String)iter.next();
          // logging info message that we are handling this jar file in 'special' manner
          String mediationMessage = Messages.getFormattedMessage("SIBXUtils.copy_user_written_mediation_primitive", element);
          transform.getScenario().getLogger().println(Logger.Level.INFORMATION, mediationMessage);
          // add the jar file to the copy mappings
          Utilities.addCopyMapping(extLibInstall, element);
        }
      }
    } catch (NotFoundException nfe)
    {}
  }

  /**
   * Returns bare document names rather than paths, because each name is later resolved against the
   * same lib/ext transform by addCopyMapping.
   */
  public static List getJarsContainingMedNode(DocumentCollection dc) throws Exception
  {
    Tr.entry(_tc, "getJarsContainingMedNode", new Object[] { dc });

    List jars = new ArrayList();
    String[] names = dc.getDocumentNames();
    for (int i = 0; i < names.length; i++) {
      // Any name ending in "jar" in any letter case qualifies, e.g. Mediation.JAR.
      if (names[i].toLowerCase().endsWith(SIBXConstants.JAR_EXT)) {
        // The alias URL is used only when the collection has no absolute URL; only the file path
        // part of the URL is kept.
        URL archiveURL = dc.getAbsoluteUrl();
        if (archiveURL == null)
        {
          archiveURL = dc.getAliasUrl();
        }
        String archiveStr = archiveURL.getFile();
        // Joins directory and name with exactly one slash: "/was/lib/ext/" plus "a.jar" and
        // "/was/lib/ext" plus "a.jar" both give "/was/lib/ext/a.jar".
        if (archiveStr.endsWith("/")) {
          archiveStr = archiveStr + names[i];
        } else {
          archiveStr = archiveStr + "/" + names[i];
        }
        // load the jar file (represented by the "Archive" object), and search for .mednode's within it
        Archive archive = CommonarchiveFactory.eINSTANCE.openArchive(archiveStr);
        try {
          if (archiveContainsMedNode(archive)) {
            jars.add(names[i]);
          }
        } finally {
          // The archive is closed even when the scan throws.
          archive.close();
        }
      }
    }
    return jars;
  }

  public static boolean archiveContainsMedNode(Archive archive)
  {
    Tr.entry(_tc, "archiveContainsMedNode", new Object[] { archive });

    List archiveFiles = archive.getFiles();
    Iterator iterator = archiveFiles.iterator();
    while (iterator.hasNext()) {
      Object archiveFile = iterator.next();
      // Entries that are themselves archives are not opened, so a .mednode inside a nested archive
      // does not count. The first matching top-level file ends the scan.
      if (!(archiveFile instanceof Archive)) {
        String name = ((File)archiveFile).getName();
        // the extension is matched case-insensitively
        if (name.toLowerCase().endsWith(SIBXConstants.MED_NODE_EXT)) {
          return true;

        }
      }
    }

    return false;
  }
}
