/*
 * English bundle for the same key, chosen by ResourceBundle for the en locale before it falls back
 * to the base.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_en extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * The text here matches the base bundle's text.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: The ''{0}'' mediation primitive is being copied. " },
	};    	
}
