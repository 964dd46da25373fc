/*
 * Routes a view click to an action on one of many screens, chosen by actionType, with target cast
 * to the class each branch expects. Most branches call one method on the target. A few do the work
 * inline: validating and returning the selected batches, opening the asset price editor, the
 * storage permission flow, the expiry date picker, and validating and saving a bank account. An
 * actionType whose target is of another class throws ClassCastException.
 */
package app.retail.batch

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import advInvTracking.batch.BatchSelectionWithQtyBSFragment
import app.assetprice.ui.AssetPriceEditFragment
import app.authorize.setup.PaymentGatewayFragment2
import app.einvoice.TrackingHelper
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.invoice.model.common.BankAccount
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.list.EWayBillFilterBottomSheet
import com.zoho.invoice.modules.contact.create.contact.GenericDialogClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.StringUtils
import cards.CardCreationSheet
import bankaccount.BankAccountFragment
import payments.gateway.presentation.SuccessDialogType
import payments.gateway.presentation.dialogs.GatewayDialogFragment
import ui.intent.DocumentsFragment
import util.PlanDetailsFragment
import analytics.ModuleNavigator
import java.util.Calendar

// Shared view click handler; actionType selects which screen's action runs.
class ViewClickListener(@JvmField val target: Any, @JvmField val actionType: Int) :
	View.OnClickListener {

	override fun onClick(view: View?) {
		when (actionType) {
			0 -> {
				target as BatchSelectionWithQtyBSFragment
				// Only batches with a non-empty batch_id and a positive out_quantity count. For
				// example, batch "a" with 2.0 and a batch with an empty id and 3.0 give 2.0; a
				// missing adapter or list gives 0.0.
				val totalQty = target.adapter?.selectedBatches?.sumOf {
					if (StringUtils.isNotEmpty(it.batch_id) && StringUtils.isPositiveQuantity(
							it.out_quantity,
							true
						)
					) it.out_quantity ?: 0.0
					else 0.0
				} ?: 0.0
				val isAdvancedTrackingOptionalAtFeatureLevel =
					target.arguments?.getBoolean("is_inventory_tracking_optional_at_feature_level", false)
						?: false
				// A non-zero total passes at once. A zero total passes only if
				// TrackingHelper.validateQuantityMatchWithDefaults accepts it, given the
				// optional-tracking flag from arguments.
				val isValid = totalQty != 0.0 || TrackingHelper.validateQuantityMatchWithDefaults(
					target.mActivity,
					0.0,
					totalQty,
					isAdvancedTrackingOptionalAtFeatureLevel,
					false,
					96
				)
				if (isValid) {
					// The same filter as the total is applied again, so the returned list holds
					// exactly the batches that were counted.
					target.adapter?.let { it.selectedBatches ?: arrayListOf() }?.filter {
						StringUtils.isNotEmpty(it.batch_id) && StringUtils.isPositiveQuantity(it.out_quantity, true)
					}
						?.let {
							// Without an arguments bundle nothing is posted and the sheet stays
							// open; otherwise the fragment's own arguments bundle is filled and
							// sent as the result.
							val arguments = target.arguments ?: return@let
							arguments.putSerializable("batches", ArrayList(it))
							target.parentFragmentManager.setFragmentResult(
								"select_batch_with_qty_request",
								arguments
							)
							TrackingUtils.trackEvent(
								"batch_list_save_click",
								"batches"
							)
							// The sheet is dismissed only after the result is posted and the event
							// is tracked.
							target.dismiss()
						}
				}
			}
			1 -> (target as GSFragmentActivity).startOAuthLogin()
			2 -> (target as EWayBillFilterBottomSheet).dismiss()
			3 -> (target as ExpenseLineItemFragment).refreshView()
			4 -> (target as BaseTransactionsFragment).showShippingChargeTaxDialog()
			5 -> {
				target as AddLineItemFragment
				val bundle = Bundle()
				// With no line item, the price defaults to 0.0 and editing defaults to allowed.
				// fifo_price is put only when present, so the receiver can tell when it is absent.
				bundle.putDouble(
					"asset_price",
					target.mPresenter.lineItem?.asset_price ?: 0.0)
				bundle.putBoolean("can_edit_price", target.mPresenter.lineItem?.canEditPrice ?: true)
				if (target.mPresenter.lineItem?.fifoPrice != null) {
					bundle.putDouble("fifo_price", target.mPresenter.lineItem?.fifoPrice ?: 0.0)
				}
				// The tag lookup stops repeated taps from stacking a second editor.
				if (target.childFragmentManager.findFragmentByTag("asset_price_fragment") == null) {
					val assetPriceEditFragment = AssetPriceEditFragment()
					assetPriceEditFragment.arguments = bundle
					assetPriceEditFragment.show(target.childFragmentManager, "asset_price_fragment")
				}
			}
			6 -> {
				target as CreateManualJournalsActivity
				// The number is treated as new when cloning or creating, that is, when not
				// editing.
				TransactionNumberDialog.showTransactionNumberDialog(
					target,
					target.isAutoNumberingEnabled,
					target.transactionPrefix,
					target.nextTransactionNumber,
					"manual_journals",
					null,
					target.isClone || !target.isEdit,
					false,
					true,
					target.transactionSeriesId,
					target.transactionSeriesName,
					!target.isEdit
				)
				// callback is set on TransactionNumberDialog itself, so the dialog's result goes
				// to this activity.
				TransactionNumberDialog.callback = target
			}
			7 -> {
				target as InfoActivity
				// A NameNotFoundException from help() is caught and recorded as a non-fatal only
				// when Apptics is enabled; otherwise it is dropped.
				try {
					target.help()
				} catch (e: PackageManager.NameNotFoundException) {
					if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
						AppticsNonFatals.recordNonFatalException(e, null)
					}
				}
			}
			8 -> {
                target as PayViaICICIActivity
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putString("source", "from_pay_via_icici")
                ModuleNavigator.launchModuleActivity(
                    target,
                    "vendors",
                    bundle,
                    32
                )
            }
			9 -> {
				target as DocumentsFragment
				// Permission is needed only below Android 11 (R) and only when not yet granted;
				// otherwise the file chooser opens directly.
				if (ContextCompat.checkSelfPermission(
						target.requireContext(),
						Manifest.permission.WRITE_EXTERNAL_STORAGE
					) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
				) {
					// When a rationale should be shown, the user first sees an explanation whose
					// Proceed button goes to GenericDialogClickListener action 3. Otherwise the
					// permission is requested straight away.
					if (ActivityCompat.shouldShowRequestPermissionRationale(target.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						AlertDialog.Builder(target.requireContext())
							.setNegativeButton(
								R.string.zohoinvoice_android_common_cancel,
								null
							)
							.setPositiveButton(
								R.string.proceed, GenericDialogClickListener(
									target,
									3
								)
							)
							.create().apply {
								setMessage(target.getString(R.string.storage_permission_desc))
								setTitle(R.string.storage_permission_title)
							}.show()
					}
					else {
						target.storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					}
				} else {
					target.openFileChooser()
				}
			}
			10 -> (target as CardCreationSheet).createCard()
			11 -> {
				target as PaymentLinkDetailsFragment
				// The picker opens only when day, month and year are all set.
				if (target.expiryDay != null && target.expiryMonth != null && target.expiryYear != null) {
					val currentDate = Calendar.getInstance()
					// The month is lowered by one because DatePicker months are zero-based; an
					// expiryMonth of 3 becomes 2, which is March.
					val datePickerDialog = DatePickerDialog(
						target.mActivity,
						target.lifecycleObserver,
						target.expiryYear!!,
						target.expiryMonth!! - 1,
						target.expiryDay!!
					)
					// minDate is now, so dates in the past cannot be picked.
					datePickerDialog.datePicker.minDate = currentDate.timeInMillis
					datePickerDialog.show()
				}
			}
			12 -> {
				target as BankAccountFragment
				val binding = target.binding
				// Account name is checked before account number. The first empty field gets focus
				// and an error, and no request is sent.
				if (TextUtils.isEmpty(binding?.etAccountName?.text.toString())) {
					binding?.etAccountName?.requestFocus()
					binding?.etAccountName?.error =
						target.getString(R.string.zohoinvoice_android_error_valid_account_name)
				} else if (TextUtils.isEmpty(binding?.etAccountNumber?.text.toString())) {
					binding?.etAccountNumber?.requestFocus()
					binding?.etAccountNumber?.error =
						target.getString(R.string.zohoinvoice_android_error_valid_account_number)
				} else {
					// A BankAccount is created when absent so the apply block has an object to
					// fill; if accountPage is null, nothing is filled or sent.
					if (target.accountPage?.bankaccount == null) {
						target.accountPage?.bankaccount = BankAccount()
					}
					target.accountPage?.bankaccount?.apply {
						accountName = binding?.etAccountName?.text.toString()
						accountCode = binding?.etAccountID?.text.toString()
						accountType = "bank"
						accountNumber = binding?.etAccountNumber?.text.toString()
						// The first currency coded INR supplies currencyID; if none matches,
						// currencyID keeps its old value.
						for (currency in target.accountPage!!.currencies!!) {
							if (currency.currency_code == "INR") {
								currencyID = currency.currency_id
								break
							}
						}

						// A failure to show the progress dialog is ignored, so the request is
						// still sent.
						try {
							target.progressDialog.show()
						} catch (e: Exception) {}
						// The JSON is built after the fields above are set, and a null accountID
						// is sent as an empty string.
						target.mAPIRequestController.sendRequest(
							453,
							accountID?:"",
							"&formatneeded=true",
							dataHash = hashMapOf("json" to target.accountPage?.constructJsonString())
						)
					}
				}
			}
			13 -> {
				target as GatewayDialogFragment
				// Excess or partial online payments run successAction; every other type runs
				// closeAction. The dialog is dismissed in both cases.
				when (target.successDialogType) {
					SuccessDialogType.ExcessOnlinePaymentAmount, SuccessDialogType.PartialOnlinePaymentAmount -> target.successAction?.invoke()
					else -> target.closeAction?.invoke()
				}
				target.dismiss()
			}
			14 -> (target as PaymentGatewayFragment2).setupView()
			15 -> (target as PlanDetailsFragment).binding?.switchButton?.isChecked = false
			else -> {
				target as ZFCameraViewManagerActivity
				target.setLoading(true)
				target.cameraFragment?.cameraView?.captureImage()
			}
		}
	}
}
