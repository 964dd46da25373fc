/*
 * Logs a "no_organization_available" tracking event and shows a message screen whose view binding
 * is assembled by hand from org_creation_message_layout. The message view is filled with a styled
 * intro and sign-up steps. Retry finishes with RESULT_OK only when the network is connected,
 * leaving the caller to act on the result. The Logout menu item asks for confirmation through
 * OrgDialogClickListener, or shows a network-error toast when offline.
 */
package modules.organization.ui

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.OrgDialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.spToPx
import databinding.CreateOrgBinding
import app.databinding.ToolbarBinding

class CreateOrgActivity : BaseActivity() {

    /**
     * Nullable so onDestroy can drop the view references; every access uses safe calls, so a late
     * call after destruction does nothing.
     */
    private var binding: CreateOrgBinding? = null

    companion object {
        /**
         * Id of the only menu item this screen adds; onOptionsItemSelected matches on it.
         */
        const val MENU_LOGOUT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val isZSM = BuildConfig.APPLICATION_ID == "com.zoho.zsm"
        val isGreyTheme = sharedPreferences.getString("app_theme", "grey_theme") == "grey_theme"
        // setTheme runs before super.onCreate so the theme applies to views created from here on;
        // the grey theme is set regardless of the stored preference.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attached later by setContentView; each child lookup
        // below fails fast, naming the missing resource, rather than building a partial binding.
        val view = layoutInflater.inflate(R.layout.org_creation_message_layout, null, false)
        val errorMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.error_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.error_message))
        val retry = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.retry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.retry))
        val toolBar = ViewBindings.findChildViewById<View>(view, R.id.tool_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar))
        // The cast assumes the layout root is a LinearLayout; any other root throws
        // ClassCastException.
        val root = view as LinearLayout
        binding = CreateOrgBinding(root, errorMessage, retry, ToolbarBinding.bind(toolBar))
        setContentView(root)
        TrackingUtils.trackEvent("no_organization_available", "retail_setup")
        // The included toolbar becomes the action bar with its built-in title and up arrow hidden,
        // so only the custom title view shows the app name.
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding?.toolbar?.title?.text = getString(R.string.app_name)
        // Without a connection the tap does nothing; with one, RESULT_OK hands control back to the
        // launching screen.
        binding?.retry?.setOnClickListener {
            if (InvoiceUtil.isNetworkConnected(it.context)) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Each block wraps one string in a size span (sp given to spToPx for pixels) and a colour
        // span: the intro at 16sp tertiary, the steps title at 17sp primary, then six steps at
        // 16sp secondary, separated by blank lines.
        val spannable = buildSpannedString {
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_tertiary_text)) {
                    append(getString(R.string.zr_no_org_available_message)) } }
            append("\n\n\n") // space before the steps
            // Title for the steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 17f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_primary_text)) {
                    append(getString(R.string.zv_sign_up_steps_title)) } }
            append("\n\n") // space between title and steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zr_sign_up_step1))  } }
            append("\n\n") // space between steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zv_sign_up_step2))  } }
            append("\n\n") // space between steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zv_sign_up_step3)) } }
            append("\n\n") // space between steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zr_sign_up_step4))} }
            append("\n\n") // space between steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zr_sign_up_step5)) } }
            append("\n\n") // space between steps
            inSpans(AbsoluteSizeSpan(spToPx(this@CreateOrgActivity, 16f))) {
                color(ContextCompat.getColor(this@CreateOrgActivity, R.color.zb_secondary_text)) {
                    append(getString(R.string.zr_sign_up_step6)) } }
            append("\n") } // final newline after last step
        binding?.errorMessage?.text = spannable
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Added with no showAsAction flag, so Android places it in the overflow menu.
        menu.add(Menu.NONE, MENU_LOGOUT_ID, Menu.NONE, getString(R.string.zohoinvoice_android_common_logout))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the activity no longer holds its views once destroyed.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Other item ids fall straight through to the superclass.
        if (item.itemId == MENU_LOGOUT_ID) {
            if(InvoiceUtil.isNetworkConnected(this)) {
                // Empty title; OrgDialogClickListener, built with this activity and 1, receives
                // the yes/no answer.
                DialogUtils.showAlertDialogWithResIds(
                    this, "", getString(R.string.logout_prompt),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_no,
                    OrgDialogClickListener(this, 1), null) }
            else {
                Toast.makeText(
                    this,
                    getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                    Toast.LENGTH_SHORT).show() } }
        // Super is called even for the logout item, so its return value is reported rather than
        // true.
        return super.onOptionsItemSelected(item)
    }
}
