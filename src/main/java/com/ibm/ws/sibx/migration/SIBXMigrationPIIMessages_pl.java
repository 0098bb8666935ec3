/*
 * Polish bundle for the same key, chosen by ResourceBundle from the _pl suffix on the base name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_pl extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * The {0} insert here is not wrapped in quotes, so it prints bare.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: Podstawowy element mediacji {0} jest kopiowany. " },
	};    	
}
