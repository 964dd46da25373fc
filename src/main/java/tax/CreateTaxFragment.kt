package tax

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CreateTaxFormBinding
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import org.json.JSONObject

/**
 * The screen that creates a tax, opened by ModuleNavigator for the "tax" module with its
 * arguments ("entity" and what the caller adds): a name and a rate, saved to settings/taxes.
 * A saved tax closes the screen with RESULT_OK.
 */
class CreateTaxFragment : BaseFragment(), ApiResponseListener {
    private var binding: CreateTaxFormBinding? = null
    private lateinit var apiController: ZIApiController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val formBinding = CreateTaxFormBinding.inflate(inflater, container, false)
        binding = formBinding
        return formBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(mActivity.applicationContext, this)
        binding?.saveButton?.setOnClickListener { saveTax() }
    }

    /** The name must be given and the rate must be a number; the first field that fails gets the error. */
    private fun saveTax() {
        val form = binding ?: return
        val name = form.taxName.text?.toString()?.trim().orEmpty()
        val rate = form.taxRate.text?.toString()?.trim()?.toDoubleOrNull()
        if (name.isEmpty()) {
            form.taxName.error = getString(R.string.zb_enter_tax_name_error)
            form.taxName.requestFocus()
            return
        }
        if (rate == null) {
            form.taxRate.error = getString(R.string.zb_valid_tax_rate_message)
            form.taxRate.requestFocus()
            return
        }
        val json = JSONObject().put("tax_name", name).put("tax_percentage", rate)
        showProgressBar(true)
        apiController.sendPOSTRequest(SAVE_TAX, module = "settings/taxes", dataHash = hashMapOf("json" to json.toString()))
    }

    private fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !show
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        showProgressBar(false)
        if (requestCode == SAVE_TAX) {
            mActivity.setResult(Activity.RESULT_OK)
            mActivity.finish()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        showProgressBar(false)
        val holder = response as? ResponseHolder
        mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    private companion object {
        /** The tax request of settings/taxes (the one the tax delete uses). */
        const val SAVE_TAX = 420
    }
}
