/*
 * Shows the steps for verifying the user's email address. It inflates verify_email_address_layout
 * and checks that every required view exists before it builds a ScrollSummaryBinding. It then
 * fills three text views: one holds the stored user id in bold, underlined and quoted, and the
 * other two hold link text whose spans respond to taps through LinkMovementMethod. The up button
 * closes the screen.
 */
package com.zoho.invoice.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.databinding.ScrollSummaryBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.setLinkSpan

class VerifyEmailAddressStepsActivity : AppCompatActivity() {

    /**
     * Null until onCreate runs. A failed view lookup throws instead of leaving it null.
     */
    var binding: ScrollSummaryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(InvoiceUtil.getAppThemeRes(this))
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.verify_email_address_layout, null, false)
        // Every view below must be in the layout; the id looked up last names the missing one.
        var missingViewId = R.id.bullet1
        // The labelled run block returns null at the first absent view, so the elvis operator
        // below throws. For example, if bullet3 is absent, missingViewId already holds bullet3
        // when the message is built.
        binding = run bindViews@{
            // The nine bullet views are only checked for presence; none of them is passed into the
            // binding.
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet1) == null) return@bindViews null
            missingViewId = R.id.bullet2
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet2) == null) return@bindViews null
            missingViewId = R.id.bullet3
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet3) == null) return@bindViews null
            missingViewId = R.id.bullet4
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet4) == null) return@bindViews null
            missingViewId = R.id.bullet5
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet5) == null) return@bindViews null
            missingViewId = R.id.bullet6
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet6) == null) return@bindViews null
            missingViewId = R.id.bullet7
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet7) == null) return@bindViews null
            missingViewId = R.id.bullet8
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet8) == null) return@bindViews null
            missingViewId = R.id.bullet9
            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.bullet9) == null) return@bindViews null
            missingViewId = R.id.click_link_tv
            val clickLinkView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.click_link_tv)
                ?: return@bindViews null
            missingViewId = R.id.contact_support_tv
            val contactSupportView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.contact_support_tv)
                ?: return@bindViews null
            missingViewId = R.id.email_address_tv
            val emailAddressView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.email_address_tv)
                ?: return@bindViews null
            // The root of the layout must be a ScrollView, because this cast throws
            // ClassCastException otherwise.
            ScrollSummaryBinding(view as ScrollView, clickLinkView, contactSupportView, emailAddressView)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val emailAddress = InvoiceUtil.getStoredUserId(this)
        val boldEmailSpannableStringText = SpannableStringBuilder()
        boldEmailSpannableStringText.append(getString(R.string.bankbiz_enter_register_email_address)).append(" \"")
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        // Both spans start just after the opening quote. With a 5-character prompt plus the two
        // characters space and quote, the email starts at index 7, so a 10-character email gets
        // both spans from 7 to 17.
        val boldIndexStart = boldEmailSpannableStringText.length
        val underlineSpan = UnderlineSpan()
        val underlineIndexStart = boldEmailSpannableStringText.length
        boldEmailSpannableStringText.append(emailAddress)
        boldEmailSpannableStringText.setSpan(
            underlineSpan,
            underlineIndexStart,
            boldEmailSpannableStringText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        boldEmailSpannableStringText.setSpan(
            boldStyleSpan,
            boldIndexStart,
            boldEmailSpannableStringText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The closing quote is appended after the spans are set. With SPAN_INCLUSIVE_EXCLUSIVE the
        // end is exclusive, so text added at the end is neither bold nor underlined.
        boldEmailSpannableStringText.append("\"")

        // These safe calls always go through, because binding was assigned above or onCreate has
        // already thrown.
        binding?.totalText?.text = boldEmailSpannableStringText

        val accountLinkSpan = AccountsLinkSpan(this)
        binding?.labelText?.text = setLinkSpan(
            accountLinkSpan,
            R.string.bankbiz_verify_email_link,
            "open_accounts_link"
        )

        // Without a LinkMovementMethod, the TextView does not pass taps on to clickable spans in
        // its text.
        binding?.labelText?.movementMethod = LinkMovementMethod.getInstance()

        // Unlike the accounts span, this span is also given the stored email address.
        val supportEmailLinkSpan = SupportEmailLinkSpan(this, emailAddress)
        binding?.valueText?.text = setLinkSpan(
            supportEmailLinkSpan,
            R.string.bankbiz_email_verification_support_text,
            "contact_support"
        )

        binding?.valueText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The home button finishes the activity, and the item is still passed to super, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
