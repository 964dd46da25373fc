package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import app.databinding.TransactionFormAdditionalBinding
import app.di2.ThemedSpinnerAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * The project row and the custom fields of a transaction form ([binding], laid out in the form's
 * content). The project spinner lists the contact's projects after a "select a project" entry;
 * the custom fields are drawn by the form's utilHandler into [binding]'s container.
 */
class TransactionFormHandler(private val fragment: BaseTransactionsFragment) {

    var binding: TransactionFormAdditionalBinding? = null

    /** The contact has projects the transaction can be billed to. */
    val hasProjects: Boolean
        get() = !fragment.presenter.getProjects().isNullOrEmpty()

    /**
     * Fills the project spinner from the contact's projects, with the transaction's project
     * selected; with [refresh] false (the contact's projects are still loading) only the
     * placeholder entry is shown. The row is hidden while there are no projects to list.
     */
    fun populateProjects(refresh: Boolean) {
        val views = binding ?: return
        val activity = fragment.mActivity
        val projects = if (refresh) fragment.presenter.getProjects().orEmpty() else emptyList()
        val names = arrayOfNulls<String>(projects.size + 1)
        names[0] = activity.getString(
            R.string.select_a_choice,
            activity.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label)
        )
        projects.forEachIndexed { index, project -> names[index + 1] = project.project_name }
        views.projectSpinner.adapter = ThemedSpinnerAdapter(activity, names)
        val projectId = fragment.presenter.transactionDetails?.project_id
        val selected = projects.indexOfFirst { it.project_id == projectId }
        views.projectSpinner.setSelection(if (selected >= 0) selected + 1 else 0)
        views.projectsLayout.visibility = if (projects.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Draws the module's custom fields (the transaction's own values where it has them) into the
     * container; without custom fields the container stays hidden.
     */
    fun setupCustomFields() {
        val views = binding ?: return
        val stored = fragment.presenter.transactionDetails?.custom_fields
        val fields: ArrayList<CustomField> = if (!stored.isNullOrEmpty()) stored else fragment.presenter.getCustomFields() ?: ArrayList()
        if (fields.isEmpty()) {
            views.container.visibility = View.GONE
            return
        }
        val helper = fragment.utilHandler ?: CustomFieldHelper(ArrayList(), fragment.mActivity).also {
            it.rootView = views.container
            it.fieldCoupler = object : CustomFieldHelper.CustomFieldCoupler {
                override fun onSelectionChanged(position: Int, selectedValue: String) {}

                override fun getTypeface(): android.graphics.Typeface = DensityUtils.getTypeface(fragment.mActivity)
            }
            fragment.utilHandler = it
        }
        views.container.visibility = View.VISIBLE
        helper.showCustomFields(fields)
    }

    /**
     * A transaction made from an estimate or a project takes over the source's project and
     * custom field values, which the presenter has put on the details.
     */
    fun populateDefaults() {
        populateProjects(true)
        setupCustomFields()
    }
}
