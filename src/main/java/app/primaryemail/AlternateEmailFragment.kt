/*
 * Shows the add-email dialog and keeps its buttons in step with the sync request. onAttach stores
 * the activity, and onCreate then builds the API controller on it with this dialog as listener.
 * onCreateDialog wires the views, and the controller's answers then switch between the progress
 * bar, the add button and the OK button. The views are held in binding only while the dialog's
 * view exists, and every callback reaches them through it.
 */
package app.primaryemail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener4
import app.listeners3.EmailUpdateClickListener
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Asks the user to add an email address to the account before going on ("warningMsg" argument).
 * The add button runs the sign-in flow (PrimaryEmailCallback), then request 19 syncs the address;
 * when it succeeds the OK button reports isUpdated=true under "emailAddressUpdateKey" and closes.
 * Cancel reports isUpdated=false.
 */
class AlternateEmailFragment : DialogFragment(), ApiResponseListener {

    class Binding(
        val root: View,
        val contentLayout: LinearLayout,
        val warningMessage: TextView,
        val confirmButton: Button,
        val verifyButton: Button,
        val progressView: ProgressBar,
    )

    /**
     * Set in onAttach, which runs before onCreate reads it to build the controller.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Null after onDestroyView, so later answers and clicks find no views and do nothing.
     */
    var binding: Binding? = null
    var apiController: ZIApiController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiController = ZIApiController(mActivity, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog's content has no parent yet, so the layout is inflated unattached and the
        // AlertDialog then hosts it.
        val view = layoutInflater.inflate(R.layout.alternate_email_layout, null, false)
        val views = Binding(
            view,
            view.findViewById(R.id.content_layout),
            view.findViewById(R.id.warning_message),
            view.findViewById(R.id.confirm_button),
            view.findViewById(R.id.verify_button),
            view.findViewById(R.id.progress_view),
        )
        binding = views
        views.warningMessage.text = arguments?.getString("warningMsg")
        views.verifyButton.setOnClickListener(ActionClickListener3(this, 9))
        views.confirmButton.setOnClickListener(ActionClickListener4(this, 10))
        return AlertDialog.Builder(mActivity)
            .setView(view)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, EmailUpdateClickListener(3, this))
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Starts adding the address, as the add button does. */
    fun performAction() {
        // Does nothing once the views are gone.
        binding?.verifyButton?.let { ActionClickListener3(this, 9).onClick(it) }
    }

    /** The address is in place: tells the caller and closes. */
    fun onConfirmClick() {
        // The result goes through the parent fragment manager, so whoever listens there for this
        // key receives it.
        parentFragmentManager.setFragmentResult("emailAddressUpdateKey", bundleOf("isUpdated" to true))
        dismiss()
    }

    fun showErrorSnackbar(message: String?) {
        val root = binding?.root ?: return
        // A null message falls back to the generic server-connection text.
        Snackbar.make(root, message ?: getString(R.string.zohoinvoice_android_common_networkError_serverconnect), Snackbar.LENGTH_SHORT).show()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Only the sync request changes the screen, and other answers are ignored. Success
        // replaces the progress bar with the content and the OK button.
        if (requestCode == 19) {
            binding?.progressView?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.confirmButton?.visibility = View.VISIBLE
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // Any failed request brings back the content and the add button so the user can try again.
        // A response that is not a ResponseHolder gives a null message and so the fallback text.
        binding?.progressView?.visibility = View.GONE
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.verifyButton?.visibility = View.VISIBLE
        showErrorSnackbar((response as? ResponseHolder)?.message)
    }
}
