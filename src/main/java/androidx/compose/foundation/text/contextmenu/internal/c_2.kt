package androidx.compose.foundation.text.contextmenu.internal

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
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
            12 -> {
                // The sender row's menu: the verification email sent again to the address.
                (b as SenderEmailPreferenceViewModel).resendVerificationEmail(value as String)
                Unit
            }
            else -> {
                // Every other a above 10 lands here and treats b as the sender view model.
                val b = this.b as SenderEmailPreferenceViewModel
                val s = value as String
                b.selectSender(s)
                Unit
            }
        }
    }
}
