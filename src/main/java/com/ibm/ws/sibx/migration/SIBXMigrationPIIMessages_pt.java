/*
 * Portuguese bundle for the same key, chosen by ResourceBundle from the _pt suffix on the base
 * name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_pt extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * The text here matches the base bundle's English text.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: The ''{0}'' mediation primitive is being copied. " },
	};    	
}
