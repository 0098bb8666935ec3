package com.ibm.ws.sibx.migration.internal;

import com.ibm.ejs.ras.TraceNLS;

import java.util.MissingResourceException;

/**
 * This class represents the NLS messages.
 */
public class Messages {
  public static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Example" +
    "\n5724-L01 5724-I82 5655-N53 5655-R15 5655-W05 5655-W09 " +
    "\nCopyright Example Corporation 2007, 2009 All Rights Reserved." +
    "\nUS Government Users Restricted Rights - Use, duplication or disclosure" +
    "\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  /**
   * The bundle used to retrieve NLS messages.
   */
  private static final TraceNLS GLOBAL_NLS_BUNDLE = TraceNLS.getTraceNLS(SIBXConstants.SIBX_MIGRATION_MSG_BUNDLE);

  /*
     * Returns a NLS message with the specified key
     */
  public static String getMessage(String key) {
    String returnMessage = null;
    // A missing key yields readable text naming that key instead of an exception, so callers never
    // receive null.
    try {
      returnMessage = GLOBAL_NLS_BUNDLE.getString(key);       
    } catch (MissingResourceException e) {
      returnMessage = new StringBuffer("Missing NLS message for key: '").append(key).append("'").toString();
    }

    return returnMessage;
  }

  /**
   * A lone insert is wrapped in a one-element array so that it fills {0}.
   */
  public static String getFormattedMessage(String key, Object inserts) {
    return getFormattedMessage(key, new Object[] { inserts });
  }
  
  /**
   * Returns a NLS formatted messages with the specified key and messages
   *
   * @param key - message key
   * @param insertions - data to merge into message
   * @return The formatted message.
   */
  public static String getFormattedMessage(String key, Object insertions[]) {
    // If the key is missing, the default text names the key, so the caller still gets a string.
    return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, insertions, new StringBuffer("Missing NLS message for key: '").append(key).append("'").toString());
  }
  
  /**
   * The caller supplies the text that is returned when the key has no message.
   */
  public static String getFormattedMessage(String key, Object insertions[], String defaultString) {
    return GLOBAL_NLS_BUNDLE.getFormattedMessage(key, insertions, defaultString);
  }
}
