/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer action, and onClick casts the target to the type that action expects and
 * calls into it. Most actions forward straight to a method on the target or start an activity,
 * while a few build dialogs or hand results back through the fragment manager. Instances hold no
 * state beyond the two constructor values, so one listener always performs the same action on the
 * same target.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.apptics.appupdates.AppticsDialogClickListener
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.modules.common.list.EntityItemDecoration
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TdsTcsTaxDialogHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.UnpaidInvoicesHandler
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.AddMileageRate
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.invoice.ui.preferences.EstimatePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.util.DemoModeState
import app.listeners2.StatementDialogFragment
import app.authorize.setup.TwoCheckoutSetupFragment
import stripe.setup.StripeSetupFragment
import analytics.ModuleNavigator
import autocomplete2.AutocompleteDialogFragment
import dashboard.BusinessDashboardFragment
import ui.exchange.RefundFragment
import ui.exchange.ExchangeRateSelectionListener
import ui.listeners.FragmentClickListener
import validation.MissingTagError
import validation.TagValidationFailed
import validation.TagValidationPassed

/**
 * Click listener shared by several screens; [action] selects what a click on [target] does.
 */
class ClickDispatcher7(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Each branch casts target to its own type, so a target that does not match the action throws
     * ClassCastException. Any action outside 0 to 18, negatives included, falls to the last branch
     * and is treated as a StripeSetupFragment.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as TaxSettingsFragment).showInfoDialog(view)
            1 -> {
                val f = target as StatementDialogFragment
                // The picker gets the target date text view plus the current date text, read as a
                // plain string or null when any binding link is missing.
                DatePickerHelper.showDatePicker(f.binding?.targetDateLayout?.dateText, f.mActivity, f.binding?.currentDateLayout?.dateText?.text?.toString())
                // Assigning the callback replaces whichever callback DatePickerHelper held before,
                // so the most recently clicked fragment receives the picked date.
                DatePickerHelper.callback = f
            }
            2 -> (target as OtherAppOrganizationsActivity).openCreateOrg(true)
            3 -> (target as ListFragment).updateProgressBar(true)
            4 -> {
                val fragment = target as ListMoreActionsFragment
                fragment.startActivity(Intent(fragment.context, ContactPreferencesActivity::class.java))
            }
            5 -> (target as ContactCreateFragment).handleClick(view)
            6 -> {
                val f = target as TelriFenFragment
                val state = f.getViewModel().uiState.value
                val st = f.getViewModel().uiState.value
                // The first mandatory tag without a selected value fails the validation
                val mandatoryCheck = st.reportingTags.find { it.isMandatory && st.selectedTagsMap[it.tagId] == null }
                when (val event = if (mandatoryCheck != null) TagValidationFailed(MissingTagError(mandatoryCheck.tagName)) else TagValidationPassed) {
                    is TagValidationFailed -> {
                        val dialog = AlertDialog.Builder(f.mActivity).setMessage(String.format(f.getString(R.string.zb_reporting_tag_not_filled_alert), event.error.tagName)).create()
                        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, f.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        // BadTokenException is raised when the dialog's window token is no longer
                        // valid, such as when the activity is finishing; catching it means the
                        // alert is simply not shown.
                        try {
                            dialog.show()
                        } catch (ignore: WindowManager.BadTokenException) {
                        }
                    }
                    is TagValidationPassed -> {
                        // The result goes out under the "reporting_tags" key before dismiss, so a
                        // listener registered on the activity's fragment manager receives the
                        // selected tag values as the fragment closes.
                        f.mActivity.supportFragmentManager.setFragmentResult("reporting_tags", bundleOf("reporting_tags_props" to ReportingTagsProps(state.selectedTagsMap.values.toList())))
                        f.dismiss()
                    }
                }
            }
            7 -> {
                val fragment = target as SettingsFragment
                fragment.startActivity(Intent(fragment.mActivity, GeneralPreferenceActivity::class.java))
            }
            8 -> {
                val t = target as BaseTransactionsFragment
                val mActivity = t.mActivity
                val name = t.presenter.contactDetails?.contact_name
                val handler = UnpaidInvoicesHandler(mActivity, name)
                // The handler is stored on the fragment before its view exists, and the inflated
                // view is then attached to it, so code that reaches the handler through the
                // fragment can later find the sheet's views.
                t._itemHandler = handler
                val sharedPrefs = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                BuildConfig.APPLICATION_ID == "com.example.otherapp"
                val theme = sharedPrefs.getString("app_theme", "grey_theme")
                // Only "bankbiz_theme" selects the Bankbiz style; any other stored value,
                // including the default when the key is missing, gets the grey transparent style.
                val themeRes = if (theme == "bankbiz_theme") {
                    R.style.Bankbiz_Theme_For_Bottom_Sheet
                } else {
                    theme == "grey_theme"
                    R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                }
                val bottomSheetDialog = BottomSheetDialog(mActivity, themeRes)
                bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, mActivity))
                val createView = LayoutInflater.from(mActivity).inflate(R.layout.unpaid_invoices_layout, null)
                handler._view = createView
                // Inflating with a null parent means the sheet supplies the layout params; each
                // lookup below is null-checked, so a missing view is skipped instead of failing.
                if (createView != null) bottomSheetDialog.setContentView(createView)
                val customerName = handler._view?.findViewById<TextView>(R.id.customer_name)
                if (customerName != null) {
                    customerName.text = name
                }
                val title = handler._view?.findViewById<TextView>(R.id.title)
                if (title != null) {
                    title.text = mActivity.getString(R.string.unpaid_invoices)
                }
                val invoiceList = handler._view?.findViewById<RecyclerView>(R.id.unpaid_invoices_list)
                if (invoiceList != null) {
                    invoiceList.setHasFixedSize(true)
                    invoiceList.setLayoutManager(LinearLayoutManager(invoiceList.context))
                    invoiceList.addItemDecoration(EntityItemDecoration(invoiceList.context, false))
                }
                val close = handler._view?.findViewById<ImageView>(R.id.close)
                if (close != null) {
                    close.setOnClickListener(FragmentClickListener(bottomSheetDialog, 10))
                }
                // The sheet is shown first and filled afterwards. Invoices already held by the
                // presenter fill the list at once, while a null or empty list sends request 558
                // with the contact's id in the parameters.
                bottomSheetDialog.show()
                val unpaidInvoices = t.presenter.invoiceList
                if (unpaidInvoices != null && unpaidInvoices.isNotEmpty()) {
                    t.updateInvoiceList()
                } else {
                    val presenter = t.presenter
                    // The result of a_2.e is passed unchanged as the request's additionalParams.
                    val requestParams = androidx.browser.browseractions.a_2.e("&customer_id=", presenter.contactDetails?.contact_id, "&status=unpaid&formatneeded=true")
                    presenter.mAPIRequestController.sendRequest(558, additionalParams = requestParams)
                }
            }
            9 -> (target as TdsTcsTaxDialogHandler).showHelpDialog(view)
            10 -> (target as OtherDetailsFragment).getViewModel().sendEvent("push_to_irp", "")
            11 -> {
                val rate = target as AddMileageRate
                // The listener comes from the activity's contactDetailsListener, so the choice
                // between the leave and stay buttons is handled there.
                DialogUtils.showAlertDialogWithResIds(rate, "", rate.getString(R.string.zb_exit_confirmation_message), R.string.zb_leave, R.string.zb_stay, rate.contactDetailsListener, null)
            }
            12 -> (target as GeneralPreferenceActivity).apply {
                // The demo flag is read from SharedPreferences only while DemoModeState.keyChain
                // is null and is then cached there, defaulting to false when no value is stored;
                // later clicks reuse the cached value.
                if (DemoModeState.keyChain == null) {
                    DemoModeState.keyChain = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
                }
                if (DemoModeState.keyChain!!) {
                    showDemoSignupSheet()
                } else {
                    startActivity(Intent(this, EstimatePreferencesActivity::class.java))
                }
            }
            13 -> {
                val fragment = target as RefundFragment
                // The exchange rate falls back to an empty string when refundDetails or its rate
                // is null, and the currency code is passed through as it is.
                ExchangeRateDialog.showExchangeRateDialog(fragment.mActivity, fragment.mPresenter.refundDetails?.exchange_rate ?: "", fragment.mPresenter.refundDetails?.currency_code, false)
                // Setting the listener after showing the dialog makes this refund fragment the one
                // that receives the chosen rate.
                ExchangeRateDialog.listener = ExchangeRateSelectionListener(fragment)
            }
            14 -> (target as ItemCreateFragment).setBarcodeValue("upc_scan")
            15 -> (target as AutocompleteDialogFragment).dismiss()
            // Here target is any two-argument function, called with the "batches" key and the
            // clicked view.
            16 -> (target as Function2<Any?, Any?, *>).invoke("batches", view)
            17 -> ModuleNavigator.navigateToModule(null, "purchase_order", target as BusinessDashboardFragment)
            18 -> (target as TwoCheckoutSetupFragment).onButtonClick()
            else -> {
                val f = target as StripeSetupFragment
                // AppticsDialogClickListener receives the fragment together with the code 7, and
                // the final false is passed through to showAlertDialogWithResIds.
                DialogUtils.showAlertDialogWithResIds(f.mActivity, f.getString(R.string.zb_disable_stripe_heading), f.getString(R.string.online_paymentgateway_delete_paymentgateway), R.string.button_ok, R.string.zohoinvoice_android_common_cancel, AppticsDialogClickListener(f, 7), null, false)
            }
        }
    }
}
