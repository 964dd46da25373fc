/*
 * Bottom sheet that collects the signer's name and designation, or the choice to sign as the
 * organisation, and posts them for the transaction named by its "module" and "entity_id"
 * arguments. The companion's static handlers take the sheet and act on its binding.
 * onSignatureClicked validates the input and sends the POST through apiController. The response
 * returns to this sheet as the ApiResponseListener; on success it tells a parent DetailsFragment
 * to turn signing on and then dismisses itself. apiController is set in onViewCreated, so no
 * request goes out before the view exists.
 */
package com.zoho.invoice.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import app.databinding.SignatureDetailsBottomSheetBinding
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener4
import com.zoho.apptics.ui.SignatureToggleListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import org.json.JSONObject

/**
 * The signer's details before a transaction ("module", "entity_id") is signed: who signs (or the
 * organisation) and as what. The sign button sends them (request 614, "<module>/<id>/sign"); on
 * success the details screen that opened the sheet turns signing on for its page.
 */
class SignatureDetailsBottomSheet : BaseBottomSheetFragment(), ApiResponseListener {

    /**
     * Null outside the view's lifetime; each handler reads it through a null check and returns
     * early when it is gone.
     */
    var binding: SignatureDetailsBottomSheetBinding? = null

    /**
     * Created in onViewCreated with this sheet as its listener; onSignatureClicked relies on it
     * already being initialised.
     */
    private lateinit var apiController: ZIApiController

    /**
     * Read from the arguments on each access; a missing argument gives an empty string instead of
     * null.
     */
    private val module: String
        get() = arguments?.getString("module").orEmpty()

    private val entityId: String
        get() = arguments?.getString("entity_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignatureDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Responses to requests made through this controller arrive at this sheet's
        // notifySuccessResponse and notifyErrorResponse.
        apiController = ZIApiController(mActivity.applicationContext, this)
        binding?.apply {
            detailsToggle.setOnClickListener(ActionClickListener4(this@SignatureDetailsBottomSheet, 12))
            signButton.setOnClickListener(ActionClickListener3(this@SignatureDetailsBottomSheet, 12))
            signAsOrganizationCheckbox.setOnCheckedChangeListener(SignatureToggleListener(this@SignatureDetailsBottomSheet, 1))
        }
    }

    /**
     * Disables the sign button while a request runs, so repeated taps cannot send a second sign
     * request before the first one answers.
     */
    private fun showProgress(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.signButton?.isEnabled = !show
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Other request codes are ignored, and a sheet no longer added to its host is left
        // untouched.
        if (requestCode != SIGN_REQUEST || !isAdded) return
        showProgress(false)
        (response as? ResponseHolder)?.message?.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show()
        }
        (parentFragment as? DetailsFragment)?.notifySignState(true)
        dismiss()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        // Unlike the success path, errors are handled for any request code.
        if (!isAdded) return
        showProgress(false)
        val holder = response as? ResponseHolder
        // A response that is not a ResponseHolder falls back to error code 0 with a null message.
        mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    override fun onDestroyView() {
        // Cleared before super so the null checks in the handlers stop them from touching views
        // that are being destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val SIGN_REQUEST = 614

        /** The sign button: the signer name is needed unless the organisation signs. */
        @JvmStatic
        fun onSignatureClicked(sheet: SignatureDetailsBottomSheet, view: View?) {
            val binding = sheet.binding ?: return
            val asOrganization = binding.signAsOrganizationCheckbox.isChecked
            val signerName = binding.signerNameInput.text?.toString()?.trim().orEmpty()
            // The name is trimmed first, so a name of only spaces counts as empty; for example, "
            // " with the checkbox unticked shows the error and sends nothing.
            if (!asOrganization && signerName.isEmpty()) {
                binding.signerNameInput.error = sheet.getString(R.string.signer_name_mandatory)
                binding.signerNameInput.requestFocus()
                return
            }
            sheet.hideKeyboard(view)
            // The signer name is sent even when signing as the organisation, and in that case it
            // may be empty.
            val json = JSONObject()
                .put("sign_as_organization", asOrganization)
                .put("signer_name", signerName)
                .put("signer_designation", binding.signerDesignationInput.text?.toString()?.trim().orEmpty())
            sheet.showProgress(true)
            // Posts the JSON text under the "json" key for entityId, with path "sign" in the
            // module; the reply comes back with request code 614.
            sheet.apiController.sendPOSTRequest(
                SIGN_REQUEST, sheet.entityId, urlPath = "sign", module = sheet.module,
                dataHash = hashMapOf("json" to json.toString()),
            )
        }

        /** The details header shows or hides the signer fields. */
        @JvmStatic
        fun onDetailsClick(sheet: SignatureDetailsBottomSheet, view: View?) {
            val layout = sheet.binding?.detailsLayout ?: return
            // A visible layout is hidden, and any other state, GONE or INVISIBLE, becomes visible.
            layout.visibility = if (layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** Signing as the organisation needs no signer, so the name and designation are hidden. */
        @JvmStatic
        fun onCheckedChange(sheet: SignatureDetailsBottomSheet, buttonView: CompoundButton?, isChecked: Boolean) {
            val binding = sheet.binding ?: return
            val visibility = if (isChecked) View.GONE else View.VISIBLE
            binding.signerNameInput.visibility = visibility
            binding.signerDesignationInput.visibility = visibility
            // Clears the name error so the hidden field does not keep a stale error when it is
            // shown again.
            if (isChecked) binding.signerNameInput.error = null
        }
    }
}
