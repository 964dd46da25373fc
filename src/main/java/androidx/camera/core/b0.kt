/*
 * Dispatches on kind to one deferred UI action against target: resetting a preview, hiding a
 * progress bar, reporting WebView start-up success, hiding the signup view, revealing the
 * serial-number sheet's content, or showing retail item details. Each branch casts target to the
 * type it needs, so a mismatched pair throws ClassCastException when the runnable runs.
 */
package androidx.camera.core

import android.view.View
import androidx.compose.foundation.layout.g_2
import androidx.core.widget.ContentLoadingProgressBar
import androidx.webkit.StartUpLocation
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import com.zoho.erp.retail.R
import com.zoho.invoice.launcher.GSFragmentActivity
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet
import item.ui.screen.RetailItemListFragment
import analytics.ModuleNavigator

/**
 * Runs one of several deferred UI actions on [target], chosen by [kind]. Kind 3 was a library's own
 * listener registration (an obfuscated listener host), left to the library.
 */
class b0(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as Preview).notifyReset()
            1 -> (target as ContentLoadingProgressBar).hide()
            // Start-up finished with nothing measured: every timing and location reads null.
            2 -> (target as WebViewCompat.WebViewStartUpCallback).onSuccess(object : WebViewStartUpResult {
                override fun getTotalTimeInUiThreadMillis(): Long? = null
                override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null
                override fun getUiThreadBlockingStartUpLocations(): List<StartUpLocation>? = null
                override fun getNonUiThreadBlockingStartUpLocations(): List<StartUpLocation>? = null
            })
            // findViewById returns null when the activity's layout has no such view, and setting
            // visibility on it then throws.
            4 -> {
                (target as GSFragmentActivity)
                    .findViewById<View>(R.id.signup)
                    .visibility = View.GONE
            }
            5 -> {
                // Binding may be null, in which case each null-safe access below skips its step.
                val binding = (target as SerialNumberSelectionBottomSheet).binding
                binding?.progressBar?.progressView?.visibility = View.GONE
                binding?.coordinatorLayout?.visibility = View.VISIBLE
                binding?.barcodeScanner?.root?.visibility = View.VISIBLE
            }
            else -> {
                // Every kind other than 0, 1, 2, 4 and 5 lands here.
                val fragment = target as RetailItemListFragment
                // parentFragmentManager throws when the fragment is not attached, hence the
                // isAdded check.
                if (fragment.isAdded) {
                    val container = fragment.parentFragmentManager.findFragmentById(R.id.container)
                    // A missing container fragment gives a null tag, which fails the comparison.
                    if (container?.tag == "retail_item_selection_fragment") {
                        ModuleNavigator.setDetailsVisible(fragment, true)
                    }
                }
            }
        }
    }
}
