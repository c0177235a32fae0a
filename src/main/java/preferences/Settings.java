package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; shared is set up by the activity before anything reads it.
 */
public class Settings {
    public static Settings shared;

    private final SharedPreferences preferences;

    public Settings(Context context) {
        // A private file named settings; the tests write AD_REMOVED into this same file.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isSet(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }
}
