/*
 * Dispatches one click to one of many screen actions, picked by an integer code fixed when the
 * listener is built. The listener holds only the target object and the code. Each branch casts the
 * target to the type it expects, then reads that object's fields, writes results back into it,
 * posts fragment results, sends API requests, or opens dialogs, sheets and tooltips. Codes 0 to 23
 * each have their own branch, and any other code goes to the cash amount branch. A target that
 * does not match its code's type throws ClassCastException on the first click.
 */
package listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.k
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.assetprice.ui.AssetPriceEditFragment
import app.dialogs.AttachmentDownloadHandler
import cart.moreAction.CartActionsFragment
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.apptics.appupdates.AppticsAppUpdateAlertFragment
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.appupdates.AppticsDialogClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.RetainerInvoicePreferencesActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import common.data.model.paymentTender.PaymentTender
import org.json.JSONObject
import app.sheets.PanBottomSheet
import payments.ui.RetailCashAmountFragment
import payments.ui.SaleCreationProcessingFragment
import app.listeners2.StatementDialogFragment
import app.listeners.TaxSettingsFragment

// Shared click listener: [type] selects the action that is run on [value].
class CurrencyRowContent(@JvmField val value: Any?, @JvmField val type: Int) : View.OnClickListener {

    /**
     * Every branch unchecked-casts value, so the code and the object handed to the constructor
     * must agree; nothing is checked before the cast.
     */
    override fun onClick(view: View) {
        // The else branch catches every code outside 0..23, so a wrong code runs the cash amount
        // logic rather than doing nothing.
        when (type) {
            0 -> {
                // All the behaviour for code 0 lives in TaxSettingsFragment.handleClick; this
                // branch only forwards the fragment.
                TaxSettingsFragment.handleClick(value as TaxSettingsFragment)
            }

            1 -> {
                val fragment = value as AssetPriceEditFragment
                // The fragment result is posted and the dialog closed only when
                // StringUtils.isValidInput accepts the note input. Otherwise focus moves back to
                // the field and the cost price error shows on it.
                if (StringUtils.isValidInput(fragment.binding?.noteInput?.text, true)) {
                    val arguments = fragment.arguments
                    // A missing arguments bundle or a missing "index" key both give index 0.
                    val index = arguments?.getInt("index", 0) ?: 0
                    // The formatted price is the currency symbol followed by assetPrice's string
                    // form, for example symbol "$" and price 12.5 give "$12.5".
                    val formattedAssetPrice = "${PreferenceUtil.getCurrencySymbol(fragment.mActivity)}${fragment.assetPrice}"
                    val bundle = bundleOf("index" to Integer.valueOf(index), "asset_price" to fragment.assetPrice, "asset_price_formatted" to formattedAssetPrice)
                    // The parent fragment manager must have a listener on "asset_price_details";
                    // the raw price, its formatted text and the index all travel in one bundle.
                    fragment.parentFragmentManager.setFragmentResult("asset_price_details", bundle)
                    fragment.dismiss()
                } else {
                    fragment.binding?.noteInput?.requestFocus()
                    fragment.binding?.noteInput?.error = fragment.getString(R.string.zb_cost_price_error_message)
                }
            }

            2 -> {
                // Popping the parent's back stack is the whole close action; no result is sent
                // back.
                val parentFragmentManager = (value as CartActionsFragment).parentFragmentManager
                parentFragmentManager.popBackStack()
            }

            3 -> {
                val fragment = value as StatementDialogFragment
                // reportType is set before the download starts, so the request built by the
                // download handler runs with "preview".
                fragment.mPresenter.reportType = "preview"
                // The download handler is created once and kept on the fragment, so repeat clicks
                // reuse it and its listener is wired only the first time.
                if (fragment.attachmentDownloadHandler == null) {
                    val downloadHandler = AttachmentDownloadHandler(fragment)
                    fragment.attachmentDownloadHandler = downloadHandler
                    downloadHandler.listener = fragment
                }
                // The safe call cannot skip here, because the handler was assigned just above if
                // it was null.
                fragment.attachmentDownloadHandler?.startDownload()
            }

            4 -> {
                val fragment = value as AppticsAppUpdateAlertFragment
                fragment.dismiss()
                // Inclusive pop removes the "appUpdateAlert" entry itself along with anything
                // pushed above it.
                fragment.requireActivity().supportFragmentManager.popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The update is marked ignored before the IGNORE_CLICKED stat is sent with that
                // update's id.
                AppticsInAppUpdates.ignoreUpdate()
                AppticsInAppUpdates.sendStats(fragment.updateData.updateId, AppticsInAppUpdates.AppticsInAppUpdateStats.IGNORE_CLICKED)
            }

            5 -> {
                (value as AutocompleteFieldController).actionListener?.onAction()
            }

            6 -> {
                val activity = value as OtherAppOrganizationsActivity
                // The clicked view's tag must hold an Int position into orgList. A null orgList or
                // a null entry at that position leaves the organization unchanged.
                val tag = view.tag as Int
                val orgDetails = activity.orgList?.get(tag)
                if (orgDetails != null) {
                    activity.switchOrganization(orgDetails)
                }
            }

            7 -> {
                val mDetailsSubModulePresenter = (value as DetailsSubModuleFragment).mDetailsSubModulePresenter
                // A perPage of 3 is taken as a short preview. The first tap raises it to 50 and
                // refetches without changing pageNumber, and later taps add one to pageNumber, for
                // example 1 to 2, and fetch again.
                if (mDetailsSubModulePresenter.perPage == 3) {
                    mDetailsSubModulePresenter.perPage = 50
                    mDetailsSubModulePresenter.fetchPage()
                } else {
                    // This path leaves perPage at its current value, so each further page is
                    // fetched at 50 rows once the preview has been expanded.
                    mDetailsSubModulePresenter.pageNumber = mDetailsSubModulePresenter.pageNumber + 1
                    mDetailsSubModulePresenter.fetchPage()
                }
            }

            8 -> {
                (value as ListFragment).showEWayBillFilterSheet()
            }

            9 -> {
                (value as ListMoreActionsFragment).selectClassicView()
            }

            10 -> {
                val fragment = value as ContactCreateFragment
                // The help text puts the customer or vendor label into one shared string, chosen
                // by the presenter's isCustomer().
                val contactType = fragment.getString(if (fragment.mPresenter.isCustomer()) R.string.zb_customer else R.string.zb_vendor)
                val message = fragment.getString(R.string.zb_customer_display_name_help_text, contactType)
                val mActivity = fragment.mActivity
                val dialog = AlertDialog.Builder(mActivity).setMessage(message).create()
                dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // show() can throw BadTokenException when the activity window is no longer valid;
                // catching it means the click does nothing instead of crashing.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }

            11 -> {
                val fragment = value as ContactPersonFragment
                // The exit confirmation gets an AppticsDialogClickListener built with this
                // fragment and code 2, which handles the user's choice.
                fragment.mActivity.showExitConfirmationDialog(AppticsDialogClickListener(fragment, 2))
            }

            12 -> {
                val fragment = value as TaxOverrideFragment
                // The current uiState value is read once, so the result holds the taxes as they
                // stand at the moment of the click.
                val taxOverrideState = fragment.viewModel.uiState.value
                val supportFragmentManager = fragment.mActivity.supportFragmentManager
                val bundle = bundleOf("taxBreakdown" to ArrayList(taxOverrideState.taxes.values))
                // The result goes through the activity's support fragment manager rather than the
                // parent fragment manager, so the "taxOverrideFragment" listener has to be
                // registered there. The map values are copied into an ArrayList so the bundle
                // carries a plain list.
                supportFragmentManager.setFragmentResult("taxOverrideFragment", bundle)
                fragment.dismiss()
            }

            13 -> {
                val fragment = value as SettingsFragment
                fragment.runOrShowDemoSignup { k(fragment, 13).invoke() }
            }

            14 -> {
                val fragment = value as BaseTransactionsFragment
                // A null transactionDetails or taxBasisType is still put in the bundle as a null
                // value under "tax_basis_type".
                val taxBasisType = fragment.presenter.transactionDetails?.taxBasisType
                val vatBasisBottomSheet = VatBasisBottomSheet()
                vatBasisBottomSheet.arguments = bundleOf("tax_basis_type" to taxBasisType)
                // The sheet is shown in the child fragment manager, so it belongs to this
                // transaction fragment.
                vatBasisBottomSheet.show(fragment.childFragmentManager, "tax_basis_type_bottom_sheet")
            }

            15 -> {
                val handler = value as TdsTcsTaxDialogHandler
                val mActivity = handler.activity
                val bindingHolder = handler.bindingHolder
                // isValid becomes true only when every check below passes in order: tax name, tax
                // rate, tax type, then tax factor when its layout is visible. The first failing
                // check reports its error and stops the rest.
                var isValid = false
                // A null or blank name fails and puts the error on the name field.
                if (!bindingHolder?.taxNameInput?.text.isNullOrBlank()) {
                    // The rate must be non-empty and also pass StringUtils.isValidInput with
                    // false; either failure marks the rate field.
                    if (!bindingHolder?.taxRateInput?.text.isNullOrEmpty() && StringUtils.isValidInput(bindingHolder?.taxRateInput?.text, false)) {
                        // Spinner position 0 is the placeholder, so a position of 0 or a missing
                        // spinner counts as no type chosen.
                        if ((bindingHolder?.taxTypeSpinner?.selectedItemPosition ?: 0) > 0) {
                            // The tax factor choice is required only while its layout is visible.
                            // With no binding holder the check is skipped and the form passes.
                            if (!(bindingHolder != null && bindingHolder.taxFactorLayout.visibility == View.VISIBLE)) {
                                isValid = true
                            } else if ((bindingHolder?.taxFactorSpinner?.selectedItemPosition ?: 0) > 0) {
                                isValid = true
                            } else {
                                // The tax factor prompt puts the factor label into the shared
                                // select-a-choice string.
                                val message = mActivity.getString(R.string.select_a_choice, mActivity.getString(R.string.zb_tax_factor))
                                val dialog = AlertDialog.Builder(mActivity).setMessage(message).create()
                                dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                }
                            }
                        } else {
                            // The warning text depends on isTds: the tax type warning for TDS, the
                            // nature-of-collection prompt otherwise.
                            val dialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(if (handler.isTds) R.string.zb_select_tax_type_warning else R.string.zb_select_nature_of_collection)).create()
                            dialog.setButton(-1, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                            }
                        }
                    } else {
                        // requestFocusFromTouch is used so focus moves to the rate field even when
                        // the device is in touch mode.
                        bindingHolder?.taxRateInput?.setError(mActivity.getString(R.string.zb_valid_tax_rate_message))
                        bindingHolder?.taxRateInput?.requestFocusFromTouch()
                    }
                } else {
                    bindingHolder?.taxNameInput?.setError(mActivity.getString(R.string.zb_enter_tax_name_error))
                    bindingHolder?.taxNameInput?.requestFocus()
                }
                // After validation the form values are copied into the handler's tax object. With
                // a null tax nothing is copied, and no request is sent either.
                if (isValid) {
                    val tax = handler.tax
                    if (tax != null) {
                        tax.tax_name = bindingHolder?.taxNameInput?.text?.toString()
                        tax.tax_percentage = bindingHolder?.taxRateInput?.text?.toString()?.toDoubleOrNull()
                        // The first spinner entry is a placeholder, so the list index is one less.
                        val itemPosition = (bindingHolder?.taxTypeSpinner?.selectedItemPosition ?: 0) - 1
                        // The Version.mx build takes the type from taxSpecificValues and every
                        // other version from taxRateDetailsList. An index beyond the list gives
                        // null through getOrNull.
                        val taxSpecificType = if (handler.version == Version.mx) {
                            handler.taxSpecificValues?.getOrNull(itemPosition)?.value
                        } else {
                            handler.taxRateDetailsList?.getOrNull(itemPosition)?.tax_specific_type
                        }
                        tax.tax_specific_type = taxSpecificType
                        val taxType: String
                        if (handler.isTds) {
                            // For TDS the left spinner picks from output accounts and the right
                            // spinner from input accounts. The input account goes to
                            // purchase_tax_account_id on mx and to tds_payable_account_id
                            // elsewhere.
                            tax.tax_account_id = handler.tdsTcsAccountList?.output_accounts_list?.getOrNull(bindingHolder?.leftAccountSpinner?.selectedItemPosition ?: 0)?.account_id
                            val accountId = handler.tdsTcsAccountList?.input_accounts_list?.getOrNull(bindingHolder?.rightAccountSpinner?.selectedItemPosition ?: 0)?.account_id
                            if (handler.version == Version.mx) {
                                tax.tax_factor = handler.taxRegimeTaxFactors?.getOrNull(bindingHolder?.taxFactorSpinner?.selectedItemPosition ?: 0)?.value
                                tax.purchase_tax_account_id = accountId
                            } else {
                                tax.tds_payable_account_id = accountId
                            }
                            taxType = "tds_tax"
                        } else {
                            // TCS uses the spinners the other way round: right picks the output
                            // account and left picks the input account, which becomes
                            // tcs_receivable_account_id.
                            tax.tax_account_id = handler.tdsTcsAccountList?.output_accounts_list?.getOrNull(bindingHolder?.rightAccountSpinner?.selectedItemPosition ?: 0)?.account_id
                            tax.tcs_receivable_account_id = handler.tdsTcsAccountList?.input_accounts_list?.getOrNull(bindingHolder?.leftAccountSpinner?.selectedItemPosition ?: 0)?.account_id
                            taxType = "tcs_tax"
                        }
                        tax.tax_type = taxType
                    }
                }
                // The request is built from the tax object after the copy step above, so it
                // carries the values just typed.
                if (isValid) {
                    val tax = handler.tax
                    if (tax != null) {
                        val params = tax.constructTDSTCSTaxJsonString(handler.version)
                        // Entity choice: TDS on mx sends "tds_autocomplete_tax", TDS elsewhere
                        // sends "tds_tax", and TCS always sends "tcs_tax".
                        val entity = if (handler.isTds) (if (handler.version == Version.mx) "tds_autocomplete_tax" else "tds_tax") else "tcs_tax"
                        params["entity"] = entity
                        val mAPIRequestController = handler.apiController
                        if (mAPIRequestController != null) {
                            val taxId = tax.tax_id ?: ""
                            // Request code 23 is sent with the tax id, or an empty string when
                            // tax_id is null, plus the format flag and the built params.
                            ApiRequestHelper.sendRequest(mAPIRequestController, 23, taxId, "&formatneeded=true", dataHash = params)
                        }
                        // The loading indicator is turned on for any valid form with a tax object,
                        // whether or not an API controller was present to send the request.
                        handler.setLoadingVisible(true)
                    }
                }
            }

            16 -> {
                val fragment = value as AddLineItemFragment
                if (fragment.mPresenter.isUnitConversionApplicable()) {
                    val findFragmentByTag = fragment.childFragmentManager.findFragmentByTag("item_unit_conversions_fragment")
                    // A unit conversions sheet is opened only when no fragment with this tag
                    // exists or the existing one is hidden, so a double tap does not stack two
                    // visible sheets.
                    if (findFragmentByTag == null || !findFragmentByTag.isVisible) {
                        val bundle = Bundle()
                        bundle.putString("unit_conversion_id", fragment.mPresenter.lineItem?.unit_conversion_id)
                        bundle.putString("unit_id", fragment.mPresenter.lineItem?.base_unit_id)
                        bundle.putString("unit_group_id", fragment.mPresenter.lineItem?.unit_group_id)
                        val unitConversionsFragment = ItemUnitConversionsFragment()
                        unitConversionsFragment.arguments = bundle
                        unitConversionsFragment.show(fragment.childFragmentManager, "item_unit_conversions_fragment")
                    }
                }
            }

            17 -> {
                val fragment = value as OtherDetailsFragment
                val mActivity = fragment.mActivity
                val appName = fragment.getString(R.string.app_name)
                // The compliance text puts the app name into its message. Its learn more and
                // cancel buttons are handled by an AppticsDialogClickListener built with this
                // fragment and code 4.
                DialogUtils.showAlertDialogWithResIds(
                    mActivity, "", fragment.getString(R.string.zb_address_compliance, appName),
                    R.string.zb_learn_more, R.string.zohoinvoice_android_common_cancel,
                    AppticsDialogClickListener(fragment, 4), null
                )
            }

            18 -> {
                (value as InviteUserFragment).mPresenter.onMenuItemClick(0)
            }

            19 -> {
                val text = value as String
                // Here value is the tooltip text itself, not a screen. The balloon is drawn above
                // the clicked view with its arrow aligned to the anchor, closes by itself after
                // 5000 ms or on an outside touch, and is replaced if shown again. Being
                // non-focusable, it leaves the screen behind it able to take input.
                Balloon.Builder(view.context)
                    .setText(text)
                    .setTextSize(14.0f)
                    .setTextColorResource(R.color.white)
                    .setBackgroundColorResource(R.color.black)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setArrowSize(5)
                    .setPaddingHorizontal(7)
                    .setPaddingVertical(4)
                    .setMarginHorizontal(7)
                    .setCornerRadius(7.0f)
                    .setAlpha(1.0f)
                    .setAutoDismissDuration(5000L)
                    .setDismissWhenTouchOutside(true)
                    .setDismissWhenShowAgain(true)
                    .setFocusable(false)
                    .build()
                    .showAlignTop(view)
            }

            20 -> {
                val activity = value as GeneralPreferenceActivity
                // The demo flag is read from the private "DemoPrefs" preferences only while
                // DemoModeState.isDemoMode is null. After that the cached value is used and the
                // preference is not read again here.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
                }
                // The non-null assertion holds because the branch above has just filled a null
                // flag with the stored value, which defaults to false.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, RetainerInvoicePreferencesActivity::class.java))
                }
            }

            21 -> {
                (value as ItemCreateFragment).setBarcodeValue("ean_scan")
            }

            22 -> {
                val sheet = value as PanBottomSheet
                val panBottomSheetPresenter = sheet.presenter
                if (panBottomSheetPresenter != null) {
                    // The typed text is stored in the presenter first, so the checks below and the
                    // request read the same value.
                    panBottomSheetPresenter.panNumber = sheet.binding?.panNumberInput?.text?.toString()
                }
                val panNumber = sheet.presenter?.panNumber
                // Null, empty and malformed numbers all fall through to the same field error below
                // the if blocks.
                if (panNumber != null && StringUtils.isNotEmpty(panNumber)) {
                    val panNumberToCheck = sheet.presenter?.panNumber
                    // The pattern needs exactly five capital letters, four digits and one capital
                    // letter, for example "ABCDE1234F" passes while "ABCD1234F" or "abcde1234f"
                    // fails.
                    if (panNumberToCheck != null && Regex("[A-Z]{5}[0-9]{4}[A-Z]").matches(panNumberToCheck)) {
                        val mPresenter = sheet.presenter
                        if (mPresenter != null) {
                            val jsonObject = JSONObject()
                            jsonObject.put("pan_no", mPresenter.panNumber)
                            val params = HashMap<String, Any>()
                            params["json"] = jsonObject.toString()
                            val contactId = mPresenter.contactId ?: ""
                            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 445, contactId, "&formatneeded=true", dataHash = params)
                            mPresenter.mView?.showProgressBar(true)
                        }
                        // Returning here skips the error lines below. It happens even when the
                        // presenter turned out to be null and no request was sent.
                        return
                    }
                }
                sheet.binding?.panNumberInput?.error = sheet.getString(R.string.zb_pan_number_error_message)
                sheet.binding?.panNumberInput?.requestFocus()
            }

            23 -> {
                // value must be a two-argument function. It is called with the "storages" label
                // and the clicked view, and its return value is ignored.
                @Suppress("UNCHECKED_CAST")
                (value as Function2<Any?, Any?, *>).invoke("storages", view)
            }

            else -> {
                // Reached for any code other than 0 to 23, so value must then be a
                // RetailCashAmountFragment.
                val fragment = value as RetailCashAmountFragment
                val mActivity = fragment.mActivity
                val amountInput = fragment.binding?.amount
                // The keyboard is hidden from the amount field when the binding exists, or else
                // from whatever view has focus. With neither, the keyboard step is skipped.
                val currentFocus = if (amountInput == null) mActivity.currentFocus else amountInput
                if (currentFocus != null) {
                    val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    // Hiding through the input method and also setting SOFT_INPUT_STATE_HIDDEN
                    // keeps the keyboard closed both now and when the window next gets focus. This
                    // happens before the amount check, so it runs on valid and invalid amounts
                    // alike.
                    mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                val amount = StringUtils.parseAmount(fragment.binding?.amount?.text?.toString())
                // A typed amount equal to the total passes. With a total of 250, typing 300 goes
                // on and 200 shows the error toast. addPayment is always given totalAmount, never
                // the typed amount.
                if (amount >= fragment.totalAmount) {
                    if (fragment.invoiceViewModel.addPayment(fragment.totalAmount, fragment.selectedTender.value as PaymentTender, null, null)) {
                        SaleCreationProcessingFragment().show(fragment.requireActivity().supportFragmentManager, "retail_sale_creation_fragment")
                    } else {
                        // When addPayment returns false, a "pop_back" result goes to the parent
                        // instead of opening the processing sheet.
                        fragment.parentFragmentManager.setFragmentResult("pop_back", bundleOf())
                    }
                } else {
                    InvoiceUtil.showToast(fragment.mActivity, fragment.getString(R.string.zb_invalid_amount_error))
                }
            }
        }
    }
}
