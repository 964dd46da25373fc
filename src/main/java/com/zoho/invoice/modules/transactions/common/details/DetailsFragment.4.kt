package com.zoho.invoice.modules.transactions.common.details

import address.AddressView
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import app.transaction.irn.AssociateIrnBottomSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.menu.ContactDetailsPagerAdapter
import app.network4.BillReconciledDetailsSheet
import tooltip.TooltipBalloon

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView,
        AttachmentListener, AddressView.SerialNumberSelectionListener, TaxDialogHandler.OnTaxDialogListener,
        EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.Listener,
        TooltipBalloon.TooltipListener {

    val lazyValue: Lazy<*>

    lateinit var mPresenter: DetailsPresenter

    var isLoading = false

    var isDataLoaded = false

    val activityLauncher: ActivityResultLauncher<Intent>

	fun convertToInvoice(isProgressive: Boolean, customer: Customer?) {
		// When conversion is allowed, a sheet shows the totals first, with a missing total or
		// balance sent as 0.0. With null details nothing happens. Otherwise invoice creation opens
		// directly.
		if (mPresenter.canConvert(isProgressive)) {
			val details = mPresenter.details
			if (details != null) {
				val args = Bundle()
				args.putString("total_formatted", details.total_formatted)
				args.putDouble("total_unformatted", details.total ?: 0.00)
				args.putString("balance_formatted", details.unInvoicedAmountFormatted)
				args.putDouble("balance_unformatted", details.unInvoicedAmount ?: 0.00)
				val progressiveInvoiceBS = ConvertToProgressInvFragment().apply {
					arguments = args
				}
				progressiveInvoiceBS.show(childFragmentManager, null)
			}
		} else {
			launchForResult(buildTransactionArgs(isProgressive, customer), "invoices", 68)
		}
	}

	override fun dismissDialog() {
        // childFragmentManager throws when the fragment is not attached, so the update is skipped
        // then.
        if (isAdded) {
			(childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.updateCanSendInMail(mPresenter.details?.can_send_in_mail ?: false)
        }
    }

    override fun setEditable(isEditable: Boolean) = applyEditableState(2, this, isEditable)

    override fun onTooltipsEmpty() { }

    override fun onEditModeChanged(editModeOn: Boolean) {
        // The flag is sent both as a query string and in the data map.
        val data = "&can_send_in_mail=$editModeOn"
        val dataMap = HashMap<String, Any>().also { it["can_send_in_mail"] = editModeOn }
        ApiRequestHelper.sendPutRequest(mPresenter.mAPIRequestController, 326, mPresenter.entityId, data, null, null,
            dataMap, APIUtil.getModuleParam(mPresenter.moduleName))
        // The progress indicator stays visible until the response is handled elsewhere.
        mPresenter.mView?.setProgressVisible(true)
    }

	override fun showCustomerPortalPromotion() {
        // Only applies when the application id is the invoice app's
        if ("com.zoho.erp.retail" == "com.zoho.invoice") {
            val sharedPref = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val acceptEstimatePromoCount = sharedPref.getInt("manually_accepted_estimates_count", 0)
            // Shown only when the count is exactly 2, not at every later count.
            if (acceptEstimatePromoCount == 2) {
                lifecycleScope.launch {
                    // lifecycleScope cancels the delayed show if the fragment is destroyed before
                    // it fires.
                    delay(1250)
                    CustomerPortalPromotionBottomSheet().show(childFragmentManager, "")
                }
            }
        }
    }

	fun showBillReconciledDetails(violationType: ViolationType) {
        val existingFragment =
            childFragmentManager.findFragmentByTag("billReconciledDetailsBottomSheet")
        // Only a visible sheet blocks a new one; a tagged sheet that is not visible does not.
        if (existingFragment?.isVisible == true) {
            return
        }
        val details = mPresenter.details
        val matchedViolations =
            details?.reconciliationDetails?.data
                ?.find {
                    it.violationType == violationType.value.toString()
                }?.itemsError
                ?.associateBy { it.lineItemId }

        // Matched line items are changed in place, so the purchase order fields stay on the
        // presenter's line items after the sheet closes. Items with no error entry are dropped;
        // with no matching violation the sheet opens with an empty list.
        val filteredLineItems = matchedViolations?.let {
            details.line_items?.mapNotNull { lineItem ->
                it[lineItem.line_item_id]?.let { item ->
                    lineItem.apply {
                        poRateFormatted = item.purchase_order_rate_formatted
                        rateDiffFormated = item.rate_difference_formatted
                        poId = item.purchase_order_id
                    }
                }
            }
        } ?: emptyList()

        val billReconciledDetailsBS = BillReconciledDetailsSheet().apply {
            arguments = bundleOf(
                "violation_type" to violationType,
                "bill_reconciled_line_items" to ArrayList(filteredLineItems)
            )
        }
        billReconciledDetailsBS.show(childFragmentManager, "billReconciledDetailsBottomSheet")
    }

	override fun createSubModuleFragment(subModule: String): Fragment {
		// Unrecognised sub-module names fall back to the generic fragment.
		return if(subModule == "transaction_more_details")
			OtherDetailsFragment()
        else if (subModule == "comments_and_history")
            ZBCommentsFragment()
		else
			DetailsSubModuleFragment()
	}

	fun createPurchaseReceive(type: Int) {
		val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
			putExtra("entity", "purchase_receives")
			putExtra("source", mPresenter.source)
			// Any id other than receive_all starts a partial receive.
			putExtra("type", if (type == R.id.receive_all) "receive_all" else "partial_receive")
			putExtra("purchaseorder_id", mPresenter.details?.purchaseorder_id)
		}
		activityLauncher.launch(intent)
	}

	fun openSalesOrder() {
		val bundle = Bundle().apply {
			putString("parent_module", "estimates")
			putString("parent_transaction_id", mPresenter.details?.transactionID)
		}
		launchForResult(bundle, "salesorder", 65)
    }

	fun openPackages() {
		val bundle = bundleOf("entity" to "packages",
				"salesorder_id" to  mPresenter.details?.salesorder_id,
				"source" to  mPresenter.source,
				"contact_id" to  mPresenter.details?.contact_id)
		launchForResult(bundle, "packages", 90)
	}

	fun createSalesReturn(isPartialReturn: Boolean) {
		val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
			putExtra("entity", "sales_return")
			putExtra("salesorder_id", mPresenter.details?.salesorder_id)
			putExtra("is_partial_return", isPartialReturn)
		}
		activityLauncher.launch(intent)
	}

	override fun showWarning(location: String?) {
		val builder = SpannableStringBuilder()
		// Kotlin evaluates arguments left to right, so the start index is read before append runs;
		// for a 20-character message the smaller span covers 0 to 20.
		builder.setSpan(RelativeSizeSpan(0.95f), builder.length, builder.append(mActivity.getString(R.string.receipt_location_info, " ")).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		val locationStart = builder.length
		builder.append(location?.let {
			// Shortens the path to begin at the Documents folder, so
			// "/storage/emulated/0/Documents/a.pdf" is shown as "Documents/a.pdf"; paths without
			// it are shown whole.
			val startIndex = location.indexOf(Environment.DIRECTORY_DOCUMENTS)
			if (startIndex != -1) {
				return@let location.substring(startIndex)
			}
			location
		})
		builder.setSpan(RelativeSizeSpan(1.05f), locationStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		builder.setSpan(StyleSpan(Typeface.BOLD), locationStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		Toast.makeText(mActivity, builder, Toast.LENGTH_LONG).show()
	}

	override fun onAttachmentRemoved(attachment: AttachmentDetails, position: Int) {
		mPresenter.details?.documents?.let { documents ->
			if (documents.size > position) {
				// The entry at position is replaced by the given attachment, so the list keeps its
				// size and the other indices stay valid. Positions at or beyond the size are
				// ignored.
				documents.removeAt(position)
				documents.add(position, attachment)
			}
		}
	}

	fun checkEInvoiceStatus() {
		val einvoiceItAppId = getTaskIntegrationGateway()?.getEInvoiceAppId()

		val mEntityId = mPresenter.entityId

		val transactionName = mPresenter.details?.transactionNumber
		val customerId = mPresenter.details?.contact_id
		val customerName = mPresenter.details?.contact_name

		// Both the app id and the entity id must be non-empty before the integration opens.
		if (einvoiceItAppId?.isNotEmpty() == true && mEntityId.isNotEmpty()) {
			getTaskIntegrationGateway()?.let {
				val fragmentManager = childFragmentManager
				it.openTaskIntegration()
			}
		}
	}

    fun showAssociateIrnFragment() {
        val existingFragment = childFragmentManager.findFragmentByTag("associate_irn_fragment")
        // The sheet is not shown again while one with this tag is already added.
        if (existingFragment == null) {
            val args = Bundle()
            args.putString("entity_id", mPresenter.entityId)
            val associateIrnBS = AssociateIrnBottomSheet().apply {
                arguments = args
            }
            associateIrnBS.show(childFragmentManager, "associate_irn_fragment")
        }
    }

    /*
      Sends the e-invoice request with the given reason. For Mexican e-invoices
      with a replacement, the reason is sent as form data instead of query params.
     */
    override fun onEInvoiceDetailsUpdated(
        reasonType: String,
        reason: String,
        sendReplacement: Boolean
    ) {
        val updateReason = "&reason_type=$reasonType&reason=$reason"
        val einvoiceConnector =
            if (mPresenter.version() == Version.mx) "&einvoice_connector=ei__uug2n_mexico_einvoice" else ""
        val dataMap = updateReason + einvoiceConnector
        // For Mexico with a replacement, the reason goes in the form body as replacement_uuid, and
        // only when it is non-empty. Otherwise both values go in the query string, e.g.
        // "&reason_type=01&reason=abc".
        if (sendReplacement && mPresenter.version() == Version.mx) {
            val requestBody = hashMapOf("reason_type" to reasonType)
            if (reason.isNotEmpty()) {
                requestBody["replacement_uuid"] = reason
            }
            requestBody[AppConstants.organizationIdKey] = DensityUtils.getOrganizationId()
            val data = hashMapOf("form_data" to requestBody)
            ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 494, mPresenter.entityId, null, null,
                null, null, data, EInvoiceHelper.getEInvoiceModuleParam(mPresenter.moduleName))
        } else {
            ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 494, mPresenter.entityId, dataMap, null,
                null, null, null, EInvoiceHelper.getEInvoiceModuleParam(mPresenter.moduleName))
        }
        // Buttons are re-enabled as soon as the request is dispatched, not when it completes.
        mPresenter.mView?.setButtonsState(enabled = true, updateStatusButtons = true)
    }

    override fun onCustomButtonResponse(response: ExecuteCustomButtonResponse) {
        if (response.response == null) {
            showSnackbar2(response.message)
        } else {
            val buttonResponse = response.response
            // A valid target URL takes precedence over openUrl. If openUrl exists but its url is
            // null, nothing is opened and no message is shown.
            if (StringUtils.isValidUrl(buttonResponse.targetUrl)) {
                InvoiceUtil.openUrlInBrowser(mActivity, buttonResponse.targetUrl)
            } else if (buttonResponse.openUrl != null) {
                buttonResponse.openUrl.url?.let { IntentHelper.openCustomTab(mActivity, it) }
            } else {
                showSnackbar2(response.message)
            }
        }
    }
}
