package androidx.camera.core

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.AutocompleteFieldController

/**
 * Kind picks the target's type, and a mismatched pair throws ClassCastException at the cast.
 */
class RunnableTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0-2 and 4 (the fallback) were the libraries' own runnables (CameraX's
            // SurfaceRequest and futures, Compose's accessibility delegate, a callback registry
            // entry) under minified names; nothing in the app builds them, so they are dropped.
            3 -> {
                val presenter = target as AutocompleteFieldController
                // Failures from focusing or showing the dropdown are swallowed. They are reported
                // as non-fatal only when a BaseAppDelegate instance exists and has apptics
                // enabled.
                try {
                    presenter.mAutoComplete.requestFocus()
                    presenter.mAutoComplete.showDropDown()
                    return
                } catch (e: Exception) {
                    val baseAppDelegate = BaseAppDelegate.instance
                    if (baseAppDelegate == null || !baseAppDelegate.isAppticsEnabled) {
                        return
                    }
                    AppticsNonFatals.recordNonFatalException(e, null)
                    return
                }
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
