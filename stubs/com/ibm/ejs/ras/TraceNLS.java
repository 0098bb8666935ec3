package com.ibm.ejs.ras;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in of the host's NLS API: messages come from the named ResourceBundle for the default
 * locale, inserts are formatted with MessageFormat.
 */
public class TraceNLS {

    private final String bundleName;

    private TraceNLS(String bundleName) {
        this.bundleName = bundleName;
    }

    public static TraceNLS getTraceNLS(String bundleName) {
        return new TraceNLS(bundleName);
    }

    public String getString(String key) throws MissingResourceException {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }

    /** Gives defaultText, unformatted, when the key has no message. */
    public String getFormattedMessage(String key, Object[] inserts, String defaultText) {
        try {
            return MessageFormat.format(getString(key), inserts);
        } catch (MissingResourceException e) {
            return defaultText;
        }
    }
}
