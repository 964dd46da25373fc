/*
 * Shows a bank account form in a bottom sheet and talks to the server itself, without a presenter.
 * On view creation it fills the name and number from the "bankAccount" argument, wires the save
 * button and, while no edit page is held, asks for one. Responses arrive in notifySuccessResponse:
 * the edit page is kept in accountPage, and a 453 answer hands that page's account to the parent
 * fragment manager and closes the sheet. Any error dismisses the progress dialog and shows the
 * server's message.
 */
package bankaccount

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.CreateBankAccountBinding
import app.retail.batch.ViewClickListener
import com.google.gson.Gson
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.model.common.BankAccount

/**
 * The sheet that adds or edits a debit bank account for ICICI payments: name, account code and
 * number. The argument "bankAccount" is the account to edit (null for a new one). Its edit page
 * (the account and the currencies) is loaded first; save (request 453) keeps it in INR. The saved
 * account is handed back under the "createBankAccountFragment" result key.
 */
class BankAccountFragment : BaseBottomSheetFragment(), ApiResponseListener {

    var binding: CreateBankAccountBinding? = null

    /**
     * Null until the edit page arrives; once it is set, a recreated view does not ask for it
     * again.
     */
    var accountPage: BankAccountPage? = null

    lateinit var progressDialog: ProgressDialog

    lateinit var mAPIRequestController: ZIApiController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = CreateBankAccountBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCancelable(false)
        }
        // This fragment is the listener, so both outcomes of each request land in the notify
        // methods below.
        mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
        val account = arguments?.getSerializable("bankAccount") as? BankAccount
        binding?.apply {
            etAccountName.setText(account?.accountName)
            etAccountNumber.setText(account?.accountNumber)
            saveButton.setOnClickListener(ViewClickListener(this@BankAccountFragment, 12))
        }
        if (accountPage == null) {
            // A failure to show the dialog is swallowed, so the request is still sent.
            try {
                progressDialog.show()
            } catch (e: Exception) {
            }
            // A new account (no argument) asks with an empty id.
            mAPIRequestController.sendGETRequest(EDIT_PAGE_REQUEST, account?.accountID.orEmpty(), module = "bankaccounts/editpage")
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Any answer ends the wait, whatever request it belongs to.
        if (progressDialog.isShowing) progressDialog.dismiss()
        val holder = response as ResponseHolder
        when (requestCode) {
            EDIT_PAGE_REQUEST -> accountPage = Gson().fromJson(holder.jsonString, BankAccountPage::class.java)
            453 -> {
                // The result carries null when the edit page was never loaded.
                parentFragmentManager.setFragmentResult("createBankAccountFragment", bundleOf("bankAccount" to accountPage?.bankaccount))
                dismiss()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        if (progressDialog.isShowing) progressDialog.dismiss()
        val holder = response as ResponseHolder
        ApiErrorHandler.showErrorMessage(mActivity, holder.errorCode, holder.message)
    }

    companion object {
        const val EDIT_PAGE_REQUEST = 452
    }
}
