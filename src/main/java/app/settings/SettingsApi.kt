package app.settings

import okhttp3.ResponseBody
import ux.f

/**
 * Returns the raw body unparsed; callers decode it and must call from a coroutine.
 */
interface SettingsApi {

    @f("settings/denominations")
    suspend fun fetchDenominations(): ResponseBody
}
