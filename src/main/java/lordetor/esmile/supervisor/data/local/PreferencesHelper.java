/*
 * Wraps one private SharedPreferences file, storing strings and booleans under the key constants
 * declared here; setValue and clearValue commit synchronously, while clear applies in the
 * background.
 */
package lordetor.esmile.supervisor.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import lordetor.esmile.supervisor.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {
    public static final String PREF_SERVER = "SERVER";
    public static final String USER_ID = "USER_ID";
    public static final String PREF_NOTIFY = "NOTIFY";
    public static final String PREF_CONFIRM = "CONFIRM";
    public static final String IS_NOTIFY = "IS_NOTIFY";
    public static final String PREF_FILE_NAME = "esmilehotel_pref";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        // apply() returns before the write reaches disk, unlike the commit() used by the setters.
        mPref.edit().clear().apply();
    }

    public void setValue(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void clearValue(String key) {
        SharedPreferences.Editor editor = mPref.edit();
        // Putting null for a string is the same as removing the key, so a later getValue returns
        // its default.
        editor.putString(key, null);
        editor.commit();
    }

    public String getValue(String key, String defValue) {
        // Reading a key stored as a boolean through this string getter throws ClassCastException,
        // and the reverse holds for the boolean getter.
        return mPref.getString(key, defValue);
    }

    public void setValue(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getValue(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }
}
