package com.ibm.ws.sibx.migration;

import java.util.ListResourceBundle;

/**
 * Romanian messages for the SIBX migration bundle; ResourceBundle selects this class by its _ro
 * locale suffix.
 */
public class SIBXMigrationPIIMessages_ro extends ListResourceBundle {

    /** @return the contents of the resource bundle */
    public Object[][] getContents() {
        return resources;
    }

    /** Contents of resource bundle */
    private static final Object[][] resources = { { "SIBXUtils.copy_user_written_mediation_primitive",
                    "CWSXG0001I: Primitiva de mediere ''{0}'' este \u00een curs de copiere. " } };

}
