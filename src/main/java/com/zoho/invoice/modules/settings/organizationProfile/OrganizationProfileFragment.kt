package com.zoho.invoice.modules.settings.organizationProfile

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.databinding.OrganizationProfileBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor

/**
 * The organization profile settings screen: the profile of the current organization, loaded and
 * saved by [OrganizationProfilePresenter]. Spinner fields are registered by entity in
 * [spinnerLayouts]; their picks come back from the common spinner sheet as fragment results.
 */
class OrganizationProfileFragment : BaseFragment(), OrganizationProfileView, DatePickerHelper.DateSelectionCallback {

    lateinit var mPresenter: OrganizationProfilePresenter

    var binding: OrganizationProfileBinding? = null

    /** The spinner fields of the form, by the entity their sheet reports. */
    val spinnerLayouts = HashMap<String, CustomSpinnerInputLayout>()

    /** The value picked for each spinner entity. */
    val selectedValues = HashMap<String, String>()

    /** The choices offered for each spinner entity. */
    val spinnerItems = HashMap<String, List<CommonSpinnerObj>>()

    /** Opens the client portal set-up; a portal set up there reloads the profile (its portal name). */
    val portalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshProfile()
    }

    /** Picks the organization's logo; its state is reset when the profile is reloaded. */
    var attachmentHandler: attachment.AttachmentHandler? = null

    /** Set once the user changes the profile; leaving then asks for confirmation. */
    private var isChanged = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = OrganizationProfileBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter = OrganizationProfilePresenter(
            ZIApiController(mActivity.applicationContext),
            sharedPreferences,
            DatabaseAccessor(mActivity.applicationContext),
            PreferenceUtil.getCurrentOrgId(sharedPreferences),
        )
        mPresenter.attachView(this)
        if (attachmentHandler == null) attachmentHandler = attachment.AttachmentHandler(this)
        binding?.saveButton?.setOnClickListener(androidx.navigation.b_2(this, 8))
        binding?.organizationName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isChanged = true
            }
        })
        refreshProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    /**
     * The profile form for hosts that draw this screen in Compose: the same layout, bound as this
     * fragment's binding, showing the loaded profile once the presenter has it.
     */
    @Composable
    fun OrganizationProfileScreen() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                OrganizationProfileBinding.inflate(LayoutInflater.from(context), null, false).also { binding = it }.root
            },
            update = { if (::mPresenter.isInitialized && mPresenter.orgDetails != null) onProfileLoaded() }
        )
    }

    fun refreshProfile() {
        mPresenter.loadProfile()
    }

    /** The business type picked in its sheet; [isInitial] is true when filled from the loaded profile. */
    fun updateEntityValue(value: String?, isInitial: Boolean) {
        selectedValues["business_type"] = value.orEmpty()
        val name = spinnerItems["business_type"]?.firstOrNull { it.id == value }?.primaryText ?: value
        binding?.businessTypeValue?.text = name.orEmpty()
        if (!isInitial) isChanged = true
    }

    /** The save action: the edited name goes into the profile, which is sent. */
    fun handleActionClick() {
        hideKeyboardIfShown()
        val name = binding?.organizationName?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding?.organizationName?.error = getString(R.string.zohoinvoice_android_customer_errormsg_name)
            return
        }
        mPresenter.orgDetails?.name = name
        mPresenter.saveProfile()
    }

    /** Leaving with unsaved changes asks first; otherwise the screen closes. */
    fun handleBackPress() {
        if (isChanged) {
            mActivity.showExitConfirmationDialog { _, _ -> mActivity.finish() }
        } else {
            mActivity.finish()
        }
    }

    /** The logo tapped: opens the picker for a new organization logo. */
    fun handleProfileClick() {
        attachmentHandler?.openAttachmentPicker()
    }

    /** [isLoading] shows the progress over the logo; [isRemoved] clears the logo shown. */
    fun updateLogoView(isLoading: Boolean, isRemoved: Boolean) {
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isRemoved) binding?.logoView?.setImageDrawable(null)
    }

    /** The date picked for the date field (its picker is opened on dateValueText): shown there, and the profile counts as changed. */
    override fun onDateSelected(view: View?, selectedDate: String) {
        if (view is TextView) view.text = selectedDate
        isChanged = true
    }

    fun setLoading(loading: Boolean, disableViews: Boolean) {
        showProgressBar(loading, disableViews)
    }

    override fun onProfileLoaded() {
        binding?.organizationName?.setText(mPresenter.orgDetails?.name)
        isChanged = false
    }

    override fun onStatesLoaded(countryCode: String?) {
        binding?.addressValue?.text = countryCode.orEmpty()
    }

    override fun showProgressBar(show: Boolean, disableViews: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.organizationName?.isEnabled = !(show && disableViews)
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message ?: getString(R.string.common_networkError_serverconnect))
    }
}
