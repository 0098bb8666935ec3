/*
 * Builds a pre-upgrade document transform over the old and new product images' document
 * collections. Only the first instance constructed hands itself to
 * SIBXUtils.populateCopyTransform, and a static flag shared by every instance enforces this.
 */
package com.ibm.ws.sibx.migration.internal;

import com.ibm.wsspi.migration.preupgrade.PreUpgradeDocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

public class SIBXMedNodePreUpgradeDocumentTransform extends PreUpgradeDocumentTransform {

	public static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example" +
        "\n5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 " +
        "\nCopyright Example Corporation 2007, 2009 All Rights Reserved." +
        "\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
        "\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/* the copy transform is populated only by the first instance */
	private static boolean alreadyRan = false;
	
	public SIBXMedNodePreUpgradeDocumentTransform(Scenario scenario)
			throws IllegalArgumentException, Exception {
		super(scenario, scenario.getOldProductImage().getDocumentCollection(),
				scenario.getNewProductImage().getDocumentCollection(), null);
		
		// The flag is static and nothing shown resets it, so every later instance skips this call
		// and the copy transform is filled from the first instance alone.
		if(!alreadyRan) {
			SIBXUtils.populateCopyTransform(this);
			alreadyRan = true;
		}

	}
}
