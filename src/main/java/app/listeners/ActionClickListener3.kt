/*
 * ActionClickListener3 is one click handler reused across many screens: it holds an untyped target
 * and an action code, and onClick casts the target to the type that code expects before running
 * that screen's step. The branches share no state beyond these two constructor values. The caller
 * must pair each action with a target of the matching runtime type, or the cast throws
 * ClassCastException at click time. The branches validate discounts and batch quantities, post
 * comments, prepare a new-card charge with filtered gateways, start the add-primary-email flow and
 * send a payment request. Any code not listed falls to RetailCashPaymentFragment.onCloseRequested.
 */
package app.listeners

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import analytics.ModuleNavigator
import androidx.core.os.bundleOf
import app.gallelia.GalleLiaFragment
import app.gallelia.ScrollToBatchNumberError
import app.gallelia.ScrollToQuantityError
import app.click.handlers.GalleLiaAdapter
import app.databinding.PurchaseReceiveToBillLineItemBinding
import app.einvoice.TrackingHelper
import app.invoice.calc.DiscountUtils
import app.listeners4.CardPaymentFragment
import app.listeners4.ChargeNewCardFragment
import app.payment.RecordPaymentFragment
import app.preview.PreviewState
import app.primaryemail.AlternateEmailFragment
import app.primaryemail.PrimaryEmailCallback
import cart.ui.RetailDiscountFragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.invoices.Gateway
import com.zoho.invoice.model.SignatureDetailsBottomSheet
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragmentResultListener
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.StringUtils
import com.zoho.util.IamCallbackWrapper
import expense.intent.ExpenseIntent
import payments.ui.RetailCashPaymentFragment
import ui.listeners.SearchFragment

/**
 * The target is typed Any so one listener class can serve unrelated screens, and action alone
 * decides which cast and branch run.
 */
class ActionClickListener3(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * Only branch 12 uses the clicked view, and branch 12 is the first case checked.
     */
    override fun onClick(view: View) {
        when (action) {
            12 -> {
                val bottomSheet = target as SignatureDetailsBottomSheet
                SignatureDetailsBottomSheet.onSignatureClicked(bottomSheet, view)
            }
            0 -> {
                val fragment = target as TaxPreferencesFragment2
                ModuleNavigator.navigateToModule(null, "default_tax_preference", fragment)
            }
            1 -> {
                val fragment = target as SearchFragment
                // With no arguments or no flag, the safe-call chain yields null, which is not
                // true, so the search state is cleared rather than finishing with a result.
                if (fragment.arguments?.getBoolean("is_advance_search", false) == true) {
                    fragment.finishWithResult()
                } else {
                    fragment.clearSearchState()
                }
            }
            2 -> {
                val fragment = target as RetailDiscountFragment
                // The keyboard is hidden before validation, so it closes whether the input is
                // accepted or rejected.
                fragment.mActivity.hideKeyboard(fragment.binding?.discountSection?.discountEdit)
                val discountInput = fragment.binding?.discountSection?.discountEdit?.text?.toString()
                val isPercent = fragment.binding?.discountSection?.discountTypeGroup?.checkedChipId == R.id.percent_discount
                // For example, "abc" is invalid and non-empty, so it gets the discount error;
                // "150" with the percent chip gets the over-100 error; "150" as a flat amount
                // passes. Invalid but empty input yields an empty message, so it is accepted and
                // sent on like a valid value.
                val errorMessage = if (StringUtils.isValidAmount(discountInput, false).not()) {
                    if (StringUtils.isNotEmpty(discountInput)) {
                        fragment.getString(R.string.zb_discount_error_message)
                    } else ""
                } else if (fragment.binding?.discountSection?.discountTypeGroup?.checkedChipId == R.id.percent_discount &&
                        StringUtils.parseAmount(discountInput) > 100) {
                    fragment.getString(R.string.zb_discount_greater_than_100_error_message)
                } else ""
                if (errorMessage.isNotBlank()) {
                    fragment.binding?.discountSection?.discountErrorText?.text = errorMessage
                    fragment.binding?.discountSection?.discountErrorText?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.discountSection?.discountErrorText?.visibility = View.GONE
                    // This re-reads the same text as discountInput, so the validated value is the
                    // one that gets sent.
                    val discount = fragment.binding?.discountSection?.discountEdit?.text?.toString()
                    val discountWithSign = DiscountUtils.withPercentSign(discount, isPercent)
                    // The result goes to the parent's fragment manager under this key, so a
                    // listener for "transaction_discount_result" must be registered there; the
                    // sheet is dismissed only after the result is set.
                    fragment.parentFragmentManager.setFragmentResult(
                        "transaction_discount_result",
                        bundleOf("discount" to discountWithSign)
                    )
                    fragment.dismiss()
                }
            }
            3 -> {
                val fragment = target as ZBCommentsFragment
                val commentFragment = fragment.commentsFragment
                val comment = commentFragment?.getCommentText()
                // A null or empty comment makes the click a no-op, and the edit text keeps its
                // content.
                if (!TextUtils.isEmpty(comment)) {
                    // The edit text content and the comment from commentsFragment go in as
                    // separate arguments, and the edit text is cleared only after the add call.
                    fragment.commentsFragment?.addComment(fragment.commentEditText?.text.toString(), comment)
                    fragment.commentEditText?.setText("")
                    fragment.hideKeyboardIfShown()
                }
            }
            4 -> (target as ExpenseLineItemFragment).viewModel.onIntent(ExpenseIntent.SaveExpense(true))
            5 -> {
                val fragment = target as BaseTransactionsFragment
                // With no addLineItemLayout, for example before viewHelper exists, nothing is
                // launched.
                val layout = fragment.viewHelper?.addLineItemLayout
                if (layout != null) {
                    fragment.launchLineItemEditor(layout)
                }
            }
            // This flips the checkbox state, so the whole row acts as a toggle.
            6 -> (target as PurchaseReceiveToBillLineItemBinding).receiveCheckBox.apply {
                isChecked = isChecked.not()
            }
            7 -> (target as PayViaICICIActivity).apply {
                clearSelectedContact()
            }

            8 -> {
                val fragment = target as GalleLiaFragment
                // While a barcode scan is in progress, the click does nothing at all.
                if (fragment.isBarcodeScanInProgress().not()) {
                    val adapter = fragment.batchAdapter
                    // The labeled run block lets the loop return false on the first bad row,
                    // without scanning the rest.
                    val isValidTotalQuantity = run validation@{
                        var totalOutQty = 0.0
                        // Rows with an empty batch_id are skipped entirely: they are neither
                        // validated nor counted in the total.
                        adapter?.batches?.forEachIndexed { index, batch ->
                            if (StringUtils.isNotEmpty(batch.batch_id)) {
                                if (StringUtils.isValidAmount(batch.out_quantity, true).not()) {
                                    fragment.setAppBarExpanded(false)
                                    // The app bar collapses, and the scroll to the faulty row is
                                    // posted to the list, so it runs on a later pass of the UI
                                    // queue.
                                    fragment.binding?.batchList?.post(ScrollToQuantityError(fragment, index))
                                    return@validation false
                                }
                                // This sums the quantities of valid rows, so rows with 2.0 and 3.5
                                // give a totalOutQty of 5.5.
                                totalOutQty += batch.out_quantity ?: 0.0
                                // Only for "transfer_orders", an editable batch with a blank
                                // batch_in_number stops validation and scrolls to that row.
                                if (fragment.moduleName == "transfer_orders" && fragment.batchAdapter != null && GalleLiaAdapter.canEditBatch(batch) && batch.batch_in_number.isNullOrBlank()) {
                                    fragment.setAppBarExpanded(false)
                                    fragment.binding?.batchList?.post(ScrollToBatchNumberError(fragment, index))
                                    return@validation false
                                }
                            }
                        }
                        // When the total is restricted, TrackingHelper compares totalOutQty
                        // against totalQuantityRequired. Otherwise the row checks alone decide.
                        if (fragment.isTotalQtyRestricted) {
                            val isOptional = fragment.arguments?.getBoolean("is_inventory_tracking_optional_at_feature_level", false) ?: false
                            TrackingHelper.validateQuantityMatchWithDefaults(fragment.mActivity, fragment.totalQuantityRequired, totalOutQty, isOptional, fragment.isPickedTracking)
                        } else true
                    }
                    if (isValidTotalQuantity) {
                        // Validation has already rejected any row with a batch_id and a bad
                        // quantity, so in effect this filter drops only the rows without a
                        // batch_id.
                        fragment.batchAdapter?.batches?.let { batches ->
                            fragment.returnSelectedBatches(batches.filterTo(ArrayList()) { StringUtils.isNotEmpty(it.batch_id) && StringUtils.isValidAmount(it.out_quantity, true) })
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as AlternateEmailFragment
                var appDelegate: BaseAppDelegate? = null
                if (BaseAppDelegate.instance != null) {
                    appDelegate = BaseAppDelegate.instance
                }
                if (null != appDelegate) {
                    // The delegate is told an external activity is starting, and the preview flag
                    // is set, before the email flow begins.
                    appDelegate!!.onExternalActivityStarted()
                    PreviewState.isExternalActivityOpened = true
                }

                val mContext = fragment.mActivity
                val iamTokenCallback = PrimaryEmailCallback(fragment)
                // The returned instance is discarded. getInstance is called once before
                // currentUser is read and again for the request.
                IAMOAuth2SDK.getInstance(mContext)
                val currentUser = IAMOAuth2SDKImpl.currentUser
                // The callback call is made only when IAMOAuth2SDKImpl.currentUser is non-null. Otherwise
                // the click does nothing further.
                if (currentUser != null) {
                    // The SDK result reaches PrimaryEmailCallback, which holds the fragment,
                    // through IamCallbackWrapper.
                    IAMOAuth2SDK.getInstance(mContext).addPrimaryEmail(currentUser, IamCallbackWrapper(iamTokenCallback))
                }
            }
            10 -> {
                val chargeNewCardFragment = target as CardPaymentFragment
                // A null amount text or a valid amount passes; otherwise the else branch marks the
                // field.
                if (chargeNewCardFragment.binding?.amount?.text == null || StringUtils.isValidAmount(chargeNewCardFragment.binding?.amount?.text, true)) {
                    chargeNewCardFragment.binding?.amount?.error = null
                    // The raw amount string is stored on the presenter's card object before it is
                    // serialized into the arguments.
                    chargeNewCardFragment.presenter.creditCard?.amount = chargeNewCardFragment.binding?.amount?.text?.toString()
                    val args = Bundle().apply {
                        // Asynchronous gateways cannot charge a new card directly
                        val gateways = chargeNewCardFragment.presenter.creditCard?.paymentGateways?.let { list ->
                            ArrayList<Gateway>().also { filtered ->
                                list.forEach {
                                    // For example, gateways [A sync, B asynchronous] filter to
                                    // [A].
                                    if (it.paymentType != "asynchronous") {
                                        filtered.add(it)
                                    }
                                }
                            }
                        }
                        // The presenter's own gateway list is cleared and refilled in place, so
                        // asynchronous gateways leave the shared card object too, not just the
                        // bundle.
                        chargeNewCardFragment.presenter.creditCard?.paymentGateways?.clear()
                        if (gateways != null) {
                            chargeNewCardFragment.presenter.creditCard?.paymentGateways?.addAll(gateways)
                        }
                        // The card is serialized after filtering, so the new sheet sees only
                        // non-asynchronous gateways.
                        putSerializable("credit_card_object", chargeNewCardFragment.presenter.creditCard)
                        putString("module", chargeNewCardFragment.presenter.module)
                        putString("entity_id", chargeNewCardFragment.presenter.entityId)
                        putString("contact_id", chargeNewCardFragment.presenter.contactId)
                        putString("contact_name", chargeNewCardFragment.presenter.contactName)
                    }
                    // The sheet is shown through the child fragment manager with tag
                    // "card_bottom_sheet".
                    ChargeNewCardFragment().apply {
                        arguments = args
                    }.show(
                        chargeNewCardFragment.childFragmentManager,
                        "card_bottom_sheet"
                    )
                    // The dismissal listener is registered on the same child manager, with this
                    // fragment as lifecycle owner, and DetailsFragmentResultListener handles the
                    // result using code 1.
                    chargeNewCardFragment.childFragmentManager.setFragmentResultListener(
                        "is_charge_using_new_card_fragment_dismissed",
                        chargeNewCardFragment,
                        DetailsFragmentResultListener(chargeNewCardFragment, 1)
                    )
                } else {
                    // The field takes focus so the error message shows next to the input.
                    chargeNewCardFragment.binding?.amount?.apply {
                        requestFocus()
                        error = chargeNewCardFragment.getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                    }
                }

            }
            11 -> {
                val paymentListener = target as RecordPaymentFragment
                val info = HashMap<String, Any?>().apply {
                    put("entity", paymentListener.mPresenter.entityType)
                }
                // A missing contact sends an empty id rather than skipping the request; the entity
                // type travels in the info map.
                ApiRequestHelper.sendRequest(paymentListener.mPresenter.mAPIRequestController, 441, paymentListener.mPresenter.contact?.contact_id ?: "", "&formatneeded=true", null, null, null, info, null, 0)
                // The loading indicator is shown only when a view is attached to the presenter.
                if (paymentListener.mPresenter.mView != null) {
                    paymentListener.mPresenter.mView!!.setLoadingVisible(true)
                }
            }
            else -> (target as RetailCashPaymentFragment).onCloseRequested()

        }
    }
}
