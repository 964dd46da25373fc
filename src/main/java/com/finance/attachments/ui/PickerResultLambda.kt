package com.finance.attachments.ui

import android.net.Uri
import com.finance.attachments.ui.photopicker.UCropLauncherState
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

/**
 * kind 0 fills a crop launcher state from the three arguments. Any other value passes them to the
 * mutex.
 */
internal class PickerResultLambda(private val target: Any, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Stores the crop request and flags it for launch
        0 -> {
            val s = target as UCropLauncherState
            val sourceUri = p1 as String
            val destinationUri = p2 as Uri
            val requestCode = p3 as Int
            s.sourceUri.value = sourceUri
            s.destinationUri.value = destinationUri
            s.requestCode.value = requestCode
            // shouldLaunch is set last, so whatever reacts to it already sees the source,
            // destination and request code.
            s.shouldLaunch.value = true
            Unit
        }
        else -> {
            MutexImpl.c(target as MutexImpl, p1 as SelectInstance<*>, p2, p3)
        }
    }
}
