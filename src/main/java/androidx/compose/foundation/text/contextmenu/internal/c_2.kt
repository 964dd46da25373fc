package androidx.compose.foundation.text.contextmenu.internal

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.navigation.PopUpToBuilder
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.ui.core.elements.SaveForFutureUseElement
import com.stripe.android.uicore.elements.DropdownFieldController
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.uicore.navigation.PopUpToBehavior
import com.stripe.bbpos.sdk.TransactionResult
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.zoho.finance.util.AttachmentUtils
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import address.review.AddressReviewAction
import attachments.AttachmentPreviewer

/** One-argument callback: [a] selects the action, [b] is the object it works on. */
class c_2(@JvmField val b: Any?, @JvmField val a: Int) : (Any?) -> Any? {
    /**
     * b is fixed at construction and value is cast per branch. A type mismatch throws
     * ClassCastException at call time.
     */
    override fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> AndroidTextContextMenuToolbarProvider.h(b as AndroidTextContextMenuToolbarProvider, value as () -> Any?)
            1 -> SelectionManager.m(b as SelectionManager, value as Selection)
            2 -> androidx.compose.material3.b(b as SheetState, value as GraphicsLayerScope)
            3 -> ManageActivity.N(b as ManageActivity, value as OnBackPressedCallback)
            4 -> SaveForFutureUseElement.a(b as SaveForFutureUseElement, value as FormFieldEntry)
            5 -> DropdownFieldController.d(b as DropdownFieldController, value as Int?)
            6 -> com.stripe.android.uicore.navigation.c(b as PopUpToBehavior, value as PopUpToBuilder)
            // Here b is a TransactionResult.Type, not a registry.
            7 -> DeviceListenerRegistryImpl.J(b as TransactionResult.Type, value as DeviceListenerWrapper)
            8 -> {
                // The file is opened from the previewer's stored context, path and URL, whatever
                // the ActivityResult holds.
                val b = this.b as AttachmentPreviewer
                value as ActivityResult
                AttachmentUtils.openFile(b.context, b.filePath, b.fileUrl)
                Unit
            }
            // Called with new coordinates on each layout pass, so the state always holds the
            // latest size in pixels.
            9 -> {
                (b as MutableState<IntSize>).value = (value as LayoutCoordinates).size
                Unit
            }
            10 -> {
                val b = this.b as ContactAddressBS
                val s = value as String
                // The chosen string is passed together with the sheet's activity.
                b.viewModel.dispatch(AddressReviewAction.GetAddressListDetails(b.mActivity, s))
                Unit
            }
            else -> {
                // Every a above 10 lands here and treats b as the sender view model.
                val b = this.b as SenderEmailPreferenceViewModel
                val s = value as String
                b.selectSender(s)
                Unit
            }
        }
    }
}
