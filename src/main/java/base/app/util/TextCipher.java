/*
 * Callers put its result in front of codes and query text, so each request URL starts with the
 * resource text as stored.
 */
package base.app.util;

/**
 * Stand-in for the app's own string cipher, which is not rebuilt here: it hands the text back
 * unchanged, so the URL settings are kept in plain text.
 */
public class TextCipher {

    public static String decrypt(String text, String key) {
        return text;
    }
}
