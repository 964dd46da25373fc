// Stand-in for the document scanner SDK's scan settings (camera mode, scan on/off, scan mode),
// kept in the app's shared preferences.
package scanconfig;

import android.content.Context;
import android.content.SharedPreferences;

public class ScanConfig {
    private static final String PREFS = "scan_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setCameraMode(int mode, Context context) {
        prefs(context).edit().putInt("camera_mode", mode).apply();
    }

    public static void setScanEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("scan_enabled", enabled).apply();
    }

    public static int getScanMode(Context context) {
        return prefs(context).getInt("scan_mode", 0);
    }
}
