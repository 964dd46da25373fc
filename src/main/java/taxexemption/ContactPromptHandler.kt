package taxexemption

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.databinding.TaxExemptionBinding
import app.listeners.ClickDispatcher2
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.modules.contact.create.contact.ContactDialogClickListener
import com.zoho.invoice.modules.taxes.model.TaxExemption
import database.DatabaseAccessor
import kotlinx.coroutines.tasks.a_2

/**
 * Creates or edits a tax exemption: its code (the exemption reason), a description, and whether
 * it applies to customers or to items. The argument "details" holds the exemption to edit; without
 * it a new one is made. Save and delete are the toolbar's items 0 and 1; leaving asks first.
 */
class ContactPromptHandler : BaseFragment() {

    var binding: TaxExemptionBinding? = null

    lateinit var mPresenter: TaxExemptionPresenter

    /** The answer to the leave-this-screen question: leaving runs [onConfirm]. */
    val exitDialogMode: DialogInterface.OnClickListener = ContactDialogClickListener(this, 2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = TaxExemptionBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mPresenter.isInitialized) {
            mPresenter = TaxExemptionPresenter().apply {
                mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
                mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
                mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                taxExemption = (savedInstanceState ?: arguments)?.getSerializable("details") as? TaxExemption ?: TaxExemption()
                entityId = taxExemption?.tax_exemption_id
            }
        }
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            setTitle(R.string.tax_exemption)
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(ClickDispatcher2(this@ContactPromptHandler, 21))
            menu.clear()
            menu.add(Menu.NONE, 0, Menu.NONE, R.string.zohoinvoice_android_common_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Only a saved exemption can be deleted.
            if (mPresenter.entityId != null) {
                menu.add(Menu.NONE, 1, Menu.NONE, R.string.zohoinvoice_android_common_delete)
            }
            setOnMenuItemClickListener(a_2(this@ContactPromptHandler))
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            mActivity.showExitConfirmationDialog(exitDialogMode)
        }
        showTaxExemption()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mPresenter.isInitialized) {
            outState.putSerializable("details", mPresenter.taxExemption)
        }
    }

    override fun onDestroyView() {
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        binding = null
        super.onDestroyView()
    }

    // An exemption of no type counts as a customer exemption.
    private fun showTaxExemption() {
        val details = binding?.details ?: return
        val taxExemption = mPresenter.taxExemption
        details.exemptionCode.setText(taxExemption?.tax_exemption_code)
        details.description.setText(taxExemption?.description)
        if (taxExemption?.type == "item") {
            details.itemOption.isChecked = true
        } else {
            details.customerOption.isChecked = true
        }
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }

    /** Saved or deleted: the caller reloads its list, and the screen closes. */
    fun onTaxExemptionChanged() {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    /** Leaving without saving. */
    fun onConfirm() {
        mActivity.finish()
    }
}
