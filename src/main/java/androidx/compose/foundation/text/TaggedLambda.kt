/*
 * Runs one of several stored bodies, chosen by kind, as a single-argument function over one
 * captured target: error reporting, layout placement, attachment-state creation, dialog back
 * handling, contact reload, a TCS tax match, an attachment preview refresh and a navigation call.
 * target and p1 are cast inside each branch, so the creator must pair each kind with matching
 * objects. Most branches return Unit; kinds 5, 12 and 13 return a state, a Boolean and null.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavHostController
import cart.ui.RetailCartFragment
import com.finance.attachments.ui.AttachmentDetailsListType
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.modules.settings.senderEmailPreference.ui.DeleteEmailRoute
import model.AttachmentsInput

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [kind],
 * with [target] as the captured value.
 */
class TaggedLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts target and p1 to the types its body expects, so a kind paired with other
     * argument types throws ClassCastException. Kinds 3-5 and 10-14 are the app's own; any other
     * kind throws.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0-2 and 6-9 are not handled and reach the throwing branch.
        return when (kind) {
            3 -> {
                val fragment: BaseFragment = target as RetailCartFragment
                // A null message is ignored; any other message is reported with the error code -1.
                val errorMessage = p1 as String?
                if (errorMessage != null) {
                    fragment.mActivity.handleNetworkError(-1, errorMessage)
                }
                Unit
            }
            4 -> {
                val placeable = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                // Placing at (0, 0) puts the child at the top-left corner of its parent, with no
                // offset.
                with(scope) { placeable.place(0, 0) }
                Unit
            }
            5 -> {
                val context = target as Context
                // The list must hold at least twelve elements in this fixed order; a shorter list
                // throws IndexOutOfBoundsException, and a wrong element type throws
                // ClassCastException.
                val custom = p1 as List<*>
                // Element 0 is a JSON array parsed with Gson; if parsing yields null, the state
                // starts with an empty list, so with "[]" and a null result alike no attachments
                // are shown.
                val attachments =
                    AttachmentsState.gson.fromJson<Any?>(
                        custom[0] as String,
                        AttachmentDetailsListType().type,
                    ) as List<*>? ?: emptyList<Any?>()
                // Element 1 is type-checked but not passed on.
                custom[1] as Boolean
                AttachmentsState(
                    initial = AttachmentsInput(attachments),
                    maxCount = custom[2] as Int,
                    entityId = custom[3] as String,
                    moduleName = custom[4] as String,
                    sourceName = custom[5] as String,
                    allowConversionDocuments = custom[6] as Boolean,
                    isDetails = custom[7] as Boolean,
                    initialSelledtedIndex = custom[8] as Int,
                    isEdit = custom[9] as Boolean,
                    apiBasePath = custom[10] as String,
                    signedPath = custom[11] as String,
                    context = context,
                )
            }
            10 -> {
                val dialog = target as AdaptiveDialogFragment
                // The dialog goes back only in its full-screen form; otherwise the call does
                // nothing.
                if (dialog.isFitsToScreen) dialog.onBackPressed()
                Unit
            }
            11 -> {
                val fragment = target as ContactDetailsFragment
                (p1 as Bundle?)?.let {
                    fragment.setArguments(it)
                    fragment.mContactDetailsPresenter.getIntentValues(it)
                    fragment.loadContactDetails(false)
                }
                Unit
            }
            12 -> {
                val baseTransactionsFragment = target as BaseTransactionsFragment
                val tcsTax = p1 as Tax
                // Returns a Boolean; with no transaction details the right side is null, so the
                // result is true only if tax_id is null as well.
                tcsTax.tax_id == baseTransactionsFragment.presenter.transactionDetails?.tcs_tax_id
            }
            13 -> {
                val fragment = target as ExpenseDetailsFragment
                // The load state is only type-checked; every state triggers the same refresh, and
                // the branch returns null instead of Unit.
                p1 as ImageLoadState?
                fragment.updateAttachmentPreview(false)
                null
            }
            14 -> {
                (target as NavHostController).navigate(p1 as DeleteEmailRoute)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
