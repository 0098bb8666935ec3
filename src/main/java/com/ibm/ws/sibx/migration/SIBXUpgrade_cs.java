/*
 * Czech text for the same key, found by ResourceBundle only when SIBXUpgrade is the requested base
 * name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXUpgrade_cs extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Its wording differs from the Czech text in the other base name.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: Kopíruje se uživatelem zadané primitivum (atomického prvku) zprostředkování ''{0}''. " },
	};    	
}
