package prefs

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Looks up a service that the application's component provides (an entry point interface such as
 * CustomModuleService), from any context of the app.
 */
object ServiceLocator {
    @JvmStatic
    fun <T : Any> get(context: Context, service: Class<T>): T =
        EntryPointAccessors.fromApplication(context.applicationContext, service)
}
