/*
 * Chinese bundle for the same key, chosen by ResourceBundle from the _zh suffix on the base name.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_zh extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Full-width quotation marks replace the doubled apostrophes around {0}.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: 正在复制“{0}”调解原语。" },
	};    	
}
