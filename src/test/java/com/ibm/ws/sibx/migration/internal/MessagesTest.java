/*
 * Checks that Messages takes its text from the bundle of the current default locale, formats
 * inserts, falls back to the base text for a locale with no bundle, and names any missing key. The
 * default locale is restored in finally, so later tests in the JVM do not inherit German.
 */
package com.ibm.ws.sibx.migration.internal;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class MessagesTest {

    private static final String KEY = "SIBXUtils.copy_user_written_mediation_primitive";

    @Test
    public void messagesFollowTheDefaultLocaleAndNameMissingKeys() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMAN);
            assertEquals("CWSXG0001I: Das primitive Mediationselement 'a.jar' wird gerade kopiert. ",
                         Messages.getFormattedMessage(KEY, "a.jar"));
            // For Finnish the base English text is expected, and getMessage returns the pattern
            // unformatted, with its doubled quotes and {0} intact.
            Locale.setDefault(new Locale("fi"));
            assertEquals("CWSXG0001I: The ''{0}'' mediation primitive is being copied. ", Messages.getMessage(KEY));
            assertEquals("Missing NLS message for key: 'none'", Messages.getMessage("none"));
            // A missing key gives the same text with or without inserts.
            assertEquals("Missing NLS message for key: 'none'", Messages.getFormattedMessage("none", "a.jar"));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
