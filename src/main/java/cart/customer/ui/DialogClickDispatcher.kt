/*
 * Handles dialog button clicks for several screens through one DialogInterface.OnClickListener.
 * caseIndex picks the branch and fixes the type that receiver is cast to, and a mismatch throws
 * ClassCastException. The dialog and the button index are both ignored, so every button wired to
 * one instance does the same thing. Indexes 0 to 5 have their own branches, and any other value is
 * handled as the vendor fund transfer case.
 */
package cart.customer.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import cart.customer.viewModel.RetailCxCreationUiState
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.invoice.util.InvoiceUtil

class DialogClickDispatcher(
    val receiver: Any?,
    val caseIndex: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface?, p2: Int) {
        when (this.caseIndex) {
            0 -> {
                val sheet = this.receiver as CustomerCreationBS
                val state = sheet.viewModel.mutableUiState
                // Clear the API error while keeping the rest of the state
                while (true) {
                    val value = state.value
                    val custom = value as RetailCxCreationUiState
                    if (state.compareAndSet(
                            expect = value,
                            update = custom.copy(
                                apiState = custom.apiState.copy(
                                    errorState = null,
                                    isLoading = custom.apiState.isLoading
                                )
                            )
                        )
                    ) {
                        break
                    }
                }
            }

            1 -> {
                val dialog = this.receiver as AlertDialog
                dialog.dismiss()
            }

            2 -> {
                val fragment = this.receiver as OrganizationProfileFragment
                // Loading is shown before the request is sent, so the screen reflects the pending
                // call.
                fragment.setLoading(true, false)
                val presenter = fragment.mPresenter
                presenter.mAPIRequestController.sendRequest(130, "")
            }

            3 -> {
                val fragment = this.receiver as BaseTransactionsFragment
                val view = fragment.attachmentBinding?.addressView
                fragment.openContactAddressSheet(view)
            }

            4 -> {
                val customFieldScreen = this.receiver as AddDataTypeCustomField
                customFieldScreen.showProgressBar(true)
                val apiController = customFieldScreen.apiController
                val customField = customFieldScreen.customField
                val fieldName = customField?.fieldName
                val entity = customFieldScreen.entity
                // For an entity of invoice this builds &entity=invoice, which is sent as the extra
                // parameter alongside the field name.
                val entityParam = "&entity=" + entity
                apiController.sendRequest(280, "${fieldName}", entityParam)
            }

            5 -> {
                val context = this.receiver as Context
                TrackingUtils.trackEvent("trial_extent_request", "settings")
                // The two values fill the string's placeholders in order: first the app name, then
                // the stored login id. If no login id is saved, an empty string is used.
                val args = arrayOf<Any?>(
                    context.getString(R.string.app_name),
                    context.getSharedPreferences("ServicePrefs", 0).getString("login_id", "")
                )
                val string = context.getString(
                    R.string.zohofinance_trial_extend_request,
                    *args
                )
                // Global domains and any domain that matches neither test both use
                // app_sales_email. Only the single listed domain gets the EU sales address.
                val appEuSalesEmail = if (DensityUtils.isGlobalDomain(context)) {
                    context.getString(
                        R.string.app_sales_email
                    )
                } else if (DensityUtils.getDomain() == "eu-datacenter.example") {
                    context.getString(
                        R.string.app_eu_sales_email
                    )
                } else {
                    context.getString(
                        R.string.app_sales_email
                    )
                }
                InvoiceUtil.sendFeedbackIntent(
                    context,
                    "",
                    string,
                    appEuSalesEmail
                )
            }

            else -> {
                // Opens LineItemActivity to add or edit a bank account for the activity's current
                // entity. The result returns to this activity's onActivityResult with request code
                // 101.
                val activity = this.receiver as VendorFundTransferActivity
                val intent = Intent(
                    activity,
                    LineItemActivity::class.java
                )
                val bundle = androidx.compose.foundation.contextmenu.t.a("action", "add_edit_bank_account")
                val mPstr = activity.mPstr
                // The entity id comes from the activity's mPstr, so the new screen works on the
                // same entity.
                bundle.putString("entity_id", mPstr.entityId)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, 101)
            }
        }
    }
}
