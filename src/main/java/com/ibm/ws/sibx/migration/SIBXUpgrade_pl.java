/*
 * Polish text for the same key, found by ResourceBundle only under the SIBXUpgrade base name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXUpgrade_pl extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * The {0} insert is not wrapped in quotes, so it prints bare.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: Kopiowanie zapisanego przez użytkownika podstawowego elementu mediacji {0}. " },
	};    	
}
