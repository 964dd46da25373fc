/*
 * DispatchClickListener2 is a second click dispatcher in the same pattern: an untyped target plus
 * an action code, and onClick casts the target per branch. Most branches dismiss or hide a dialog
 * or sheet, navigate, or open a bottom sheet with arguments in a Bundle. The secondary constructor
 * fixes action 13 for EltaTorFragment. Any unlisted code casts to ExitConfirmationPresenter and
 * shows an information alert.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import analytics.ModuleNavigator
import app.gallelia.GalleLiaFragment
import app.click.handlers.GalleLiaAdapter
import app.constants.AppConstants
import cylarel.ExitConfirmationPresenter
import app.gateway.GatewayHost
import app.listeners4.CardPaymentFragment
import app.payment.RecordPaymentFragment
import eltator.EltaTorFragment
import app.webitem.WebFeatureItem
import cart.ui.RetailDiscountFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.common.DialogViewHolder
import com.zoho.invoice.handler.dialog.WhatsAppSendDialog
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.model.organization.metaparams.ItemCode
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.ReceiveToBillBottomSheetFragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils

/**
 * A target whose type does not match the chosen action throws ClassCastException when clicked.
 */
class DispatchClickListener2(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The item argument is ignored: the listener only remembers the fragment and action 13.
     */
    constructor(fragment: EltaTorFragment, item: WebFeatureItem) : this(fragment, 13)

    override fun onClick(view: View) {
        when (action) {
            12 -> (target as GatewayHost).launchGateway("square")
            13 -> (target as EltaTorFragment).showFeatureDetails()
            0 -> {
                val sendDialog = target as TaxPreferencesFragment2
                val defaultTaxPreferenceIntent = Bundle()
                defaultTaxPreferenceIntent.putString("entity", "tax_exemption")
                // The Bundle carries "tax_exemption" as the entity, and the same string is passed
                // as the module name.
                ModuleNavigator.navigateToModule(defaultTaxPreferenceIntent, "tax_exemption", sendDialog)
            }
            1 -> {
                val dialogFragment = target as RetailDiscountFragment
                dialogFragment.dismiss()
            }
            2 -> {
                val dialogViewHolder = target as DialogViewHolder
                // If the sheet is null, nothing happens.
                dialogViewHolder.sheet?.hide()
            }
            3 -> {
                val whatsAppSendDialog = target as WhatsAppSendDialog
                // The inner dialog and the fragment are both dismissed.
                whatsAppSendDialog.dialog?.dismiss()
                whatsAppSendDialog.dismiss()
            }
            4 -> {
                val listFragment = target as ListFragment
                // childCount counts the row views laid out in the list, not the adapter's items.
                // An empty list opens the presenter's entity instead of the FAB menu.
                val items = listFragment.binding?.recyclerView?.childCount ?: 0
                if (items > 0) {
                    FabAnimationUtil.showFabMenu(listFragment.mActivity, listFragment.binding?.container)
                    listFragment.updateVoiceCommandButton()
                } else {
                    listFragment.openEntity(listFragment.mListPresenter.entity)
                }
            }
            5 -> (target as ContactCreateFragment).handleClick(view)
            6 -> {
                val fragment = target as BaseTransactionsFragment
                // The clicked view itself is the anchor here, unlike branch 5 of
                // ActionClickListener3, which uses addLineItemLayout.
                fragment.launchLineItemEditor(view)
            }
            7 -> {
                val fragment = target as AddLineItemFragment
                // The stored item code preference supplies the sheet title, the value node to read
                // and whether custom entries are allowed.
                val prefHSNOrSAC: ItemCode = PreferenceUtil.getItemCode(fragment.mPresenter.mSharedPreference)
                val classificationCodes = fragment.mPresenter.classificationCodes
                val displayList = ArrayList<String>()
                // The display list keeps the order of classificationCodes; a null list gives an
                // empty one.
                classificationCodes?.forEach {
                    displayList.add(com.zoho.invoice.modules.item.create.common.BaseItemFragment.formatClassificationCode(it))
                }
                // An empty stored value becomes null, so the sheet gets no preselection.
                val selectedValue = fragment.mPresenter.lineItem?.getItemCodeValue(prefHSNOrSAC.valueNode)?.takeIf { StringUtils.isNotEmpty(it) }
                // Show the label of the matching classification code, falling back to the raw value
                val selectedLabel = classificationCodes?.find { it.classificationCode == selectedValue }?.let {
                    // A stored value with no matching code is shown as its raw text.
                    com.zoho.invoice.modules.item.create.common.BaseItemFragment.formatClassificationCode(it)
                } ?: selectedValue

                val data = Bundle().apply {
                    putString("title", prefHSNOrSAC.fieldName ?: "")
                    putStringArrayList(AppConstants.dataKey, displayList)
                    putString("selectedFilter", selectedLabel)
                    putString("entity", "item_code_values")
                    putBoolean("is_custom_entries_allowed", prefHSNOrSAC.canAllowCreation)
                    putBoolean("is_multi_line_allowed", true)
                }
                // The spinner opens on the parent fragment manager; how its choice comes back is
                // handled elsewhere.
                CommonSpinnerBottomSheet(null).apply {
                    arguments = data
                }.show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
            }
            8 -> {
                val receivePaymentBottomSheetFragment = target as ReceiveToBillBottomSheetFragment
                // While the label reads the "select all" string, true is passed; any other label
                // passes false.
                val isSelectAllSelected = receivePaymentBottomSheetFragment.binding?.selectAll?.selectAllText?.text == receivePaymentBottomSheetFragment.getText(R.string.zb_select_all)
                receivePaymentBottomSheetFragment.selectAll(isSelectAllSelected)
            }
            9 -> (target as GalleLiaFragment).onPositionSelected()
            // This closes the whole host activity, not just the fragment.
            10 -> (target as CardPaymentFragment).mActivity.finish()
            11 -> {
                val fragment = target as RecordPaymentFragment
                val args = Bundle().apply {
                    putString("tax_id", fragment.mPresenter.paymentDetails?.tax_id)
                    putString("tax_registration_no", fragment.mPresenter.paymentDetails?.gst_no)
                    putString("tax_treatment", fragment.mPresenter.paymentDetails?.gst_treatment)
                }
                val previousBottomSheet = fragment.childFragmentManager.findFragmentByTag("contact_tax_fragment")
                // A new tax sheet opens only if none exists under the tag or the existing one is
                // not visible, so repeated taps do not stack sheets.
                if (previousBottomSheet == null || previousBottomSheet.isVisible.not()) {
                    TaxUpdateBottomSheet().apply {
                        arguments = args
                    }.show(fragment.childFragmentManager, "contact_tax_fragment")
                }
            }
            else -> {
                val presenter = target as ExitConfirmationPresenter
                val alertDialog = AlertDialog.Builder(presenter.mActivity).setMessage(presenter.mActivity.getString(R.string.zb_registration_number_info)).create()
                // The OK button uses ButtonClickListener, so that listener decides what happens on
                // tap.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, presenter.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // show throws BadTokenException when the activity window is no longer valid;
                // catching it means the click then shows nothing.
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }
}
