package androidx.compose.animation.core

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.gestures.ScrollableStateKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import app.gallelia.GalleLiaFragment
import com.squareup.wire.Message
import com.stripe.android.model.CardBrand
import com.stripe.android.uicore.text.AutofillModifierKt
import com.stripe.android.view.CardMultilineWidget
import com.stripe.jvmcore.logging.HealthLogger
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.address.fragment.DialogClickListener
import analytics.ModuleNavigator
import settings.RefreshIntervalFragment
import java.lang.reflect.Field

/**
 * Single-argument callback whose body is picked by [caseIndex] and which works on [target].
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
            0 -> SuspendAnimationKt.h(target as Function2<*, *, *>, arg as AnimationScope<*, *>)
            1 -> ScrollableStateKt.a(target as State<*>, arg as Float)
            2 -> LegacyTextFieldState.a(target as LegacyTextFieldState, arg as TextFieldValue)
            3 -> AndroidTextContextMenuToolbarProvider.f(target as AndroidTextContextMenuToolbarProvider, arg)
            4 -> SelectionManager.d(target as SelectionManager, arg as Long)
            5 -> {
                (target as Context).let { 
                    // arg must be a non-null String. This branch returns whatever show() returns,
                    // which is Unit.
                    Toast.makeText(it, arg as String, Toast.LENGTH_SHORT).show()
                }
            }
            6 -> AutofillModifierKt.b(target as AutofillNode, arg as LayoutCoordinates)
            7 -> CardMultilineWidget.n(target as CardMultilineWidget, arg as CardBrand)
            8 -> HealthLogger.b(target as Message<*, *>, arg as Field)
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
