package com.ibm.ws.sibx.migration.internal;

/**
 * SIBXConstants includes SIBX specific constant values
 */
public class SIBXConstants {

    /** Component Copyright */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                                           "5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 \n" +
                                           "Copyright IBM Corporation 2007, 2009 All Rights Reserved.\n" +
                                           "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
                                           "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /** Component Id */
    public static final String $sccsid = "@(#) 1.6 SIBXSRVR/ws/code/sibx.migration/src/com/ibm/ws/sibx/migration/internal/SIBXConstants.java, WESB.install, BPM75.SIBXSRVR, o1129.11 09/11/17 05:04:45 [7/26/11 00:31:34]";

    /** Base name of the message bundle. */
    public static final String SIBX_MIGRATION_MSG_BUNDLE = "com.ibm.ws.sibx.migration.SIBXMigrationPIIMessages";

    // Define SIBX sample apps
    public static final String ESB_SAMPLES_GALLERY_EAR = "ESBSamplesGallery.ear";

    public static final String SQ_SAMPLE_EAR = "SQSample.ear";
    public static final String STOCK_QUOTE_EAR = "StockQuote.ear";
    public static final String SIBX_JNDI_LOOKUP_EAR = "SIBXJndiLookupEAR.ear";

    // define constants for various directories
    public static final String LIB_DIR = "lib";
    public static final String EXT_DIR = "ext";

    // Define constants for file extensions
    public static final String JAR_EXT = "jar";
    /**
     * Includes the leading dot, unlike JAR_EXT. Entry names are lowercased before comparison, so
     * this value must stay lowercase.
     */
    public static final String MED_NODE_EXT = ".mednode";

    public static final String SERVICE_REGISTRIES_FILE = "serviceregistries.xml";
    public static final String SCA_MODULE_PROPERTIES_FILE = "sca-module-properties.xml";

    // Profile identifiers
    public static final String ESB_ID = "ESB";
    /** Also the extension SIBXProfileCreationHelper appends to the esbserver template. */
    public static final String ESB_AUGMENTOR_ID = "esbserver";
    public static final String ESB_AUGMENTOR_ID_READABLE = "WESB";

}
