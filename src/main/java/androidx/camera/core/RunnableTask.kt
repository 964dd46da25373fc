package androidx.camera.core

import androidx.camera.core.impl.utils.futures.Futures
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.CallbackRegistry
import callbacks.RegisteredCallback
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.AutocompleteFieldController

/**
 * Kind picks the target's type, and a mismatched pair throws ClassCastException at the cast. Kind
 * 4 and any unknown kind expect a Map.Entry whose key is a RegisteredCallback.
 */
class RunnableTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // The registry is not kept; only the entry is used when run.
    constructor(entry: Map.Entry<*, *>, registry: CallbackRegistry) : this(entry, 4)

    override fun run() {
        when (kind) {
            0 -> {
                SurfaceRequest.d(target as SurfaceRequest)
                return
            }
            1 -> {
                Futures.g(target as CallbackToFutureAdapter.Completer<*>)
                return
            }
            2 -> {
                AndroidComposeViewAccessibilityDelegateCompat.a(target as AndroidComposeViewAccessibilityDelegateCompat)
                return
            }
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
            else -> {
                ((target as Map.Entry<*, *>).key as RegisteredCallback).notifyCallback()
                return
            }
        }
    }
}
