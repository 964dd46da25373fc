package com.zoho.modularization

import android.content.Context
import app.action.CleanupHandler
import dagger.hilt.android.EntryPointAccessors

/**
 * Clears the data the feature modules keep apart from the main database (custom module and
 * e-invoice databases, ...), through the cleanup handlers the app component provides.
 */
object ClearDataUtil {

    /** What the app component gives: every module's cleanup handler. */
    interface Dependencies {
        fun cleanupHandlers(): Set<CleanupHandler>
    }

    /** Runs each module's cleanup in turn; must be called off the main thread (Room refuses it). */
    @JvmStatic
    suspend fun clearData(context: Context) {
        val dependencies = EntryPointAccessors.fromApplication(context.applicationContext, Dependencies::class.java)
        for (handler in dependencies.cleanupHandlers()) {
            handler.cleanUp(context)
        }
    }
}
