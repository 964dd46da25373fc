/*
 * Shows a bottom sheet that inflates its layout, checks that ten required child views exist and
 * builds a binding from five of them. onCreateView fills the binding, onViewCreated reads it, and
 * onDestroyView clears it. Once the view exists, the "module" argument and a flag in the
 * "ServicePrefs" shared preferences decide which rows and text appear. Then each of the four
 * clickable views gets a listener built from this fragment and its own integer code.
 */
package app.listeners4

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.databinding.ChargeNewCardBinding
import ui.listeners.ViewClickListener
import ui.listeners.MultiClickListener
import app.listeners.ActionClickListener
import barcodeScan.ClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.ActivityResultDispatcher

class ChargeNewCardFragment : BaseBottomSheetFragment() {
    /**
     * Holds views only between onCreateView and onDestroyView; it is null outside that span, so
     * later code reaches views through safe calls.
     */
    var binding: ChargeNewCardBinding? = null

    @JvmField
    var servicePrefs: SharedPreferences? = null
    /**
     * Registered while the fragment is constructed, since AndroidX needs result launchers
     * registered before the fragment is created. Results are passed to ActivityResultDispatcher
     * along with the code 2 and this fragment.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(2, this) as ActivityResultCallback<ActivityResult>)

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent with attachToRoot false means no layout params from container are applied
        // to the root.
        val view = inflater.inflate(R.layout.charge_new_card_layout, null, false)
        // every required child view is checked; the last id looked up names the missing one
        var missingId = R.id.appCompatImageView
        // Only close, info, proceedButton, reqPayLayout and shareInvLayout go into the binding;
        // the other five views are checked for presence alone.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView) != null) {
            missingId = R.id.charge_card_alternative_info_layout
            if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.charge_card_alternative_info_layout) != null) {
                missingId = R.id.close
                val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
                if (close != null) {
                    missingId = R.id.info
                    val info = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.info)
                    if (info != null) {
                        missingId = R.id.pay_info_icon
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.pay_info_icon) != null) {
                            missingId = R.id.proceed_button
                            val proceedButton = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.proceed_button)
                            if (proceedButton != null) {
                                missingId = R.id.req_pay_layout
                                val reqPayLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.req_pay_layout)
                                if (reqPayLayout != null) {
                                    missingId = R.id.share_inv_layout
                                    val shareInvLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.share_inv_layout)
                                    if (shareInvLayout != null) {
                                        missingId = R.id.share_invoice_icon
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.share_invoice_icon) != null) {
                                            missingId = R.id.title
                                            if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title) != null) {
                                                // Assumes the layout's root is a LinearLayout; any
                                                // other root type throws ClassCastException here.
                                                val root = view as LinearLayout
                                                binding = ChargeNewCardBinding(root, close, info, proceedButton, reqPayLayout, shareInvLayout)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if close is found but info is not, missingId still holds R.id.info, so the
        // message names the info resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Dropping the binding before super keeps no view references after the view hierarchy is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        servicePrefs = mActivity.getSharedPreferences("ServicePrefs", 0)
        // Null arguments or any other module take the else branch. There shareInvLayout keeps its
        // layout visibility and info shows the retainer description.
        if (arguments?.getString("module") == "invoices") {
            binding?.shareInvLayout?.visibility = View.VISIBLE
        } else {
            binding?.info?.text = getString(R.string.zb_charge_new_card_retainer_inv_desc)
        }
        // A missing key, or missing prefs, counts as false, which hides the request-payment row.
        val canRequestContactPaymentInfo = servicePrefs?.getBoolean("can_request_contact_payment_info", false) ?: false
        binding?.reqPayLayout?.visibility = if (canRequestContactPaymentInfo) View.VISIBLE else View.GONE

        // Each listener gets this fragment and a distinct code (11, 10, 7, 9) to tell the four
        // views apart.
        binding?.close?.setOnClickListener(ViewClickListener(this, 11))
        binding?.reqPayLayout?.setOnClickListener(MultiClickListener(this, 10))
        binding?.shareInvLayout?.setOnClickListener(ActionClickListener(this, 7))
        binding?.proceedButton?.setOnClickListener(ClickDispatcher(this, 9))
    }
}
