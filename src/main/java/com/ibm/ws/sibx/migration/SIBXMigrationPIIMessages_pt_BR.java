/*
 * Brazilian Portuguese bundle for the same key, chosen before the _pt bundle for the pt_BR locale.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_pt_BR extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Doubled apostrophes become literal quotes around {0} when formatted.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: A primitiva de mediação ''{0}'' está sendo copiada.  " },
	};    	
}
