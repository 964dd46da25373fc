/*
 * Mutable static switches read and written process-wide; pendingSync, offlineMode and
 * autoSyncEnabled start false by Java default, and showHelp starts true.
 */
package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FeatureFlags {
    public static boolean pendingSync;
    public static boolean offlineMode;
    public static boolean autoSyncEnabled;
    public static boolean showHelp = true;
}
