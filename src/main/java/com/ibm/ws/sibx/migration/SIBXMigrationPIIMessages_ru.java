/*
 * Russian bundle for the same key, chosen by ResourceBundle from the _ru suffix on the base name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_ru extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Doubled apostrophes become literal quotes around {0}.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: Связующий примитив ''{0}'' копируется. " },
	};    	
}
