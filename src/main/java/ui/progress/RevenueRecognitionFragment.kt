/*
 * Shows a bottom sheet for editing one line item's revenue recognition. A
 * RevenueRecognitionPresenter holds every value, and this fragment only reflects those values in
 * its views. The presenter is built from the arguments once the view exists, the rows are filled
 * from it, and refreshFormFields then hides the rows the current type does not use. refreshSummary
 * copies a chosen rule's account into the presenter and redraws. The binding lives only between
 * onCreateView and onDestroyView, so every method reads it through a null check.
 */
package ui.progress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.constants.AppConstants
import app.databinding.RevenueRecognitionSheetBinding
import app.listeners.ActionClickListener5
import app.listeners.ClickActionListener
import app.listeners.ClickDispatcher5
import checkout.ui.CheckoutClickListener3
import checkout.ui.FragmentResultDispatcher
import checkout.ui.ViewClickDispatcher
import com.zoho.erp.retail.R
import com.zoho.invoice.address.fragment.FragmentResultHandler
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.common.details.email.ActionClickListener
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import database.DatabaseAccessor

/**
 * Sheet editing the revenue recognition of one line item. Its arguments carry the current values
 * (recognitionType, recognitionRuleName/Id, startDate, endDate, allocationMethod,
 * deferredRevenueAccountId/Name, entity); saving posts them back under
 * "revenueRecogntionBottomSheet".
 */
class RevenueRecognitionFragment : BaseBottomSheetFragment(), ProgressView {

    /**
     * Set in onViewCreated, so reading it before then throws. It is rebuilt from the arguments
     * each time the view is created.
     */
    lateinit var mPresenter: RevenueRecognitionPresenter

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the views are not held
     * after that.
     */
    var binding: RevenueRecognitionSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = RevenueRecognitionSheetBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before attachView and before the rows below read its fields, since they show the
        // values it parsed from the arguments.
        mPresenter = RevenueRecognitionPresenter(
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            DatabaseAccessor(mActivity.applicationContext),
            arguments,
        )
        mPresenter.attachView(this)
        binding?.apply {
            closeButton.setOnClickListener(CheckoutClickListener3(this@RevenueRecognitionFragment, 13))
            recognitionTypeLayout.setOnClickListener(ClickActionListener(this@RevenueRecognitionFragment, 16))
            ruleLayout.setOnClickListener(ActionClickListener(this@RevenueRecognitionFragment, 6))
            allocationLayout.setOnClickListener(ClickDispatcher5(this@RevenueRecognitionFragment, 13))
            accountLayout.setOnClickListener(ActionClickListener5(this@RevenueRecognitionFragment, 11))
            // Both date rows go to onViewClicked, which chooses the date picker by comparing the
            // clicked view with each row's root.
            startDateLayout.root.setOnClickListener { onViewClicked(it) }
            endDateLayout.root.setOnClickListener { onViewClicked(it) }
            // The two date rows have the same fields, so each gets its label here.
            startDateLayout.dateLabel.text = getString(R.string.zb_start_date_range)
            endDateLayout.dateLabel.text = getString(R.string.zb_end_date_range)
            saveButton.setOnClickListener(ViewClickDispatcher(this@RevenueRecognitionFragment, 10))
            recognitionTypeText.text = RevenueRecognitionUtil.getRecognitionTypeLabel(mActivity, mPresenter.recognitionType)
            ruleNameText.text = mPresenter.recognitionRuleName
            // The dates arrive in the standard format and are shown in the organization's.
            val dateFormat = AppUtils.getDateFormat(mPresenter.mSharedPreference)
            // A null or empty date leaves the row's text as inflated.
            mPresenter.startDate?.takeIf { it.isNotEmpty() }?.let { startDateLayout.dateText.text = DateUtil.convertFromStandardDate(it, dateFormat) }
            mPresenter.endDate?.takeIf { it.isNotEmpty() }?.let { endDateLayout.dateText.text = DateUtil.convertFromStandardDate(it, dateFormat) }
            // Shows the formatted label for the presenter's allocation key. When the key matches
            // no entry of the first array, the raw key itself is shown.
            allocationMethodText.text = mPresenter.getAllocationMethodText(
                resources.getStringArray(R.array.allocation_methods),
                resources.getStringArray(R.array.alloaction_methods_formatted),
            )
            subtitleView.text = mPresenter.deferredRevenueAccountName.orEmpty()
        }
        // The account picker is shown on the parent's manager; the spinner sheet answers on the activity's.
        parentFragmentManager.setFragmentResultListener("auto_complete_spinner", viewLifecycleOwner, FragmentResultDispatcher(this, 3))
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, FragmentResultHandler(2, this))
        // Runs last, once the presenter and all row texts are set, so the visible rows match the
        // type read from the arguments.
        refreshFormFields()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is dropped. Later presenter calls reach methods that do
        // nothing on a null binding.
        mPresenter.detachView()
        binding = null
    }

    /** The type row offers the organization's recognition types; a date row opens its picker. */
    fun onViewClicked(view: View?) {
        val binding = binding ?: return
        // Any view other than the two date rows opens the recognition type choice.
        when (view) {
            binding.startDateLayout.root -> DatePickerHelper.showDatePicker(binding.startDateLayout.dateText, mActivity)
            binding.endDateLayout.root -> DatePickerHelper.showDatePicker(binding.endDateLayout.dateText, mActivity)
            else -> {
                // Types whose recognition_type or label is null are left out, so the list can be
                // shorter than the organization's types. The current type's label is passed as the
                // selection, or empty when it has none.
                val labels = ArrayList<String>()
                RevenueRecognitionUtil.getRecognitionTypes(mPresenter.mSharedPreference).forEach { type ->
                    type.recognition_type?.let { RevenueRecognitionUtil.getRecognitionTypeLabel(mActivity, it) }?.let { labels.add(it) }
                }
                showSelectionSheet(
                    getString(R.string.zb_recognition_type), "recognitionType",
                    RevenueRecognitionUtil.getRecognitionTypeLabel(mActivity, mPresenter.recognitionType).orEmpty(), labels,
                )
            }
        }
    }

    /** Opens the common spinner sheet; its pick comes back under "common_spinner_bottomsheet" with [entity]. */
    fun showSelectionSheet(title: String, entity: String, selected: String?, values: ArrayList<String>) {
        CommonSpinnerBottomSheet(null).apply {
            arguments = bundleOf(
                "title" to title,
                AppConstants.dataKey to values,
                "selectedFilter" to selected,
                "entity" to entity,
            )
        }.show(childFragmentManager, "common_spinner_bottomsheet")
    }

    /** Shows only the fields the recognition type uses: rules and dates for "time", the account unless excluded. */
    fun refreshFormFields() {
        val binding = binding ?: return
        val type = mPresenter.recognitionType
        // Example: "time" for a subscription shows the rule and, if allocation is enabled, the
        // allocation row, but no dates. "manual" keeps only the account row, and "exclude" hides
        // every row.
        val isTime = type == "time"
        val hasDates = isTime && mPresenter.entity != "subscription" && mPresenter.entity != "recurring_invoices"
        binding.ruleLayout.visibility = if (isTime) View.VISIBLE else View.GONE
        binding.startDateLayout.root.visibility = if (hasDates) View.VISIBLE else View.GONE
        binding.endDateLayout.root.visibility = if (hasDates) View.VISIBLE else View.GONE
        binding.allocationLayout.visibility = if (isTime && mPresenter.isAllocationEnabled()) View.VISIBLE else View.GONE
        binding.accountLayout.visibility = if (type != "exclude") View.VISIBLE else View.GONE
        // Any non-time type clears the shown rule name, though the presenter's rule fields keep
        // their values.
        if (!isTime) binding.ruleNameText.text = ""
    }

    /** After a rule is picked: its account and allocation are shown, and the progress ends. */
    fun refreshSummary() {
        val binding = binding ?: return
        // The rules are read once and cached by the presenter. When no rule has the current id,
        // the account fields keep what they held.
        mPresenter.getRevenueRecognitionRules()?.firstOrNull { it.rule_id == mPresenter.recognitionRuleId }?.let { rule ->
            mPresenter.deferredRevenueAccountId = rule.deferred_revenue_account_id
            mPresenter.deferredRevenueAccountName = rule.deferred_revenue_account_name
        }
        binding.subtitleView.text = mPresenter.deferredRevenueAccountName.orEmpty()
        binding.allocationMethodText.text = mPresenter.getAllocationMethodText(
            resources.getStringArray(R.array.allocation_methods),
            resources.getStringArray(R.array.alloaction_methods_formatted),
        )
        refreshFormFields()
        // Hides the progress bar and re-enables save, whatever showed them.
        showProgress(false)
    }

    fun showProgress(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // Save stays disabled while the progress bar is shown.
        binding?.saveButton?.isEnabled = !show
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onRetryClicked() {
        // A retry redoes only the local refresh: the rule's account is read again from the cached
        // rules, and the progress ends.
        refreshSummary()
    }

    /**
     * The presenter's progress calls land on the same bar and save-button toggle.
     */
    override fun showProgressBar(isLoading: Boolean) {
        showProgress(isLoading)
    }
}
