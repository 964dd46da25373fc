package util

import android.os.Build

/** Helpers for reading intents whose extras are read differently by platform version. */
object IntentUtils {
    /** The device's API level; from 33 (TIRAMISU) typed extras are read through the newer calls. */
    val apiLevel: Int
        get() = Build.VERSION.SDK_INT
}
