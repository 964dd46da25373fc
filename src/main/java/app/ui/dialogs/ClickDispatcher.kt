package app.ui.dialogs

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import app.network4.BillReconciledDetailsSheet
import app.paymentlinks.PaymentLinkDetailsFragment
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import mileage.MileageSpoofBottomSheet
import payments.gateway.presentation.dialogs.CancelPaymentDialog
import units.AddItemUnitDialog

/**
 * Shared click listener: [kind] selects which screen's click handling runs on [target].
 * Kind 2 was Sentry's own user-feedback dialog click (the library keeps its own); nothing in the app
 * builds this class with it, so it is dropped.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Every branch casts target without a check, so a kind paired with the wrong target type
     * throws ClassCastException when clicked.
     */
    override fun onClick(view: View) {
        val t = target
        when (kind) {
            0 -> { // ScheduleDemoRequestFragment
                t as ScheduleDemoRequestFragment
                val requestType = t.requestType
                if (requestType != 1){
                    // Trimming makes whitespace-only input count as empty.
                    if (!TextUtils.isEmpty(t.binding?.nameEdit?.text?.trim())) {
                        // The two literals compared here differ, so the app support address is
                        // always used.
                        val support = if ("com.zoho.erp.retail" == "com.zoho.books")
                            when (PreferenceUtil.getCountryCode(t.requireActivity())) {
                                "US" -> t.getString(R.string.zb_us_support_mail)
                                "UK" -> t.getString(R.string.zb_uk_eu_support_mail)
                                "CA" -> t.getString(R.string.zb_canada_support_mail)
                                "IN" -> t.getString(R.string.zb_indian_support_mail)
                                "AU" -> t.getString(R.string.zb_australia_support_mail)
                                else -> ""
                            }
                        else t.getString(R.string.app_support_email)

                        InvoiceUtil.sendFeedbackIntent(
                            t.requireActivity(),
                            t.binding?.nameEdit?.text?.toString(),
                            t.getString(
                                R.string.zohoinvoice_login_query_contact_support_subject,
                                t.getString(R.string.app_name)
                            ),
                            support
                        )
                        t.dismiss()
                    } else {
                        // Returning here keeps the sheet open with the hint showing.
                        t.binding?.addressLabel?.visibility = View.VISIBLE
                        return
                    }
                }else{
                    // Only requestType 1 runs this form. Fields are checked in order, and only the
                    // first empty one gets focus and a message, so later fields are checked on the
                    // next click. The bindings are reused: addressEdit holds the phone number,
                    // phoneLabel the date, zipLabel the time and countryEdit the time zone, as the
                    // messages and the mail body show.
                    if (t.binding?.addressEdit?.text?.toString().isNullOrEmpty()) {
                        t.binding?.addressEdit?.run {
                            requestFocus()
                            error = t.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                t.getString(
                                    R.string.phone_number
                                )
                            )
                        }
                    } else if (t.binding?.phoneLabel?.text?.toString()
                            .isNullOrEmpty()
                    ) {
                        t.binding?.phoneLabel?.requestFocus()
                        t.binding?.companyLabel?.run {
                            visibility = View.VISIBLE
                            text = t.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                t.getString(R.string.zohoinvoice_android_expense_date)
                            )
                        }
                    }
                    else if (t.binding?.zipLabel?.text?.toString()
                            .isNullOrEmpty()
                    ) {
                        t.binding?.zipLabel?.requestFocus()
                        t.binding?.countryLabel?.run {
                            visibility = View.VISIBLE
                            text = t.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                t.getString(R.string.zi_common_time)
                            )
                        }
                    }
                    else if (t.binding?.countryEdit?.text?.toString()
                            .isNullOrEmpty()
                    ) {
                        t.binding?.countryEdit?.run {
                            requestFocus()
                            error = t.getString(
                                R.string.zohoinvoice_android_mandatory_empty_warning,
                                t.getString(R.string.zohoinvoice_android_createorg_timezone)
                            )
                        }
                    }
                else {
                    // The requirements text in nameEdit is also required in this mode.
                    if (t.binding?.nameEdit?.text?.toString().isNullOrEmpty()) {
                        t.binding?.nameEdit?.requestFocus()
                        t.binding?.addressLabel?.visibility = View.VISIBLE
                    } else {

                    val trackingExtra = HashMap<String, String>(1)
                    trackingExtra.put("source", "onboarding_screen")
                    TrackingUtils.trackEventWithProperties("schedule_demo", "user_onboarding", trackingExtra)

                    val toEmail = if (DensityUtils.getDomain() == "vendor-eu.example") {
                        if ("com.zoho.erp.retail" == "com.zoho.books") "presales+mobile@eu.books-vendor.example" else "presales+mobile@eu.billing-vendor.example"
                    } else {
                        if ("com.zoho.erp.retail" == "com.zoho.books") when (PreferenceUtil.getVersion(t.requireContext())) {
                            Version.oman, Version.bahrain, Version.kuwait, Version.qatar, Version.saudiarabia, Version.uae -> "presales.me@books-vendor.example"
                            Version.southafrica, Version.kenya -> "support.africa@books-vendor.example"
                            else -> "presales@books-vendor.example"
                        } else "presales@billing-vendor.example"
                    }
                    // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps.
                    // EXTRA_EMAIL has to be an array, even for one recipient.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                    val content = StringBuilder()
                    // The leading blank lines leave room for the user to type above the details
                    // block.
                    content.append("\n\n\n\n")
                    content.append(t.getString(R.string.zohofinance_feedback_details))
                    content.append("\nCompany Name:" + "\n" + PreferenceUtil.getCompanyName(t.requireActivity()))
                    content.append("\n\n${t.getString(R.string.zohofinance_common_android_email)}:" + "\n" + InvoiceUtil.getStoredUserId(t.requireActivity()))
                    content.append("\n\n${t.getString(R.string.zohofinance_common_android_orgid)}:" + "\n" + DensityUtils.getOrgId())
                    content.append("\n\nPhone Number:" + "\n" + t.binding?.addressEdit?.text?.toString())

                    // The date and time are joined as "date, time zone" in a single entry.
                    content.append(
                        "\n\nConvenient Date & Time:" + "\n" +
                                (t.binding?.phoneLabel?.text?.toString() + ", " +
                                        t.binding?.zipLabel?.text?.toString() + " " +
                                        t.binding?.countryEdit?.text?.toString())
                    )

                    content.append("\n\nRequirements:" + "\n" + (t.binding?.nameEdit?.text?.toString()))

                    content.append("\n======================")

                    // The region is uppercased and its spaces become underscores, so a normalized
                    // "us west" appears in the subject as "US_WEST".
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        t.getString(R.string.demo_request_support, PreferenceUtil.normalizeRegion(PreferenceUtil.getRegion(t.requireActivity())).uppercase().replace(" ", "_"))
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, content.toString())
                    // If no app can handle the intent, the exception is caught and an alert shows
                    // the recipient address, so the user can send the mail by hand.
                    try {
                        t.startActivity(intent)
                    } catch (anfe: Exception) {
                        val alertDialog = DialogUtils.createAlertDialog(
                            t.requireActivity(),
                            t.getString(R.string.mail_client_not_found_error, toEmail)
                        )
                        alertDialog.show()
                    }
                    // The sheet is dismissed whether or not a mail app was opened.
                    t.dismiss()
                }
            }
            }
            }
            1 -> {
                val block = t as (View) -> Unit
                block(view)
            }
            3 -> {
                val widget = t as AppticsWidget
                widget.d()
            }
            4 -> {
                val act = t as MainNavigationActivity
                act.checkForDemoOrgAndProceed(true)
                { }
            }
            5 -> {
                val f = t as BaseTransactionsFragment
                // The line item editor opens only when both the helper and its layout exist. The
                // layout refresh is scheduled either way.
                f.viewHelper?.let { h ->
                    h.addLineItemLayout?.let(f::launchLineItemEditor)
}
f.scheduleLayoutRefresh() }
            6 -> {
                val f = t as ItemCreateFragment
                // The tag lookup stops repeated taps from stacking several unit dialogs.
                if (f.childFragmentManager.findFragmentByTag("add_item_unit_fragment") == null) {
                    AddItemUnitDialog().show(f.childFragmentManager, "add_item_unit_fragment")
                }
            }
            7 -> (t as PaymentLinkDetailsFragment).mActivity.finish()
            // The state callback runs before the dialog is dismissed. A null state only dismisses.
            8 -> (t as CancelPaymentDialog).apply {
                state?.invoke()
                dismiss()
            }
            9 -> (t as BillReconciledDetailsSheet).dismiss()
            else -> (t as MileageSpoofBottomSheet).run {
                // The parent only receives this if its listener uses the same request key and
                // checks the same "action" value.
                parentFragmentManager.setFragmentResult(
                    "mileage_spoof_bottom_sheet",
                    bundleOf("action" to "ACTION_CONTACT_SUPPORT"),
                )
                dismiss()
            }
        }
    }
}
