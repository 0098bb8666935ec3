/*
 * Default resource bundle that maps one message key to its text, used when no bundle for the
 * requested locale matches.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Under MessageFormat, the doubled apostrophes print as single quotes around argument {0}.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: The ''{0}'' mediation primitive is being copied. " },
	};    	
}
