package com.ibm.wsspi.migration.document.wccm;

/** Stand-in of the host's API. */
public class WCCMDocumentProcessorHelper {
}
