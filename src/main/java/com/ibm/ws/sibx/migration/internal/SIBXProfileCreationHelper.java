package com.ibm.ws.sibx.migration.internal;

import com.ibm.wbicore.migration.common.ProfileCreationHelper;
import com.ibm.wsspi.profile.registry.Profile;

import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import org.eclipse.emf.common.util.URI;

/**
 * This implementation of the ProfileCreationHelper is used when migrating
 * to a WESB profile.
 */
public class SIBXProfileCreationHelper implements ProfileCreationHelper {

  /** Component Copyright */
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                                         "5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 \n" +
                                         "Copyright IBM Corporation 2007, 2009 All Rights Reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                                         "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /** Component Id */
  public static final String $sccsid = "@(#) 1.3 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXProfileCreationHelper.java, WESB.install, BPM75.SIBXSRVR, o1129.11 09/11/17 05:04:47 [7/26/11 00:31:34]";
  
        
  /**
   * This method post processes the command arguments before they have been submitted
   * to the profile creation utility. Here the template list is adjusted so that the
   * esbserver template points to its augmentor variant.
   */
  public Properties processArguments(Properties args, Profile oldProfile, String oldProfileDir, int oldProfileType, List<String> listOfTemplates) {
       
    // Modify the listOfTemplates to point to the esbserver augmentor template instead of just esbserver.xml
    
    ListIterator<String> it = listOfTemplates.listIterator();
    
    // Only the first template whose path contains esbserver anywhere is rewritten; the loop stops
    // after it.
    while (it.hasNext())
    {
      String curElem = it.next();
      
      // Replace the first occurrence of "esbserver.xml" with "esbserver.esbserver"  (esbserver = augmentor id in our case)
      if (curElem.indexOf("esbserver") != -1)
      {
        // Example: /t/esbserver.xml becomes /t/esbserver.esbserver. A path with no extension
        // simply gains .esbserver.
        URI templatePath = URI.createFileURI( curElem ).trimFileExtension();  
        templatePath = templatePath.appendFileExtension(SIBXConstants.ESB_AUGMENTOR_ID);                
        curElem =  templatePath.toFileString();
        // The caller's list is changed in place through the iterator, so listOfTemplates must be
        // modifiable.
        it.set(curElem);             
        break;
      }
    }
      
    
    // The arguments go back unchanged; only the template list is altered.
    return args;
  }
}
