/*
 * Routes a click to one of many screens using the integer kind fixed at construction. The kind
 * picks a branch, and the branch casts target to the screen type it works on. It then either calls
 * into that screen or opens a dialog, sheet, popup or activity from it. The listener keeps only
 * target and kind, so one instance can stay attached to a view and handle every click the same
 * way. A wrong pairing of kind and target is not caught when the listener is built; it fails only
 * when the view is clicked and the cast throws.
 */
package ui.listeners

import com.zoho.invoice.modules.contact.senderCommunication.model.ConfigureCommunicationClass
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.communication.ContactPersonsSelectorBottomSheet
import app.communication.ConfigureCommunicationFragment
import app.constants.AppConstants
import attachment.AttachmentFragment
import bankaccount.BankAccountEditFragment
import cart.customer.ui.DialogClickDispatcher
import cart.ui.RetailCustomerSelectionBS
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.multipleAttachments.AttachmentView
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.common.details.transactionList.StatusPicker
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.IndirectTdsSheet
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import storage.StorageInformationFragment
import ui.intent.DocumentsFragment

/**
 * Each kind value selects one branch, and target must be the type that branch casts to, or the
 * click throws ClassCastException. Any kind above 15 expects a ContactPersonsSelectorBottomSheet.
 *
 * Kind 2 (a material3 component's own click dispatch, merged into this class) was a lambda of the
 * library itself; the library keeps its own and nothing in the app builds this class with kind 2,
 * so that branch is left out.
 */
class FragmentClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * view is the clicked widget. Only kind 11 reads it, as the popup anchor, and kind 12, as the
     * holder of the mask state tag; every other branch acts on target alone.
     */
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                // Search state is always cleared. The stored search arguments are cleared as well
                // only when the fragment's bundle carries is_advance_search set to true. A missing
                // bundle or an absent flag leaves those arguments in place.
                val fragment = target as SearchFragment
                fragment.clearSearchState()
                val args = fragment.arguments
                if (args != null && args.getBoolean("is_advance_search", false)) {
                    fragment.clearSearchArguments()
                }
            }
            1 -> {
                val bottomSheet = target as RetailCustomerSelectionBS
                val bindingView = bottomSheet.binding
                // The field is reset only when it already holds text, so a click on an empty
                // search bar changes nothing. A null binding skips the reset through the safe
                // calls.
                if (!TextUtils.isEmpty(bindingView?.searchBar?.searchInput?.text.toString())) {
                    bindingView?.searchBar?.searchInput?.setText("")
                }
            }
            3 -> (target as StatusPicker).dialog.dismiss()
            4 -> {
                val fragment = target as ContactCreateFragment
                // The documents picker is shown as a child of the contact form, so it lives in
                // that fragment's child manager under the attach_form_w9_fragment tag.
                DocumentsFragment().show(fragment.childFragmentManager, "attach_form_w9_fragment")
            }
            5 -> {
                val fragment = target as ContactDetailsFragment
                // Collapses the floating action menu over the contact details content, passing
                // true as the final flag.
                FabAnimationUtil.hideFabMenu(
                    fragment.mActivity,
                    fragment.binding?.contentLayout,
                    true
                )
            }
            6 -> (target as ItemOtherDetailsFragment).showStockGuideBottomSheet()
            7 -> {
                val fragment = target as PaymentSubDetailsFragment
                // A missing payment, e-invoice block or uuid becomes an empty string. The
                // clipboard is therefore still overwritten and the toast still shows.
                val uuid = fragment.paymentDetails?.einvoiceDetails?.uuid ?: ""
                val cm = fragment.mActivity
                    .getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                // The clip is plain text with a null label.
                cm.setPrimaryClip(android.content.ClipData.newPlainText(null, uuid))
                Toast.makeText(
                    fragment.mActivity,
                    R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT
                ).show()
            }
            8 -> {
                val fragment = target as OrganizationProfileFragment
                // Asks for confirmation before deleting the logo. The title is empty, the message
                // wraps the logo label inside the common delete text, and the buttons are delete
                // and cancel. Button clicks go to a DialogClickDispatcher built on this fragment
                // with kind 2.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    "", fragment.getString(
                        R.string.common_delete_message,
                        StringUtils.wrapText(fragment.getString(R.string.zb_logo))
                    ),
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogClickDispatcher(fragment, 2), null
                )
            }
            // The sheet's dialog is nullable, so nothing happens when it is absent.
            9 -> (target as IndirectTdsSheet).dialog?.dismiss()
            10 -> (target as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            11 -> {
                val detailsFragment = target as DetailsFragment
                // A fresh popup is built on every click, anchored to the clicked view, and holds a
                // single entry. Its item click listener is created from the details fragment.
                val optionsMenu = PopupMenu(
                    detailsFragment.mActivity,
                    view
                )
                val menu = optionsMenu.menu
                // 62 is the id of the "view cancellation invoice" menu item
                menu.add(
                    0,
                    62,
                    0, detailsFragment.context?.getString(R.string.view_cancellation_invoice)
                )
                optionsMenu.setOnMenuItemClickListener(
                    com.google.android.material.search.c_2(
                        detailsFragment
                    )
                )
                optionsMenu.show()
            }
            12 -> {
                val fragment = target as BankAccountEditFragment
                // A missing tag counts as masked
                val visibilityState = view.tag?.toString() ?: "masked"
                var imageResource = 0
                if (visibilityState == "masked") {
                    view.tag = "unmasked"
                    fragment.binding?.nameEdit?.inputType =
                        InputType.TYPE_CLASS_TEXT
                    imageResource = R.drawable.ic_eye_open
                } else {
                    view.tag = "masked"
                    fragment.binding?.nameEdit?.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    imageResource = R.drawable.ic_eye_crossed
                }
                // After the input type change the cursor is put after the last character. If the
                // binding or its text is absent, the position is 0.
                val position = fragment.binding?.nameEdit?.text?.length ?: 0
                fragment.binding?.nameEdit?.setSelection(position)
                fragment.binding?.iconImage?.setImageDrawable(
                    ContextCompat.getDrawable(fragment.mActivity, imageResource)
                )
            }
            13 -> {
                val fragment = target as ItemCreateFragment
                val itemDetails: ItemDetails? = fragment.presenter.itemDetails
                // A missing deferred revenue account id or name becomes an empty string.
                val selectedAccount = AutoCompleteResult(
                    itemDetails?.revenue_recognition_deferred_account_id ?: "",
                    itemDetails?.revenue_recognition_deferred_account_name ?: ""
                )
                val autoCompleteProps = AutoCompleteProps(
                    entity = AutoCompleteEntity.LiabilityAccount,
                    selectedResult = if (selectedAccount.id.isNotBlank()) selectedAccount else null,
                    title = fragment.getString(R.string.bill_select_account),
                    canShowAdd = false
                )
                val dialogArgs = bundleOf(
                    "auto_complete_props" to autoCompleteProps
                )
                // The picker gets its props through the arguments bundle and is shown untagged on
                // the parent fragment manager, not on this fragment's child manager.
                AutoCompleteFragment().apply {
                    arguments = dialogArgs
                }.show(fragment.parentFragmentManager, null)
            }
            14 -> (target as StorageInformationFragment).dismiss()
            15 -> {
                val fragment = target as AttachmentFragment
                // The viewer opens only when either a remote url or a local document path is
                // non-empty; otherwise the click does nothing. Both values are passed, and the
                // file uri is passed as text.
                if (!TextUtils.isEmpty(fragment.url) || !TextUtils.isEmpty(fragment.docPath)) {
                    val intent = Intent(fragment.activity, AttachmentView::class.java).apply {
                        putExtra("url", fragment.url)
                        putExtra("docPath", fragment.docPath)
                        putExtra("uri", fragment.fileUri.toString())
                    }
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val parent = target as ContactPersonsSelectorBottomSheet
                val entries = ArrayList<ConfigureCommunicationClass>()
                // Only selected persons are forwarded, and each keeps its index in the full list.
                // For example, selecting the first and third of three persons gives entries with
                // indices 0 and 2, not 0 and 1.
                parent.contactPersons?.forEachIndexed { i, person ->
                    if (person.isSelected == true) {
                        // Each selected person's method entries are copied into a new list, so the
                        // configuration sheet gets its own list and entries. A null selector gives
                        // null preferences.
                        val preferences = person.communicationMethodSelector?.mapTo(ArrayList()) {
                            it.copy()
                        }
                        entries.add(
                            ConfigureCommunicationClass(
                                i,
                                person.displayName,
                                person.secondaryText,
                                preferences
                            )
                        )
                    }
                }

                val sheetArgs = Bundle().apply {
                    // The whole list travels as one serializable value under AppConstants.dataKey.
                    putSerializable(AppConstants.dataKey, entries)
                }
                ConfigureCommunicationFragment().apply {
                    // isCancelable is false, so a back press or an outside tap does not dismiss
                    // the sheet. The sheet is shown in the selector's child manager under its own
                    // tag.
                    arguments = sheetArgs
                }.also { it.isCancelable = false }
                    .show(parent.childFragmentManager, "configure_communication_channel_bottomsheet")
            }
        }
    }
}
