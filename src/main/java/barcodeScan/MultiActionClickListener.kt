/*
 * Acts as one click listener for many screens: the action number picks a branch, and that branch
 * casts target to the single type it works on. Most branches just call into that target, for
 * example to open the cart, expand or collapse a panel, clear a search or a selection, dismiss a
 * dialog or sheet, or copy a link. A few do more here: one builds and fills a phone-number dialog,
 * one validates input and builds an opening-balance save request, and one decides which tax error
 * to show. Any action number without its own branch opens the "countries" list on an ActivityHost.
 */
package barcodeScan

import app.dialog.ButtonClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.gestures.e0_2
import cart.ui.RetailCartFragment
import checkout.ui.RetailCheckoutFragment
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.handler.common.WhatsAppNumberDialogShowListener
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.contact.OpeningBalance
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceDetails
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemHandler2
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import common.ItemSearchLayout
import app.paymentlinks.PaymentLinkDetailsFragment
import payments.gateway.presentation.dialogs.PendingCheckBottomSheet
import payments.ui.SaleCreationProcessingFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import xp.ActivityHost

/**
 * The action number selects both the branch and the type that target is cast to. A wrong pairing
 * throws ClassCastException on click. Actions 2 to 5 were click lambdas of the libraries themselves
 * (Balloon, Stripe's primary button and simulated reader, the sign-in SDK's account chooser) merged
 * into this class; nothing in the app builds them.
 */
class MultiActionClickListener(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                val fragment = target as NativeScanItemSelFragment
                // The cart is added on top of the scan screen instead of replacing it. Its
                // back-stack entry lets Back return to the scanner.
                fragment.parentFragmentManager.beginTransaction()
                    .add(R.id.container, RetailCartFragment(), "retail_cart_fragment")
                    .addToBackStack("retail_cart_fragment")
                    .commit()
            }

            1 -> {
                val fragment = target as RetailCheckoutFragment
                val binding = fragment.binding
                // Only a details layout that is GONE is expanded, with the arrow pointing up. Any
                // other state, including a null binding, takes the collapse path through null-safe
                // calls.
                if (binding != null && binding.detailsLayout.root.visibility == View.GONE) {
                    FabAnimationUtil.expand(fragment.binding?.detailsLayout?.root)
                    fragment.binding?.detailsArrow?.setImageResource(R.drawable.ic_arrow_drop_up)
                } else {
                    FabAnimationUtil.collapse(fragment.binding?.detailsLayout?.root)
                    fragment.binding?.detailsArrow?.setImageResource(R.drawable.ic_zf_arrow_drop_down)
                }
            }

            6 -> {
                // The usage-tracking description toggles the usage-tracking switch beside it.
                (target as AppticsWidget).toggleRowSwitch(view)
            }

            7 -> {
                val fragment = target as WhatsAppBottomSheetFragment
                val dialogView = fragment.mActivity.layoutInflater.inflate(R.layout.whatsapp_number_layout, null)
                val mobileInput = dialogView.findViewById<EditText>(R.id.whatsapp_mobile_number)
                val countryCodeInput = dialogView.findViewById<EditText>(R.id.country_code)
                val noteLayout = dialogView.findViewById<LinearLayout>(R.id.note_layout)
                if ("com.zoho.erp.retail" == "com.zoho.inventory") {
                    noteLayout.visibility = View.GONE
                }
                val primaryContact = fragment.primaryContact
                // The contact's mobile is split into a dial code and a local number. The local
                // part fills the number field unchanged.
                val (dialCode, localNumber) = StringUtils.splitMobileNumber(primaryContact?.mobile)
                // The dial code gets a leading plus, so "91" becomes "+91". When the contact has
                // no code, the one from AppUtils is used if it is available; otherwise the field
                // stays empty.
                val code = if (dialCode.isNotEmpty()) dialCode.prependIndent("+")
                    else if (AppUtils.isCountryCodeAvailable(fragment.mActivity)) AppUtils.getCountryCode(fragment.mActivity).prependIndent("+")
                    else ""
                countryCodeInput.setText(code)
                mobileInput.setText(localNumber)
                // Both buttons are created with null listeners. The show listener set below
                // receives the dialog, both inputs and the fragment.
                val dialog = AlertDialog.Builder(fragment.mActivity)
                    .setView(dialogView)
                    .setTitle(R.string.whatsapp_mobile_number_verification)
                    .setPositiveButton(R.string.zohoinvoice_android_common_share, null)
                    .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                    .create()
                dialog.setOnShowListener(WhatsAppNumberDialogShowListener(countryCodeInput, mobileInput, dialog,
                    fragment
                ))
                dialog.show()
            }

            8 -> {
                (target as GSFragmentActivity).startOAuthLogin()
            }

            9 -> {
                (target as ListFragment).expandedState.value = true
            }

            10 -> {
                val fragment = target as AddOpeningBalanceBottomSheetFragment
                val binding = fragment.binding
                // An empty amount focuses the field, shows an error on it and returns before
                // anything is saved. When binding is null the comparison is false, and the save
                // still runs.
                if (binding?.openingBalanceInput?.text?.toString()?.length == 0) {
                    val balanceBinding = fragment.binding
                    balanceBinding?.openingBalanceInput?.requestFocus()
                    val balanceBinding2 = fragment.binding
                    balanceBinding2?.openingBalanceInput?.error = fragment.getString(R.string.zb_contact_enter_opening_balance)
                    return
                }
                val openingBalanceDetails = OpeningBalanceDetails()
                val balanceList = ArrayList<OpeningBalance>()
                // Exactly one OpeningBalance is built, and it is sent wrapped in a one-element
                // list.
                val openingBalance = OpeningBalance().apply {
                    openingBalanceAmount = fragment.binding?.openingBalanceInput?.text?.toString()
                    // The exchange rate and location are set only when their layouts are visible.
                    // A visible but empty rate field is sent as an empty string.
                    if (fragment.binding?.exchangeRateLayout?.visibility == View.VISIBLE) {
                        exchangeRate = if (TextUtils.isEmpty(fragment.binding?.exchangeRateInput?.text?.toString()))
                            "" else fragment.binding?.exchangeRateInput?.text?.toString()
                    }
                    if (fragment.binding?.branchSpinnerLayout?.visibility == View.VISIBLE) {
                        // The location is the one at the spinner's selected position, or position
                        // 0 when the spinner is absent. getOrNull gives a null id when the list is
                        // null or the position is out of range.
                        locationID = fragment.getViewModel().getLocations()?.getOrNull(
                            fragment.binding?.branchSpinner?.selectedItemPosition ?: 0
                        )?.location_id
                    }
                }
                balanceList.add(openingBalance)
                openingBalanceDetails.openingBalances = balanceList
                fragment.getViewModel().saveOpeningBalance(openingBalanceDetails)
            }

            11 -> {
                val handler = target as LineItemHandler2
                // The placeholder value is read from the tag of the clicked view's grandparent.
                // This throws if view is null or if that grandparent is not a View.
                val viewRef = view!!.parent.parent as View
                val id = viewRef.tag?.toString()
                // A tag that matches no placeholder leaves field null, and a null label and value
                // are then passed on.
                val field = handler.mPresenter.getPlaceHolders()?.find { it.value == id }
                handler.onPlaceHolderSelected(field?.label, field?.value, false, true)
            }

            12 -> {
                val fragment = target as AddLineItemFragment
                val presenter = fragment.mPresenter
                var errorMessage: String? = null
                // For these versions, tax needs a customer who is both selected and taxable. India
                // uses its own wording for the non-taxable case. Other versions set no error, so
                // no dialog appears.
                when (presenter.getVersion()) {
                    Version.india -> {
                        if (!presenter.isCustomerSelected) errorMessage = fragment.getString(R.string.zb_customer_selection_mandatory_for_tax_selection_message)
                        else if (!presenter.isCustomerTaxable) errorMessage = fragment.getString(R.string.zohoinvoice_android_gst_nontaxable_info)
                    }
                    Version.us, Version.canada, Version.australia -> {
                        if (!presenter.isCustomerSelected) errorMessage = fragment.getString(R.string.zb_customer_selection_mandatory_for_tax_selection_message)
                        else if (!presenter.isCustomerTaxable) errorMessage = fragment.getString(R.string.zb_tax_cannot_be_applied_for_non_taxable_customer_message)
                    }
                    else -> {}
                }
                errorMessage?.let { msg ->
                    val errorDialog = AlertDialog.Builder(fragment.mActivity).setMessage(msg).create()
                    // -1 is DialogInterface.BUTTON_POSITIVE, so OK is the dialog's positive
                    // button.
                    errorDialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        // show throws BadTokenException when the window token is no longer valid.
                        // The exception is swallowed, so the click does nothing.
                        errorDialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // the activity may already be gone
                    }
                }
            }

            13 -> {
                val layout = target as ItemSearchLayout
                // The keyboard is hidden first, and then the query is cleared by setting empty
                // text.
                layout.hideKeyboard()
                layout.binding.searchText.setText("")
            }

            14 -> {
                (target as AlertDialog).dismiss()
            }

            15 -> {
                val fragment = target as SerialNumberSelectionFragment
                // Both selections are replaced with new empty lists before the UI is refreshed, so
                // updateSelectionUi sees nothing selected.
                fragment.serialNumbers = ArrayList()
                fragment.storages = ArrayList()
                fragment.updateSelectionUi()
            }

            16 -> {
                val fragment = target as PaymentLinkDetailsFragment
                // The tap is tracked before the copy.
                TrackingUtils.trackEvent("copy_link", "Payment_Links")
                val context = fragment.requireContext()
                val link = fragment.binding?.linkView?.text.toString()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The link text shown on screen is copied as plain text with a null label, and a
                // toast confirms the copy.
                val clip = ClipData.newPlainText(null, link)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }

            17 -> {
                val sheet = target as PendingCheckBottomSheet
                // The cancel callback runs first, if one is set, and then the sheet closes.
                sheet.onCancelRequested?.invoke()
                sheet.dismiss()
            }

            18 -> {
                val fragment = target as SaleCreationProcessingFragment
                // Taps are ignored unless the fragment reports an error.
                if (fragment.hasError) fragment.resetAndDismiss()
            }

            19 -> {
                (target as CreateTransactionActivity).checkForDemoOrgAndProceed(true) { e0_2(7).invoke() }
            }

            else -> {
                (target as ActivityHost).showSelectionList("countries")
            }
        }
    }
}
