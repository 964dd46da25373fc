package com.zoho.util

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException

/**
 * Whether the app runs on the demo organisation. The flag is read once from "DemoPrefs"
 * ("is_demo_mode") by the callers and cached here; in demo mode API calls are answered from the
 * JSON files bundled under assets/demo instead of the server.
 */
object DemoModeState {

    private const val DEMO_PREFS = "DemoPrefs"
    private const val DEMO_ASSET_DIR = "demo"

    /** The cached demo flag; null until first read from the preferences. */
    @JvmStatic
    var isDemoMode: Boolean? = null

    /** The same cached flag under the other names callers use. */
    @JvmStatic
    var enabled: Boolean?
        get() = isDemoMode
        set(value) { isDemoMode = value }

    @JvmStatic
    var isDemo: Boolean?
        get() = isDemoMode
        set(value) { isDemoMode = value }

    @JvmStatic
    var keyChain: Boolean?
        get() = isDemoMode
        set(value) { isDemoMode = value }

    /** The demo flag, read from the preferences when not cached yet. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        val cached = isDemoMode
        if (cached != null) return cached
        val value = context.getSharedPreferences(DEMO_PREFS, Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        isDemoMode = value
        return value
    }

    /**
     * The bundled answer for [requestUrl]: assets/demo/<path after "api/v3/" with "/" as "_">.json.
     * A request with no bundled answer gets an empty success response.
     */
    @JvmStatic
    fun getResponse(context: Context, requestUrl: String): String {
        val path = Uri.parse(requestUrl).path.orEmpty().substringAfter("api/v3/").trim('/').replace('/', '_')
        return try {
            context.assets.open("$DEMO_ASSET_DIR/$path.json").bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            "{\"code\":0,\"message\":\"\"}"
        }
    }
}
