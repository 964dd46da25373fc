/*
 * Shows a screen for a user with no procurement organization. It offers logout and routes the back
 * press through finishAppWithAlertDialog. Each required child view is checked before the binding
 * is built, so a missing view fails fast with its resource name. On every resume after the first,
 * it calls registerGcmToken when online, or shows a network error toast when offline.
 */
package com.zoho.invoice.launcher

import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.databinding.ProcurementNoOrgBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil

class ProcurementNoOrgActivity : BaseActivity() {

    private var binding: ProcurementNoOrgBinding? = null
    /**
     * Stays false until the first onResume, so the resume that follows onCreate skips the network
     * step.
     */
    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the window and views are
        // created.
        setTheme(R.style.Grey_Theme_Without_Action_Bar_White_Status_Bar)
        super.onCreate(savedInstanceState)
        registerBackPressCallback { finishAppWithAlertDialog() }

        val view = layoutInflater.inflate(R.layout.procurement_no_org_layout, null, false)
        // Tracks the view being checked so a missing one can be reported by name
        var missingId = R.id.logout_icon
        // Each nested check moves missingId on before looking up the next view, so a failure names
        // the first absent one.
        val logoutIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.logout_icon)
        if (logoutIcon != null) {
            missingId = R.id.message
            if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.message) != null) {
                missingId = R.id.title
                if (ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.title) != null) {
                    missingId = R.id.warning_icon
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.warning_icon) != null) {
                        // The root must itself be an InsetAwareRelativeLayout, otherwise this cast
                        // throws.
                        val layout = view as InsetAwareRelativeLayout
                        this.binding = ProcurementNoOrgBinding(layout, logoutIcon)
                        setContentView(layout)

                        this.binding?.logoutIcon?.setOnClickListener {
                            doLogoutWithConfirmation()
                        }
                        // Returning here skips the throw below, which runs only when a view lookup
                        // fails.
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared so the destroyed view hierarchy is no longer referenced.
        binding = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (hasResumed) {
            if (InvoiceUtil.isNetworkConnected(this)) {
                // For example, on returning to this screen with a connection the token is
                // registered; offline, only the toast appears.
                InvoiceUtil.registerGcmToken(this, false)
            } else {
                Toast.makeText(this, getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
            }
        }
        hasResumed = true
    }
}
