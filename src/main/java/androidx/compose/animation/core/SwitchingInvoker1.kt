package androidx.compose.animation.core

import android.content.Context
import android.view.View
import android.widget.Toast
import app.gallelia.GalleLiaFragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.address.fragment.DialogClickListener
import analytics.ModuleNavigator
import settings.RefreshIntervalFragment

/**
 * Single-argument callback whose body is picked by [caseIndex] and which works on [target]. Cases
 * 0-4 and 6-8 were lambdas of the libraries themselves (Compose animation, scrolling and text
 * selection, Stripe's autofill and card widget, Wire's health logger) merged into this class; the
 * libraries keep their own, and nothing in the app builds this class with those cases.
 */
class SwitchingInvoker1(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Each branch casts target and arg to the types its case expects. A caseIndex paired with
        // the wrong target or argument throws ClassCastException only when invoked, not when the
        // object is built.
        return when (caseIndex) {
            5 -> {
                (target as Context).let { 
                    // arg must be a non-null String. This branch returns whatever show() returns,
                    // which is Unit.
                    Toast.makeText(it, arg as String, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                (target as GalleLiaFragment).let {
                    // Leaving the screen goes through the host activity's confirmation dialog
                    // instead of closing directly. The listener receives this fragment.
                    it.mActivity.showExitConfirmationDialog(DialogClickListener(4, it))
                    Unit
                }
            }
            10 -> {
                (target as AttachmentView).let { activity ->
                    // Loading failed: hide the receipt and show the error view instead
                    activity.findViewById<View>(R.id.receipt_compose_view).visibility = View.GONE
                    activity.findViewById<View>(R.id.error_info).visibility = View.VISIBLE
                    BaseAppDelegate.isDebugBuild()
                    Unit
                }
            }
            else -> {
                (target as RefreshIntervalFragment).let {
                    // Every caseIndex outside 0..10, negatives included, lands here, so the target
                    // must then be a RefreshIntervalFragment. The first navigation argument is
                    // always null.
                    ModuleNavigator.navigateToModule(null, "settings", it)
                    Unit
                }
            }
        }
    }
}
