package androidx.compose.animation.core

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.ImeAction
import com.stripe.android.paymentsheet.ui.CardBrandChoice
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import com.stripe.android.ui.core.elements.CardBillingAddressElement
import com.stripe.android.view.CardMultilineWidget
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.DisconnectReason
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import address.review.AddressReviewAction

/**
 * Single-argument callback whose body is picked by [caseIndex] and which works on [target].
 */
class SwitchingInvoker2(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Casts follow caseIndex, so a mismatched target or argument fails with ClassCastException
        // at call time. Cases 0 and 8 pass their two values in a different order from the other
        // cases.
        return when (caseIndex) {
            0 -> SuspendAnimationKt.e(arg as Long, target as Function1<*, *>)
            1 -> ScrollingLogic.a(target as ScrollingLogic, arg as Offset)
            2 -> LegacyTextFieldState.c(target as LegacyTextFieldState, arg as ImeAction)
            3 -> BackdropScaffoldState.b(target as BackdropScaffoldState, arg as Float)
            4 -> {
                (target as Context).let { 
                    // arg must be a non-null String. The Context is only used to show a short
                    // toast.
                    Toast.makeText(it, arg as String, Toast.LENGTH_SHORT).show()
                }
            }
            5 -> CardDetailsUIKt.f(target as EditCardDetailsInteractor, arg as CardBrandChoice)
            6 -> CardBillingAddressElement.a(target as CardBillingAddressElement, arg as String)
            7 -> CardMultilineWidget.d(target as CardMultilineWidget, arg as List<*>)
            8 -> DeviceListenerRegistryImpl.d0(target as DisconnectReason, arg as DeviceListenerWrapper)
            9 -> {
                (target as ContactAddressBS).let {
                    val selectedType = arg as String
                    // The same selected type feeds both actions. Validation is dispatched first
                    // and the selected-type update second, always in that order.
                    it.viewModel.dispatch(AddressReviewAction.ValidateAddress(selectedType))
                    it.viewModel.dispatch(AddressReviewAction.UpdateSelectedAddressType(selectedType))
                    Unit
                }
            }
            else -> ReceiveContentNode.a(target as ReceiveContentNode, arg as DragAndDropEvent)
        }
    }
}
