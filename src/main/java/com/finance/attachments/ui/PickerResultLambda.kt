package com.finance.attachments.ui

import android.net.Uri
import com.finance.attachments.ui.photopicker.UCropLauncherState

/**
 * kind 0 fills a crop launcher state from the three arguments.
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
        // Any other kind (kotlinx.coroutines' MutexImpl under an obfuscated name) only the library's own code could run;
        // it was dropped.
        else -> throw IllegalStateException("PickerResultLambda has no body for kind $kind")
    }
}
