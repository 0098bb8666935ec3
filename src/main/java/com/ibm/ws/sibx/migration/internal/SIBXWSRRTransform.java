package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.Tr;
import com.ibm.ejs.ras.TraceComponent;
import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.document.exceptions.ReadOnlyException;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.TransactionalDocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

import java.io.IOException;
import java.util.List;

/**
 * SIBXWSRRTransform is a subclass of TransactionalDocumentTransform.
 * It allows ability to update the WSRR type value 
 * in the config/cells/<cell name>/serviceregistries.xml file.
 *
 */
public class SIBXWSRRTransform extends TransactionalDocumentTransform {

	/**
     * The COPYRIGHT field contains the copyright notice for this file.
     */
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5724-I82 5724-L01 5655-N53 5655-R15            \nCopyright IBM Corporation 2007, 2008 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * The $sccsid field contains the SCCS information for this file.
     */
    public static final String $sccsid =
        "@(#) 1.5 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXWSRRTransform.java, WESB.install, BPM75.SIBXSRVR, o1129.11 08/11/10 08:27:51 [7/26/11 00:28:59]";

    private static TraceComponent _tc =
        Tr.register(
        	SIBXWSRRTransform.class,
            null,
            SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);
        
    private static final String OLD_WSRR_TYPE = "wsrrresources";
    private static final String NEW_WSRR_TYPE = "sibxwsrrresources";
    private static final String SIBX_ENDING = "sibx";
    

    /**
     * SIBXWSRRTransform constructor initializes the transform with
     * the first cell document collections of the old and new profiles.
     *
     * @param scenario
     * @throws IllegalArgumentException
     * @throws Exception
     */
    public SIBXWSRRTransform(Scenario scenario) throws IllegalArgumentException, Exception {
    	// Both collections are the first child of config/cells, so only one cell is migrated; a
    	// profile with no cells throws ArrayIndexOutOfBoundsException here.
    	super(
    			scenario,
    			scenario.getOldProductImage().getProfile().getDocumentCollection().getChild(
					    "config").getChild("cells").getChildren()[0], 
				scenario.getNewProductImage().getProfile().getDocumentCollection().getChild(
					    "config").getChild("cells").getChildren()[0], 
    			null
		);
        Tr.entry(_tc, "SIBXWSRRTransform", scenario);

        Utilities.addCopyMapping(this, SIBXConstants.SERVICE_REGISTRIES_FILE);
    }

    /**
     * Finish up the migration...
     * @throws Exception
     */
    @Override
    public void migrate() throws Exception {
    	// The base migration runs first, so the type rewrite below works on the new collection
    	// after it.
    	super.migrate();
        Tr.entry(_tc, "migrate");
        updateWCCMTypes(this);
    }
    
    /**
     * This function is responsible for updating all the WSRR types in
     * the serviceregistries.xml file, located at config/cells/<cell name>/.
     * 
     * @param transform
     * @throws IllegalArgumentException
     * @throws NotFoundException
     * @throws ReadOnlyException
     * @throws IOException
     * @throws Exception
     */
    private void updateWCCMTypes(DocumentTransform transform) throws IllegalArgumentException, NotFoundException, ReadOnlyException, IOException, Exception {
        Tr.entry(_tc, "updateWCCMTypes", transform);
        // If serviceregistries.xml is absent from the new collection, nothing is changed or saved.
        DocumentCollection newDocumentCollection = transform.getNewDocumentCollection();
        // open up serviceregistries.xml document
        if (newDocumentCollection.documentExists(SIBXConstants.SERVICE_REGISTRIES_FILE)) {

            // Open up the document and set the whole file contents so we can manipulate them.
            // The cast holds because the document is opened with SIBXWSRRDocument as its class.
            SIBXWSRRDocument newDocument = (SIBXWSRRDocument) newDocumentCollection.openDocument(
                            SIBXConstants.SERVICE_REGISTRIES_FILE, SIBXWSRRDocument.class, false, false);
            // Get a list of file contents
            List contents = newDocument.getFileContents();

            // contents is the document's own list; the edits made in place are what close writes
            // out.
            modifyFileContents(contents);
            

            // Explicitly call close so that the changed contents are written out
            // to the document before the collection is saved.
	    	newDocument.close();
            // Save the document collection.
            newDocumentCollection.save();

                } // Done with updating serviceregistries.xml

        Tr.exit(_tc, "updateWCCMTypes");
    }
    
    /**
     * Modifies the document contents of serviceregistries.xml and prefixes
     * the WSRR types with "sibx".
     * 
     * @param contents
     */
    private void modifyFileContents(List contents) {
    	Tr.entry(_tc, "modifyFileContents", contents);
    	
    	// Each occurrence of "wsrrresources" becomes "sibxwsrrresources" unless already preceded
    	// by "sibx", so running twice changes nothing. Example: type="wsrrresources" splits into
    	// type=" and ", rejoined as type="sibxwsrrresources".
    	for (int index = 0; index < contents.size(); index++) {
            // Cast the contents as a String
            String currentString = (String) contents.get(index);

            // If the line contains the string "wsrrresources", set to sibx<wsrrresource>
            if (currentString.contains(OLD_WSRR_TYPE)){
            	// The pattern has no regex metacharacters, so it matches literally. Each line
            	// still ends with lineSeparator, so the last piece is never empty and split drops
            	// no trailing occurrence.
            	String[] splitString = currentString.split(OLD_WSRR_TYPE);
            	StringBuffer strBuf = new StringBuffer();
            	String currentToken = null;
            	
            	// n pieces mean n-1 occurrences; a type is inserted after every piece but the
            	// last.
            	for (int index2 = 0; index2 < splitString.length-1; index2++){
            		currentToken = splitString[index2];
            		strBuf.append(currentToken);
            		
            		if ( currentToken.endsWith(SIBX_ENDING))
            			strBuf.append(OLD_WSRR_TYPE);
            		else
            			strBuf.append(NEW_WSRR_TYPE);            		
            	}
            	strBuf.append(splitString[splitString.length-1]);
            	// Writing back into the same list makes the change visible to the document.
            	contents.set(index, strBuf.toString());            	
            }      	
            
        }
    	Tr.exit(_tc, "modifyFileContents");
    }
}
