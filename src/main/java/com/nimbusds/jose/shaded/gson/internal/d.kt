/*
 * Handles toolbar menu clicks for two screens, and the kind value passed in picks which one. Kind
 * 1 treats the target as the home screen: its two menu items open the to-do or notifications
 * module, and opening notifications also resets the notifications badge count. Any other kind
 * treats the target as the payment-recording screen. There, the save actions validate the form,
 * copy each widget's current value into the presenter's payment details, and then either submit or
 * first ask the user to confirm an excess amount. The target is cast on every click, so a kind
 * that does not match the target fails with a ClassCastException.
 */
package com.nimbusds.jose.shaded.gson.internal

import android.content.DialogInterface
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.compose.material.q1_2

import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import analytics.ModuleNavigator
import app.payment.RecordPaymentFragment

/**
 * Shared callback whose behaviour is chosen by [a]; [b] is the object it works on.
 *
 * The merged class also served the contactless reader SDK's own billing task (loading a dashboard's
 * accounts); only that SDK's internals ran it, so that role is dropped here.
 */
class d(target: Any?, kind: Int) : Toolbar.OnMenuItemClickListener {
   /**
    * Kind selector: 1 means the home screen, and every other value means the payment screen.
    */
   @JvmField
   val a: Int = kind

   /**
    * Target screen, stored untyped and cast inside each branch of the click handler.
    */
   @JvmField
   val b: Any? = target

   /**
    * Returns true when the click was consumed, and false for item ids the chosen screen does not
    * handle.
    */
   override fun onMenuItemClick(item: MenuItem): Boolean {
      when (a) {
         1 -> {
            val fragment = b as HomeFragment
            when (item.itemId) {
               0 -> ModuleNavigator.navigateToModule(null, "todo", fragment.mActivity)
               1 -> {
                  ModuleNavigator.navigateToModule(null, "notifications", fragment.mActivity)
                  val badgeCounts = fragment.homeViewModel.badgeCounts
                  // The same map is posted back after its count is set to 0, so observers are
                  // notified; if the map is null, null is posted.
                  badgeCounts.postValue(badgeCounts.value?.apply { put("notifications_count", 0) })
               }
               else -> return false
            }
            return true
         }
         else -> {
            // This branch runs for every kind other than 1.
            val fragment = b as RecordPaymentFragment
            val itemId = item.itemId
            // Menu items 0, 2, 3, 6 and 7 are the save actions
            if (itemId == 0 || itemId == 2 || itemId == 3 || itemId == 6 || itemId == 7) {
               val actionId = item.itemId
               // The keyboard is hidden before validation, so it closes even when the form is
               // rejected.
               fragment.mActivity.hideKeyboard()
               // When validation fails, nothing is written or submitted, but the click still
               // counts as handled.
               if (fragment.validateBeforeSave()) {
                  val details = fragment.mPresenter.paymentDetails
                  // With no payment details, all field copying is skipped, yet the excess check
                  // and submission below still run.
                  if (details != null) {
                     // Item 6 saves as draft, item 7 as paid, and items 0, 2 and 3 leave status
                     // null; item 2 adds a submit action and item 3 an approve action.
                     details.status = if (actionId == 6) "draft" else if (actionId == 7) "paid" else null
                     details.next_action = if (actionId == 2) "submit" else if (actionId == 3) "approve" else null
                     details.is_advance_payment = fragment.mPresenter.isAdvance()

                     if (fragment.mPresenter.isTaxRegistered() && fragment.mPresenter.isAdvance()) {
                        val placeDetails = fragment.mPresenter.paymentDetails
                        if (placeDetails != null) {
                           // A hidden layout stores an empty string rather than null.
                           placeDetails.place_of_supply =
                              if (fragment.getDetailsBinding()?.placeOfSupplyLayout?.visibility == View.GONE) {
                                 ""
                              } else {
                                 // The spinner position is shifted down by one, so position 3
                                 // selects states[2], and position 0 becomes index -1, which
                                 // getOrNull turns into null.
                                 fragment.mPresenter.states?.getOrNull(
                                    (fragment.getPlaceOfSupplySpinner()?.selectedItemPosition ?: 0) - 1
                                 )?.id
                              }
                        }
                        if (fragment.mPresenter.isVendorAdvance()) {
                           val position = fragment.getDestinationOfSupplySpinner()?.selectedItemPosition ?: 0
                           val destinationDetails = fragment.mPresenter.paymentDetails
                           if (destinationDetails != null) {
                              destinationDetails.destination_of_supply =
                                 if (fragment.getDetailsBinding()?.destinationOfSupplyLayout?.visibility == View.GONE) {
                                    ""
                                 } else {
                                    // Same rule as place of supply: the position is shifted by
                                    // one, and a hidden layout stores an empty string.
                                    fragment.mPresenter.states?.getOrNull(position - 1)?.id
                                 }
                           }
                        }
                     }

                     if (PreferenceUtil.isLocationEnabled(fragment.mPresenter.mSharedPreference)) {
                        val position = fragment.getDetailsBinding()?.branchSpinner?.selectedItemPosition ?: 0
                        // Branches use the spinner position directly, with no shift; a position of
                        // -1 (no selection) falls back to the first branch.
                        details.location_id = fragment.mPresenter.getBranches()
                           ?.getOrNull(if (position == -1) 0 else position)?.location_id
                     }

                     if (fragment.mPresenter.isTxnPostingDateActive()) {
                        val postingDate = fragment.getPostingDateBinding()?.postingDate?.text?.toString()
                        // An active posting date with empty text stores an empty string, while an
                        // inactive posting date stores null.
                        details.txnPostingDate = if (!TextUtils.isEmpty(postingDate)) {
                           DateUtil.convertToStandardDate(postingDate ?: "", fragment.mPresenter.getDateFormat())
                        } else {
                           ""
                        }
                     } else {
                        details.txnPostingDate = null
                     }

                     val amountDetails = fragment.mPresenter.paymentDetails
                     if (amountDetails != null) {
                        var amount: String
                        if (fragment.mPresenter.isVendorAdvance()) {
                           // For vendor advances the withheld tax is subtracted. For example,
                           // "100" with "10" withheld becomes "90.0", because the result comes
                           // from Double.toString.
                           amount = fragment.getDetailsBinding()?.amount?.text?.toString() ?: ""
                           // The withheld tax is taken off the entered amount
                           if (StringUtils.isNotEmpty(amount, true)
                              && StringUtils.isNotEmpty(fragment.mPresenter.paymentDetails?.taxAmountWithHeld, true)
                           ) {
                              val enteredAmount = StringUtils.parseDouble(amount)
                              amount = (enteredAmount
                                    - StringUtils.parseDouble(fragment.mPresenter.paymentDetails?.taxAmountWithHeld)).toString()
                           }
                        } else {
                           amount = fragment.getDetailsBinding()?.amount?.text?.toString() ?: ""
                        }
                        amountDetails.amount = amount
                     }

                     if (fragment.mPresenter.isVendorAdvance() && fragment.mPresenter.isVendorTaxApplicable()) {
                        val totalDetails = fragment.mPresenter.paymentDetails
                        if (totalDetails != null) {
                           // The total keeps the raw entered text, so it is the amount before any
                           // withholding is subtracted.
                           totalDetails.total_payment_amount = fragment.getDetailsBinding()?.amount?.text?.toString() ?: ""
                        }
                     }

                     // Bank charges stay null when the binding or field is missing.
                     details.bankCharges = fragment.getDetailsBinding()?.bankCharges?.text?.toString()
                        ?.let { StringUtils.parseDouble(it) }

                     // The payment mode is looked up at the spinner position with no shift.
                     details.payment_mode = fragment.mPresenter.getPaymentModes()
                        ?.getOrNull(fragment.getAccountsBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0)?.name

                     if (FeatureGates.isAccountsEnabled()) {
                        // An account id already held by the presenter wins over the deposit-to
                        // spinner.
                        details.accountID = if (StringUtils.isNotEmpty(fragment.mPresenter.accountID)) {
                           fragment.mPresenter.accountID
                        } else {
                           fragment.mPresenter.getDepositAccounts()
                              ?.getOrNull(fragment.getAccountsBinding()?.depositToSpinner?.selectedItemPosition ?: 0)
                              ?.account_id
                        }
                        val taxAccountPosition = fragment.getAccountsBinding()?.taxAccountSpinner?.selectedItemPosition ?: 0
                        // A tax account is stored only while its layout is visible and the
                        // withholding box is checked; otherwise it is cleared to null.
                        details.taxAccountID =
                           if (fragment.getAccountsBinding()?.taxAccountLayout?.visibility == View.VISIBLE
                              && fragment.getAccountsBinding()?.withholdingCheckbox?.isChecked == true
                           ) {
                              fragment.mPresenter.getTaxAccounts()?.getOrNull(taxAccountPosition)?.account_id
                           } else {
                              null
                           }
                        if (fragment.mPresenter.isVendorAdvance()) {
                           // The TDS spinner position is shifted down by one, so position 0 yields
                           // a null tax id.
                           val tdsPosition = (fragment.getAccountsBinding()?.tdsTaxSpinner?.selectedItemPosition ?: 0) - 1
                           details.tds_tax_id = fragment.mPresenter.getTdsTaxes()?.getOrNull(tdsPosition)?.tax_id
                           val offsetPosition = fragment.getAccountsBinding()?.offsetAccountSpinner?.selectedItemPosition ?: 0
                           // The offset account uses its spinner position with no shift.
                           details.offset_account_id = fragment.mPresenter.getOffsetAccounts()
                              ?.getOrNull(offsetPosition)?.account_id
                        }
                     }

                     details.description = fragment.getNotesBinding()?.description?.text?.toString()
                     details.reference_number = fragment.getNotesBinding()?.referenceNumber?.text?.toString()
                     details.documents = fragment.pickerHelper?.let { it.documentsLayout.documents }

                     if (fragment.mPresenter.version == Version.mx) {
                        // The payment form is picked at the payment-mode spinner's position, which
                        // assumes both lists are in the same order.
                        val paymentForms = fragment.mPresenter.mDataBaseAccessor.getObjectArrayFromDB("payment_form")
                        details.payment_form = (paymentForms?.getOrNull(
                           fragment.getAccountsBinding()?.paymentModeSpinner?.selectedItemPosition ?: 0
                        ) as PaymentForm?)?.value
                     }

                     val paymentDate = fragment.getAccountsBinding()?.paymentDate?.value?.text?.toString() ?: ""
                     // The displayed date is converted from the presenter's date format to the
                     // standard format; missing text is passed as an empty string.
                     details.paymentDate = DateUtil.convertToStandardDate(paymentDate, fragment.mPresenter.getDateFormat())

                     if (details.is_advance_payment) {
                        val taxes = fragment.mPresenter.getTaxesBySpecification(fragment.getSupplyType())
                        // The tax spinner position is shifted down by one, and no match gives an
                        // empty id.
                        val taxId = taxes?.getOrNull((fragment.getAccountsBinding()?.taxSpinner?.selectedItemPosition ?: 0) - 1)
                           ?.tax_id ?: ""
                        // A checked reverse-charge box sends the id to the reverse-charge field
                        // instead of the ordinary tax field, and the other field is left as it
                        // was.
                        if (fragment.getAccountsBinding()?.reverseChargeCheckbox?.isChecked == true) {
                           details.reverse_charge_tax_id = taxId
                        } else {
                           details.tax_id = taxId
                        }
                        details.product_description = fragment.getDetailsBinding()?.productDescription?.text?.toString()
                     }

                     details.custom_fields = fragment.customFieldRenderer?.collectFieldValues()
                     details.canSendInMail = fragment.pickerHelper?.emailHelper?.binding?.sendInMail?.isChecked ?: false
                     // Payment lines are applied after all field values are copied and before the
                     // excess check and submission.
                     fragment.applyPaymentLines()

                     if (fragment.mPresenter.isTaxEnabled()) {
                        // The currency position is shifted down by one; position 0 or a missing
                        // currency stores an empty id.
                        details.currencyID = fragment.mPresenter.currencies
                           ?.getOrNull((fragment.getDetailsBinding()?.currencySpinner?.selectedItemPosition ?: 0) - 1)
                           ?.currency_id ?: ""
                     }

                     // Associated contact persons are cleared unless the box exists and is
                     // checked.
                     if (fragment.getNotesBinding()?.contactPersonsCheckbox?.isChecked != true) {
                        details.contactPersonsAssociated = null
                     }
                  }

                  // Unparseable or missing text is passed to StringUtils.parseDouble, and only a
                  // result above zero triggers the confirmation.
                  val excessAmount = fragment.getExcessAmountBinding()?.excessAmount?.text?.toString()
                  // An excess amount on a plain payment is confirmed before saving
                  if (!fragment.mPresenter.isAdvance() && !fragment.mPresenter.isDocumentPayment()
                     && StringUtils.parseDouble(excessAmount) > 0.0
                  ) {
                     val currencyPosition = fragment.getDetailsBinding()?.currencySpinner?.selectedItemPosition ?: 0
                     // The currency symbol uses the same shifted position as the currency id.
                     val amountWithSymbol = q1_2.e(fragment.mPresenter.getCurrencySymbol(currencyPosition - 1), excessAmount)
                     val message = fragment.getString(
                        R.string.customer_payments_excessamount_error_message,
                        amountWithSymbol,
                        fragment.getString(if (fragment.mPresenter.isVendorPayment()) R.string.zb_vendor else R.string.zb_customer)
                     )
                     // Yes submits the payment. No has a null listener, so it closes the dialog
                     // without submitting.
                     DialogUtils.showAlertDialogWithResIds(
                        fragment.mActivity,
                        fragment.getString(R.string.excess_payment),
                        message,
                        R.string.zohoinvoice_android_common_yes,
                        R.string.zohoinvoice_android_common_no,
                        DialogInterface.OnClickListener { _, _ -> fragment.mPresenter.submitPayment() },
                        null
                     )
                  } else {
                     // Without an excess amount, or on advance and document payments, submission
                     // happens at once.
                     fragment.mPresenter.submitPayment()
                  }
               }
               // Every save action reports the click as handled, including ones rejected by
               // validation.
               return true
            }
            // Payment-screen items outside the save set are left to other handlers.
            return false
         }
      }
   }
}
