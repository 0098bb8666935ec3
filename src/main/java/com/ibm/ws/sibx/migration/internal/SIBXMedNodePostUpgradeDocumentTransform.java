/*
 * Builds a transactional document transform over the old and new product images' document
 * collections, then hands itself to SIBXUtils.populateCopyTransform while it is being constructed.
 */
package com.ibm.ws.sibx.migration.internal;

import com.ibm.wsspi.migration.transform.TransactionalDocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

public class SIBXMedNodePostUpgradeDocumentTransform extends
		TransactionalDocumentTransform {
	
	public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example" +
        "\n5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 " +
        "\nCopyright Example Corporation 2007, 2009 All Rights Reserved." +
        "\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
        "\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	

	public SIBXMedNodePostUpgradeDocumentTransform(Scenario scenario)
			throws IllegalArgumentException, Exception {
		// The old image's collection goes first and the new image's second, and the fourth
		// argument is left null.
		super(scenario, scenario.getOldProductImage().getDocumentCollection(),
				scenario.getNewProductImage().getDocumentCollection(), null);
		// This runs after super, so the base transform's state exists before SIBXUtils configures
		// it.
		SIBXUtils.populateCopyTransform(this);
	}
}
