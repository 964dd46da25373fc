package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.databinding.LineItemLayout
import app.listeners.ActionClickListener6
import app.listeners.ClickHandler2
import app.ui.dialogs.DispatchClickListener
import androidx.camera.core.processing.q
import barcodeScan.MultiActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.projects.ProjectInvoiceSettings
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import java.util.Calendar

/**
 * The project invoice preferences sheet: up to which date unbilled time entries, expenses and
 * bills are invoiced, how time entries are grouped (view type) and which placeholders make up the
 * item name and description. Saving (DispatchClickListener kind 7) posts the choices under
 * "project_preference" with "additional_param" and "project_id".
 */
class LineItemHandler2 : BaseBottomSheetFragment(), DatePickerHelper.DateSelectionCallback {

    lateinit var mPresenter: ProjectPreferencePresenter

    var binding: LineItemLayout? = null

    /** Attached to the view type spinner after its first selection is set (see [onViewCreated]). */
    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            applyViewType(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LineItemLayout.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = ProjectPreferencePresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter.projectId = arguments?.getString("project_id")
        presenter.projectInvoiceSettings = ProjectInvoiceSettings()
        mPresenter = presenter
        presenter.attachView(this)

        val layout = binding ?: return
        val calendar = Calendar.getInstance()
        layout.toDateLayout.dateText.text = DensityUtils.formatDate(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
            AppUtils.getDateFormat(presenter.mSharedPreference)
        )
        layout.toDateLayout.dateText.setOnClickListener(ClickHandler2(7, this))
        layout.includeTimeEntries.setOnCheckedChangeListener { _, isChecked ->
            layout.timeEntriesLayout.isVisible = isChecked
        }

        val viewTypeNames = presenter.getViewTypes()?.map { it.item_name.orEmpty() } ?: emptyList()
        layout.viewTypeSpinner.adapter =
            ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, viewTypeNames)
        applyViewType(0)
        // Attached after the first selection is laid out, so setting it does not reset the choices.
        layout.viewTypeSpinner.post(q(this, 4))

        if (presenter.isProjectTaxEnabled()) {
            @Suppress("UNCHECKED_CAST")
            val taxes = presenter.mDataBaseAccessor.getObjectArrayFromDB("active_taxes") as? ArrayList<Tax>
            // The first entry stands for no tax, which is why the save click reads position - 1.
            val taxNames = listOf(getString(R.string.zohoinvoice_android_common_none)) +
                (taxes?.map { it.tax_name.orEmpty() } ?: emptyList())
            layout.taxSpinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, taxNames)
        } else {
            layout.taxLayout.visibility = View.GONE
        }
        layout.saveButton.setOnClickListener(DispatchClickListener(this, 7))
    }

    override fun onDestroyView() {
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
        binding = null
        super.onDestroyView()
    }

    /** A new view type starts its item name and description over from its own placeholders. */
    private fun applyViewType(position: Int) {
        val settings = mPresenter.projectInvoiceSettings ?: return
        settings.view_type = mPresenter.getViewTypes()?.getOrNull(position)?.view_type
        settings.item_name_placeholders = ArrayList()
        settings.item_desc_placeholders = ArrayList()
        binding?.itemNameText?.text = ""
        binding?.itemDescText?.text = ""
        showOptions(binding?.itemNameOptions, mPresenter.getItems(), ActionClickListener6(this, 8))
        showOptions(binding?.itemDescOptions, mPresenter.getPlaceHolders(), MultiActionClickListener(this, 11))
    }

    /**
     * One row per placeholder not chosen yet. The clicked label sits two levels below the view
     * tagged with the placeholder's value, where the click listeners read it.
     */
    private fun showOptions(container: LinearLayout?, options: List<ViewTypePlaceHolderDetails>?, listener: View.OnClickListener) {
        container ?: return
        container.removeAllViews()
        val settings = mPresenter.projectInvoiceSettings
        val chosen = if (container == binding?.itemNameOptions) settings?.item_name_placeholders else settings?.item_desc_placeholders
        options?.filter { chosen?.contains(it.value) != true }?.forEach { option ->
            val row = FrameLayout(mActivity).apply { tag = option.value }
            val inner = LinearLayout(mActivity)
            val label = TextView(mActivity).apply {
                text = option.label
                setPadding(0, 16, 0, 16)
                setOnClickListener(listener)
            }
            inner.addView(label)
            row.addView(inner)
            container.addView(row)
        }
    }

    /** Adds an item name placeholder; with [needlayoutUpdate] the offered options are refreshed. */
    fun selectOption(label: String?, value: String?, isEditable: Boolean, needlayoutUpdate: Boolean) {
        addPlaceHolder(label, value, true, isEditable, needlayoutUpdate)
    }

    /** Adds an item description placeholder; with [needlayoutUpdate] the offered options are refreshed. */
    fun onPlaceHolderSelected(label: String?, value: String?, isEditable: Boolean, needlayoutUpdate: Boolean) {
        addPlaceHolder(label, value, false, isEditable, needlayoutUpdate)
    }

    private fun addPlaceHolder(label: String?, value: String?, isName: Boolean, isEditable: Boolean, needlayoutUpdate: Boolean) {
        val settings = mPresenter.projectInvoiceSettings ?: return
        if (value == null) return
        val list = (if (isName) settings.item_name_placeholders else settings.item_desc_placeholders) ?: ArrayList()
        if (!list.contains(value)) list.add(value)
        if (isName) settings.item_name_placeholders = list else settings.item_desc_placeholders = list
        val text = if (isName) binding?.itemNameText else binding?.itemDescText
        text?.let { view ->
            view.text = listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() }, label).joinToString(" ")
            // Only an editable selection can be typed over afterwards.
            view.isFocusableInTouchMode = isEditable
        }
        if (needlayoutUpdate) {
            if (isName) showOptions(binding?.itemNameOptions, mPresenter.getItems(), ActionClickListener6(this, 8))
            else showOptions(binding?.itemDescOptions, mPresenter.getPlaceHolders(), MultiActionClickListener(this, 11))
        }
    }

    override fun onDateSelected(view: View?, selectedDate: String) {
        (view as? TextView)?.text = selectedDate
    }
}
