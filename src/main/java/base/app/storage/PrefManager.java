/*
 * Wraps the private SharedPreferences file "settings". Every instance opens the same file, so a
 * value saved through one is read by another. Missing keys read as null, and apply saves in the
 * background.
 */
package base.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The app settings, kept in one SharedPreferences file. */
public class PrefManager {

    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
