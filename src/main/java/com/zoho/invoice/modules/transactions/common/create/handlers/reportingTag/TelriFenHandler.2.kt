package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.Spinner
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.TelriFenBinding
import app.reporting2.TransactionReportingTagDependents
import com.google.gson.GsonBuilder
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.ReportingTagGroupDetails
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.DependentTags
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.hasItems
import com.zoho.invoice.util.hasValue
import kotlinx.coroutines.launch
import java.net.URLEncoder
import mapper.ReportingTagsJsonConverter

class TelriFenHandler(
    val activity: BaseActivity,
    val entityId: String?,
    val entityType: String,
    var locationId: String?,
    val database: CommonRoomDatabase,
    val layout: TelriFenBinding,
    val selectedTags: ArrayList<SelectedReportingTag>?,
    val savedTags: List<SelectedReportingTag>?,
    val tagsToRestore: ArrayList<SelectedReportingTag>?,
    val coroutineScope: LifecycleCoroutineScope,
    val callback: TelriFenCallback?
) {
    /**
     * Spinners are keyed by tag index, autocomplete fields by tag ID.
     */
    val spinners = HashMap<Int, Spinner>()
    val autoCompletes = HashMap<String, AutocompleteFieldController>()
    val telriFen = ArrayList<ReportingTag>()
    /**
     * Read once per handler, so a flag change takes effect only for a new handler.
     */
    val advancedTagsEnabled = InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")

    interface TelriFenCallback {
        fun onTagsHidden()
    }

    fun filterTags(tags: List<ReportingTag>, selectedTags: List<SelectedReportingTag>?): ArrayList<ReportingTag> {
        val filteredTags = ArrayList<ReportingTag>()
        for (reportingTag in tags) {
            // An inactive tag is kept only when selectedTags already references it. A null list
            // keeps only active tags.
            if (reportingTag.isActive || (selectedTags != null && selectedTags.firstOrNull { it.tagId == reportingTag.tagId } != null)) {
                filteredTags.add(reportingTag)
            }
        }
        return filteredTags
    }

    // Position of the option in the spinner; 0 is the empty entry.
    fun findOptionIndex(tagOptionID: String?, options: ArrayList<ReportingTagOption>?): Int {
        var index = 0
        options?.forEach {
            // Incremented before the comparison, so the first option maps to 1. For options [A, B,
            // C], B gives 2, and an unknown ID or null list gives 0.
            index += 1
            if (it.tagOptionId == tagOptionID) {
                return index
            }
        }
        return 0
    }

    /**
     * Writes each dependent's optionID in place, from the current selection of the matching tag,
     * or "" when that tag has no option. Dependents whose tag is not loaded keep their previous
     * value.
     */
    fun buildDependentOptionsParam(tag: ReportingTag): String {
        val dependentParams = mutableListOf<DependentTags>()
        tag.dependentTags?.forEach { dependent ->
            telriFen.find { it.tagId == dependent.tagID }?.let { selected ->
                dependent.optionID = selected.tagOptionID ?: ""
            }
        }
        tag.dependentTags?.let { dependentParams.addAll(it) }
        if (tag.isLocationFilterApplied) {
            if (locationId.hasValue()) {
                // The location entry is only added when the tag is location-filtered and a
                // location is set.
                dependentParams.add(DependentTags("", locationId, "location"))
            }
        }
        var params = ""
        // Returns "" when there is nothing to send. Otherwise the result starts with "&" so it can
        // be appended to an existing query. Only @Expose fields go into the JSON.
        if (dependentParams.hasItems()) {
            params += "&dependent_options=" + URLEncoder.encode(GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(dependentParams), "UTF-8")
        }
        return params
    }

    fun getSelectedTags(): ArrayList<SelectedReportingTag> {
        val selectedTags = ArrayList<SelectedReportingTag>(telriFen.size)
        telriFen.forEach { tag ->
            selectedTags.add(ReportingTagsJsonConverter.toSelectedTag(tag))
        }
        val tagsToSubmit = ArrayList<SelectedReportingTag>()
        tagsToSubmit.addAll(selectedTags)
        return tagsToSubmit
    }

    fun initializeTelriFen() {
        // Offline, the section is hidden before anything is built or cleared.
        if (!PreferenceUtil.isConnected(PreferenceUtil.getConnectivityManager(activity))) {
            hideTelriFen()
            return
        }
        layout.telriFenContainer.removeAllViews()
        if (!advancedTagsEnabled && entityType == "entity_level") {
            hideTelriFen()
            return
        }
        coroutineScope.launch {
            telriFen.clear()
            spinners.clear()

            val moduleTags = when (entityType) {
                "entity_level" -> {
                    val allEntityTags = database.getModuleReportingTagDetailsDao().getTelriFenForEntity(
                        getEntityForModule(ReportingTagUtil.currentModule),
                        BaseAppDelegate.instance?.organizationId ?: "",
                        "entity_level"
                    )
                    // Only entity-level tags are filtered against tagsToRestore. Item-level tags
                    // are used as stored.
                    filterTags(allEntityTags, tagsToRestore)
                }
                "item_level" -> {
                    database.getModuleReportingTagDetailsDao().getTelriFenForEntity(
                        getEntityForModule(ReportingTagUtil.currentModule),
                        BaseAppDelegate.instance?.organizationId ?: "",
                        "item_level"
                    )
                }
                else -> emptyList()
            }

            val targetView = if (advancedTagsEnabled) layout.telriFenContainer else layout.tagsContainer

            // With no display, nothing is built and the layout's visibility is left as it was.
            val display = activity.display ?: return@launch
            TelriFenAdapter(
                activity,
                tags = ArrayList(moduleTags),
                entityId = entityId,
                entityType = entityType,
                currentModule = ReportingTagUtil.currentModule,
                display,
                inflater = null,
                selectedTags = selectedTags,
                savedTaggedProductData = savedTags,
                targetView = targetView,
                advancedTagsEnabled = advancedTagsEnabled,
            ).setReportingSpinner(spinners, autoCompletes, telriFen)

            // When neither map has an entry after the adapter call, there is no field to show, so
            // the section is hidden.
            if (spinners.isEmpty() && autoCompletes.isEmpty()) {
                hideTelriFen()
            } else {
                layout.telriFenLayout.visibility = View.VISIBLE
            }
        }
    }

    fun validateMandatoryTags(): Boolean {
        for (tag in telriFen) {
            // A blank option counts as unfilled. The check stops at the first such tag in list
            // order.
            if (tag.isTagMandatory && (tag.tagOptionID.isNullOrBlank())) {
                val dialog = p2_2.d(
                    activity,
                    String.format(
                        activity.getString(R.string.zb_reporting_tag_not_filled_alert),
                        tag.tagName
                    )
                )
                a_2.f(
                    dialog,
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.zohoinvoice_android_common_ok)
                )
                // BadTokenException is thrown when the activity's window is no longer valid. The
                // alert is then skipped, but false is still returned.
                try {
                    dialog.show()
                } catch (ignored: WindowManager.BadTokenException) {
                }
                // Autocomplete fields exist only in advanced mode. In spinner mode nothing
                // receives focus.
                autoCompletes[tag.tagId]?.mAutoComplete?.requestFocus()
                return false
            }
        }
        return true
    }

    fun hideTelriFen() {
        layout.telriFenLayout.visibility = View.GONE
        callback!!.onTagsHidden()
    }

    fun resetTagOptions(mode: Int) {
        // Tag views are found by tag.index used as the view ID.
        telriFen.filterNot { it.isActive }.forEach { tag ->
            layout.telriFenContainer.findViewById<View>(tag.index).visibility = View.GONE
        }
        telriFen.forEach {
            it.tagOptionID = null
            it.tagOptionName = null
        }
        telriFen.forEach {
            // mode indexes preferenceOptionID and must be within its bounds.
            it.preferenceOptionID[mode].resetValues()
            // Slots are searched in list order, so a lower slot with a value wins over the one
            // just reset.
            val firstValue = it.preferenceOptionID.find { it.tagOptionID.hasValue() }
            it.tagOptionID = firstValue?.tagOptionID
            updateTagView(it)
        }
        if (advancedTagsEnabled) {
            // Runs after every selection is updated, because each tag's params read the other
            // tags' current option IDs.
            updateDependentOptions()
        }
    }

    fun updateDependentOptions() {
        telriFen.forEach { reportingTag ->
            autoCompletes[reportingTag.tagId]?.setParam(buildDependentOptionsParam(reportingTag))
        }
    }

    fun updateTagView(reportingTag: ReportingTag) {
        if (advancedTagsEnabled) {
            autoCompletes[reportingTag.tagId]?.let {
                if (reportingTag.tagOptionName.hasValue()) {
                    it.selectValue(reportingTag.tagOptionName)
                } else it.clearSelection()
            }
        } else {
            spinners[reportingTag.index]?.setSelection(findOptionIndex(reportingTag.tagOptionID, reportingTag.tagOptions))
        }
    }

    fun setSelectedTags(mode: Int, editingTags: ArrayList<SelectedReportingTag>?) {
        telriFen.forEach {
            it.tagOptionID = null
            it.tagOptionName = null
        }
        telriFen.forEach { reportingTag ->
            val selectedTag = editingTags?.firstOrNull { it.tagId == reportingTag.tagId }
            // A tag missing from editingTags gets null values in this slot.
            reportingTag.preferenceOptionID[mode].setValues(selectedTag?.tagOptionId, selectedTag?.tagOptionName)
            // The effective selection is the first slot with a value, not necessarily the slot for
            // mode.
            val firstValue = reportingTag.preferenceOptionID.find { it.tagOptionID.hasValue() }
            reportingTag.tagOptionID = firstValue?.tagOptionID
            reportingTag.tagOptionName = firstValue?.tagOptionName
        }
        telriFen.forEach { updateTagView(it) }
        if (advancedTagsEnabled) {
            updateDependentOptions()
        }
    }

    companion object {
        @JvmStatic
        fun getEntityForModule(module: String?): String {
            // A null or unlisted module gives "".
            return when (module) {
                "expenses", "bills", "vendor_credits", "purchase_order" -> {
                    ReportingTagGroupDetails.ReportingTagEntities.PURCHASES.entity
                }
                "delivery_challan", "sales_receipt", "credit_notes", "estimates",
                "recurring_invoices", "invoices", "salesorder" -> {
                    ReportingTagGroupDetails.ReportingTagEntities.SALES.entity
                }
                "inventory_adjustments" -> {
                    ReportingTagGroupDetails.ReportingTagEntities.INVENTORY_ADJUSTMENT.entity
                }
                else -> ""
            }
        }

        /**
         * Rewrites the given lists in place. Null lists are left as they are.
         */
        @JvmStatic
        suspend fun loadTelriFen(
            transactionTags: ArrayList<SelectedReportingTag>?,
            items: List<LineItem>?,
            currentModule: String?,
            database: CommonRoomDatabase
        ) {
            val orgId = BaseAppDelegate.instance?.organizationId ?: ""
            if (!InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")) {
                val tagDao = database.getReportingTagOptionDao()
                val groups = tagDao.getTagOptions(orgId)
                // Without advanced tags, each item's tags are rebuilt from the organization's tag
                // groups, in group order. A group is kept if it is active or already on the item.
                // Options not on the item become "".
                items?.forEach { item ->
                    val tagsToCopy = item.getTags()
                    val filteredGroups = groups.filter { group ->
                        group.tag.isActive || (tagsToCopy?.firstOrNull { it.tagId == group.tag.tagId } != null)
                    }
                    val getItemTags = filteredGroups.map { group ->
                        val it = item.getTags()?.firstOrNull { it.tagId == group.tag.tagId }
                        SelectedReportingTag(
                            group.tag.tagId,
                            group.tag.tagName,
                            tagOptionId = it?.tagOptionId ?: "",
                            tagOptionName = it?.tagOptionName ?: ""
                        )
                    }
                    item.getTags()?.clear()
                    item.getTags()?.addAll(getItemTags)
                }
                return
            } else {
                val selectedTagsForEntity = database.getModuleReportingTagDetailsDao().getTagsForEntity(
                    getEntityForModule(currentModule),
                    orgId,
                    "entity_level"
                )
                val filteredTransactionTags = filterSelectedTags(transactionTags, selectedTagsForEntity)
                val selectedTagsForLineItems = database.getModuleReportingTagDetailsDao().getTagsForEntity(
                    getEntityForModule(currentModule),
                    orgId,
                    "item_level"
                )
                val mappedTransactionTags = filteredTransactionTags.map { it.buildSelectedTag(transactionTags) }
                // The mapped list is built before clearing, because buildSelectedTag reads
                // transactionTags to carry over the options already chosen. Clearing first would
                // lose them.
                transactionTags?.clear()
                transactionTags?.addAll(mappedTransactionTags)
                items?.forEach { item ->
                    val filteredItemTags = filterSelectedTags(item.getTags(), selectedTagsForLineItems)
                    // Built before clearing item.getTags(), for the same reason as the transaction
                    // tags above.
                    val mappedItemTags = filteredItemTags.map { it.buildSelectedTag(item.getTags()) }
                    item.getTags()?.clear()
                    // Each item ends with one entry per item-level row, in row order. Rows the
                    // item had no value for still get an entry.
                    item.getTags()?.addAll(selectedTagsForLineItems.map { it.buildSelectedTag(mappedItemTags) })
                }
            }
        }

        fun filterSelectedTags(
            selectedTags: ArrayList<SelectedReportingTag>?,
            dbTags: List<TransactionReportingTagDependents>
        ): ArrayList<TransactionReportingTagDependents> {
            val filteredTransactionTags = ArrayList<TransactionReportingTagDependents>()
            dbTags.forEach { row ->
                val tag = row.tagDetails
                // Keeps a row if its tag is active or already in selectedTags, in database order.
                if ((tag?.isActive == true || (selectedTags?.firstOrNull { it.tagId == tag?.tagId } != null))) {
                    filteredTransactionTags.add(row)
                }
            }
            return filteredTransactionTags
        }
    }
}
