package bankaccount

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import app.databinding.VendorBankAccountBinding
import app.listeners.BankCodeTextWatcher
import com.google.gson.Gson
import com.nimbusds.jose.shaded.gson.internal.c_2
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.modules.home.presentation.HomeBackPressedCallback
import database.DatabaseAccessor
import ui.listeners.FragmentClickListener

/**
 * Adds a vendor's bank account: account number typed twice (masked, the eye icon shows it), the
 * IFSC code checked as it is typed (the bank's name filled from it), and the beneficiary. Save is
 * menu item 1; leaving asks first. Arguments: contact_id, is_from_contact.
 */
class BankAccountEditFragment : BaseFragment() {

    var binding: VendorBankAccountBinding? = null

    lateinit var mPstr: BankAccountEditPresenter

    lateinit var progressDialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = VendorBankAccountBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
            setCancelable(false)
        }
        if (!::mPstr.isInitialized) {
            mPstr = BankAccountEditPresenter().apply {
                mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
                mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
                mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                contactId = arguments?.getString("contact_id")
                isFromContact = arguments?.getBoolean("is_from_contact") ?: false
                bankDetailsEditpage = BankDetailsEditpage()
            }
        }
        mPstr.attachView(this)
        binding?.apply {
            nameEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            iconImage.tag = "masked"
            iconImage.setOnClickListener(FragmentClickListener(this@BankAccountEditFragment, 12))
            footerBinding.nameEdit.addTextChangedListener(BankCodeTextWatcher(this@BankAccountEditFragment, 1))
        }
        mActivity.findViewById<Toolbar>(R.id.toolbar)?.apply {
            menu.clear()
            menu.add(0, 1, 0, R.string.zohoinvoice_android_common_save)
            setOnMenuItemClickListener(c_2(this@BankAccountEditFragment, 1))
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, HomeBackPressedCallback(this, 1))
    }

    override fun onDestroyView() {
        if (::mPstr.isInitialized) {
            mPstr.detachView()
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * Keeps [value] under [key]; once both the account number and the IFSC code are in, the account
     * goes to the contact's form (opened from a contact) or is saved.
     */
    fun updateBankField(value: String, key: String) {
        val editpage = mPstr.bankDetailsEditpage ?: return
        editpage.bankFields[key] = value
        if (editpage.bankFields.containsKey("account_number") && editpage.bankFields.containsKey("ifsc_number")) {
            if (mPstr.isFromContact) {
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("bank_details", editpage))
                mActivity.finish()
            } else {
                val json = Gson().toJsonTree(editpage.bank_account).asJsonObject
                editpage.bankFields.forEach { (field, fieldValue) -> json.addProperty(field, fieldValue) }
                mPstr.saveBankAccount(json.toString())
            }
        }
    }

    /** The IFSC code is valid: the bank's name fills its field and the bank details show. */
    fun onIfscValidated(bankName: String?) {
        binding?.ifscValidationLayout?.progressBar?.visibility = View.GONE
        binding?.ifscErrorText?.visibility = View.GONE
        if (!bankName.isNullOrEmpty()) {
            binding?.amountEdit?.setText(bankName)
        }
        binding?.bankDetailsLayout?.visibility = View.VISIBLE
    }

    fun onBankAccountSaved() {
        if (progressDialog.isShowing) progressDialog.dismiss()
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    /** A failed IFSC check shows under the code; a failed save as an error message. */
    fun onRequestFailed(requestCode: Int?, errorCode: Int, message: String?) {
        binding?.ifscValidationLayout?.progressBar?.visibility = View.GONE
        if (progressDialog.isShowing) progressDialog.dismiss()
        if (requestCode == BankAccountEditPresenter.IFSC_REQUEST) {
            binding?.ifscErrorText?.text = message
            binding?.ifscErrorText?.visibility = View.VISIBLE
        } else {
            ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
        }
    }
}
