/*
 * Traditional Chinese bundle for the same key, chosen before _zh for the zh_TW locale.
 */
package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

public class SIBXMigrationPIIMessages_zh_TW extends ListResourceBundle {

	public Object[][] getContents() {
		return resources;
	}

    /**
     * Doubled apostrophes become literal quotes around {0}.
     */
    private static final Object[][] resources = {
	    { "SIBXUtils.copy_user_written_mediation_primitive", "CWSXG0001I: 正在複製 ''{0}'' 調解基本元素。" },
	};    	
}
