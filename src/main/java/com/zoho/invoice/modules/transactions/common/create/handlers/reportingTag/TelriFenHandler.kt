/*
 * Builds and drives the reporting tag rows of a transaction form. initializeTelriFen reads tag
 * definitions from Room on the IO dispatcher, filters them and refills the shared telriFen list.
 * It then inflates one row per tag, either a spinner or a server-backed autocomplete, and restores
 * saved or selected choices. The spinners and autoCompletes maps, together with telriFen, are
 * shared with ReportingTagAutocompleteListener so a pick in one tag refilters the tags that depend
 * on it. setSelectedTags and resetTagOptions take the current option from per-mode preference
 * slots. The companion functions map module names to tag entity groups and reconcile tags stored
 * on transactions and line items with the database rows.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag

import app.di2.ThemedSpinnerAdapter
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Spinner
import androidx.appcompat.content.res.AppCompatResources
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.erp.retail.R
import com.zoho.erp.retail.databinding.ReportingTagItemLayoutBinding
import com.zoho.erp.retail.databinding.ReportingTagsLayoutBinding
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.modules.common.Module
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.DependentTags
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import app.constants.AppConstants
import com.zoho.invoice.util.StringUtils
import app.databinding.AutocompleteBinding
import app.reporting2.TransactionReportingTagDependents
import com.google.gson.GsonBuilder
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.ReportingTagGroupDetails
import com.zoho.invoice.util.hasItems
import com.zoho.invoice.util.hasValue
import converters.ReportingTagsJsonConverter
import util.InvoiceFeatureAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

/**
 * spinners is keyed by a tag's list position and autoCompletes by tagId. telriFen is mutated in
 * place and read by listeners, so its instance must stay the same. advancedTags chooses
 * autocomplete rather than spinner rows for every tag.
 */
class TelriFenHandler(
    private var activity: BaseActivity,
    private var entityID: String?,
    private var entityType: String?,
    private var locationId: String?,
    private var commonRoomDatabase: CommonRoomDatabase,
    private val layout: ReportingTagsLayoutBinding,
    private var selectedTags: List<SelectedReportingTag>? = null,
    private var savedTelriFen: List<SelectedReportingTag>? = null,
    var reportingTagValidationNeeded: ArrayList<SelectedReportingTag>? = null,
    private val coroutineScope: CoroutineScope,
    private val spinners: HashMap<Int, Spinner>,
    internal val autoCompletes: HashMap<String, AutocompleteFieldController>,
    internal val telriFen: ArrayList<ReportingTag>,
    private val advancedTags: Boolean,
    val callback: TelriFenCallback? = null
) {

    /** Told when the tag section is hidden (no tags to show). */
    interface TelriFenCallback {
        /**
         * Called from hideTelriFen, which initializeTelriFen calls when no tags remain after
         * loading and filtering.
         */
        fun onTagsHidden()
    }

    /**
     * Returns the selectedTags passed to the constructor (null after hideTelriFen), not what is
     * shown on screen; getSelectedTags() builds that.
     */
    val getSelectedTags: List<SelectedReportingTag>?
        get() = selectedTags

    /**
     * First refreshes each dependency's optionID from the matching loaded tag's current option,
     * using an empty string when none is chosen; dependencies with no loaded tag keep their value.
     * Example: one dependency whose parent holds option "7", plus a location filter with
     * locationId "L1", gives "&dependent_options=" followed by a URL-encoded JSON array of two
     * entries. With neither entry it returns "".
     */
    internal fun buildDependentOptionsParam(tag: ReportingTag): String {
        val dependentParams = mutableListOf<DependentTags>()
        tag.dependentTags?.forEach { dependent ->
            telriFen.find { it.tagId == dependent.tagID }?.let { selected ->
                dependent.optionID = selected.tagOptionID ?: ""
            }
        }
        // These are the same DependentTags objects updated above, so the tag's own list is changed
        // too.
        tag.dependentTags?.let { dependentParams.addAll(it) }
        if (tag.isLocationFilterApplied) {
            if (locationId.hasValue()) {
                // A location entry has an empty tag ID and the type "location", unlike the "tag"
                // type used for tag dependencies.
                dependentParams.add(DependentTags("", locationId, "location"))
            }
        }
        var params = ""
        if (dependentParams.hasItems()) {
            params += "&dependent_options=" + URLEncoder.encode(GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(dependentParams), "UTF-8")
        }
        return params
    }

    /**
     * One entry per loaded tag, in list order, including tags with no option chosen.
     */
    fun getSelectedTags(): ArrayList<SelectedReportingTag> {
        val selectedTags = ArrayList<SelectedReportingTag>(telriFen.size)
        telriFen.forEach { tag ->
            selectedTags.add(ReportingTagsJsonConverter.getSelectedReportingTag(tag))
        }
        val tagsToSubmit = ArrayList<SelectedReportingTag>()
        tagsToSubmit.addAll(selectedTags)
        return tagsToSubmit
    }

    /**
     * Autocomplete rows show the option name or are cleared. Spinner rows jump to the position
     * from findOptionIndex, where 0 is the "none" entry.
     */
    fun updateTagView(reportingTag: ReportingTag) {
        if (advancedTags) {
            autoCompletes[reportingTag.tagId]?.let {
                if (reportingTag.tagOptionName.hasValue()) {
                    it.selectValue(reportingTag.tagOptionName)
                } else it.clearSelection()
            }
        } else {
            spinners[reportingTag.index]?.setSelection(findOptionIndex(reportingTag.tagOptionID, reportingTag.tagOptions))
        }
    }

    /**
     * When selectedTags is non-null, narrowing uses reportingTagValidationNeeded, not the contents
     * of selectedTags.
     */
    private fun filterTelriFen(tags: List<ReportingTag>, selectedTags: List<SelectedReportingTag>?): List<ReportingTag> {
        return if (selectedTags != null) filterSelectedTags(reportingTagValidationNeeded, tags) else tags
    }

    /**
     * Empties the shared list and removes all rows; the spinners and autoCompletes maps are left
     * as they are.
     */
    internal fun hideTelriFen() {
        telriFen.clear()
        selectedTags = null
        layout.telriFenLayout.removeAllViews()
        callback?.onTagsHidden()
    }

    /**
     * Stops at the first mandatory tag whose option ID is null or blank, alerts with its name,
     * focuses its autocomplete (which exists only in advanced mode) and returns false. It returns
     * true when every mandatory tag has a value.
     */
    fun validateMandatoryTags(): Boolean {
        for (tag in telriFen) {
            if (tag.isTagMandatory && (tag.tagOptionID.isNullOrBlank())) {
                val dialog = AlertDialog.Builder(activity)
                    .setMessage(String.format(activity.getString(R.string.zb_reporting_tag_not_filled_alert), tag.tagName))
                    .create()
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.zohoinvoice_android_common_ok),
                    null as DialogInterface.OnClickListener?
                )
                // A BadTokenException from a window that is gone is swallowed, so the false result
                // is still returned.
                try {
                    dialog.show()
                } catch (ignored: WindowManager.BadTokenException) {
                }
                autoCompletes[tag.tagId]?.mAutoComplete?.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Rows of inactive tags are hidden by view ID. Every tag's current option is then rebuilt from
     * its preference slots after slot mode is reset. Example: if mode 0 is reset while slot 1
     * still holds option "A", the tag ends up showing "A".
     */
    fun resetTagOptions(mode: Int) {
        // Tag rows carry tag.index as their view ID.
        telriFen.filterNot { it.isActive }.forEach { tag ->
            layout.telriFenLayout.findViewById<View>(tag.index)?.visibility = View.GONE
        }
        // Cleared first so that a tag with no slot value ends with a null option.
        telriFen.forEach {
            it.tagOptionID = null
            it.tagOptionName = null
        }
        telriFen.forEach {
            it.preferenceOptionID[mode].resetValues()
            // Slots are searched in list order, so a lower slot with a value wins over higher
            // ones.
            val firstValue = it.preferenceOptionID.find { it.tagOptionID.hasValue() }
            it.tagOptionID = firstValue?.tagOptionID
            it.tagOptionName = firstValue?.tagOptionName
            updateTagView(it)
        }
        // Only autocomplete rows carry dependency filters; spinners list fixed options.
        if (advancedTags) {
            updateDependentOptions()
        }
    }

    /**
     * Rebuilds every autocomplete's query from the options currently chosen, so a change to a
     * parent tag reaches all its dependents.
     */
    fun updateDependentOptions() {
        telriFen.forEach { reportingTag ->
            autoCompletes[reportingTag.tagId]?.setParam(buildDependentOptionsParam(reportingTag))
        }
    }

    /**
     * Writes each tag's entry from editingTags into slot mode; a tag missing from editingTags gets
     * nulls in that slot. The first slot with a value then becomes the current option, and the
     * widgets are refreshed.
     */
    fun setSelectedTags(mode: Int, editingTags: ArrayList<SelectedReportingTag>?) {
        telriFen.forEach {
            it.tagOptionID = null
            it.tagOptionName = null
        }
        telriFen.forEach { reportingTag ->
            val selectedTag = editingTags?.firstOrNull { it.tagId == reportingTag.tagId }
            reportingTag.preferenceOptionID[mode].setValues(selectedTag?.tagOptionId, selectedTag?.tagOptionName)
            val firstValue = reportingTag.preferenceOptionID.find { it.tagOptionID.hasValue() }
            reportingTag.tagOptionID = firstValue?.tagOptionID
            reportingTag.tagOptionName = firstValue?.tagOptionName
        }
        telriFen.forEach { updateTagView(it) }
        if (advancedTags) {
            updateDependentOptions()
        }
    }

    /**
     * Returns the 1-based position of the option with the given ID, or 0 (the "none" entry) when
     * the ID is null, not found or the options are null. With duplicate IDs the last match wins.
     * Example: for options [a, b, c] and b's ID the result is 2.
     */
    private fun findOptionIndex(tagOptionID: String?, tagOptions: ArrayList<ReportingTagOption>?): Int {
        var index = 0
        tagOptions?.forEachIndexed { i, reportingTagOption ->
            if (reportingTagOption.tagOptionId == tagOptionID) index = i + 1
        }

        return index
    }

    /**
     * The database read runs on IO; list and view work runs back on coroutineScope's dispatcher.
     * The steps run in this order: refill telriFen, apply savedTelriFen only when selectedTags is
     * null, inflate rows, then apply selectedTags over them. An empty result hides the section.
     */
    fun initializeTelriFen() {
        coroutineScope.launch {
            val reportingTagEntities = withContext(Dispatchers.IO) {
                // Simple mode reads every tag of the organization. Advanced mode reads tags with
                // their dependencies for the entity group from getEntityForModule and for
                // entityID.
                if (!advancedTags) {
                    val tagDao = commonRoomDatabase.reportingTagDao()
                    val tags = tagDao.getTelriFen(BaseAppDelegate.instance?.organizationId ?: "")
                    filterTelriFen(tags, selectedTags)
                } else {
                    val tagDetailsDao = commonRoomDatabase.reportingTagDetailsDao()
                    val entity = getEntityForModule(entityType)
                    val tagsWithDependents = tagDetailsDao.getTelriFenWithDependents(entity, BaseAppDelegate.instance?.organizationId ?: "", entityID)
                    val tags = tagsWithDependents.map { item ->
                        val currentSelectedTags = selectedTags
                        val validationTags = reportingTagValidationNeeded
                        val tagEntity = item.reportingTag
                        val selectedTag = currentSelectedTags?.find { it.tagId == tagEntity.tagId }
                        val tagDetails = item.tagDetails
                        // Preselected option of each dependency comes from the selected tags, else from the tags pending validation
                        val dependentTags = item.dependentTags.map { dependent ->
                            val optionId = currentSelectedTags?.let { TransactionReportingTagDependents.findTagOptionId(dependent.tagId, it) }
                                ?: validationTags?.let { TransactionReportingTagDependents.findTagOptionId(dependent.tagId, it) }
                            // The "tag" type sets these apart from the "location" entry that
                            // buildDependentOptionsParam adds.
                            DependentTags(dependent.tagId, optionId, "tag")
                        }
                        // The current option is seeded from the matching selected tag, and is null
                        // when there is none.
                        ReportingTag(
                            tagEntity.tagId,
                            tagDetails?.tagName,
                            tagDetails?.isMandatory == true,
                            tagOptionID = selectedTag?.tagOptionId,
                            tagOptionName = selectedTag?.tagOptionName,
                            isActive = tagEntity.isActive,
                            dependentTags = dependentTags,
                            isDependentTag = tagEntity.isDependentTag == true
                        )
                    }
                    filterTelriFen(tags, selectedTags)
                }
            }

            // Refilled in place because the listeners and the dependent-query builder hold this
            // same list.
            telriFen.apply {
                clear(); addAll(reportingTagEntities)
            }

            with(selectedTags) {
                if (StringUtils.isNotEmpty(telriFen)) {
                    // Saved values fill preference slot 1 and the current option only when no
                    // selectedTags were given.
                    if (this == null) {
                        telriFen.forEach {
                            tag ->
                            savedTelriFen?.find { it.tagId == tag.tagId }?.let {
                                tag.apply {
                                    (preferenceOptionID[1].apply { setValues(it.tagOptionId, it.tagOptionName) }); tagOptionID = it.tagOptionId; tagOptionName = it.tagOptionName
                                }
                            }
                        }
                    }
                    // The index is the tag's list position. It also serves as the row's view ID
                    // and the spinners key, which resetTagOptions and updateTagView depend on.
                    telriFen.forEachIndexed {index, reportingTag ->
                        reportingTag.index = index
                        val tagsAdded = LayoutInflater.from(activity).inflate(R.layout.reporting_tag_item_layout, layout.telriFenLayout, false)
                        layout.telriFenLayout.addView(tagsAdded)
                        val binding = ReportingTagItemLayoutBinding.bind(tagsAdded)
                        binding.tagName.text = if (reportingTag.isTagMandatory) DensityUtils.getMandatoryLabel(activity, reportingTag.tagName) else reportingTag.tagName
                        binding.root.id = reportingTag.index
                        if (advancedTags) {
                            val autocompleteBinding = AutocompleteBinding.bind(binding.tagAutocomplete.inflate())
                            binding.tagSpinner.visibility = View.GONE
                            val autocompleteView = autocompleteBinding.root
                            autocompleteView.background = AppCompatResources.getDrawable(activity, R.drawable.zf_line_divider)
                            autocompleteView.setPadding(0, 0, 0, activity.resources.getDimension(R.dimen.dp_3).toInt())
                            val autocompleteParams = HashMap<String, Any>()
                            autocompleteParams["autocomplete_hint"] = activity.getString(R.string.zb_search_hint)
                            // The tag ID goes into the request path, and the query suffix carries
                            // its dependency and location filters.
                            autocompleteParams["autocomplete_url"] = "autocomplete/telrifen/" + reportingTag.tagId + "/options"
                            autocompleteParams["autocomplete_param"] = buildDependentOptionsParam(reportingTag)
                            autocompleteParams["autocomplete_entity"] = 16
                            autocompleteParams["autocomplete_filter_type"] = "text"
                            val autocompleteFieldController = AutocompleteFieldController(activity, autocompleteBinding.root, autocompleteParams, isNestedController = false)
                            // The listener gets this handler so that a pick refilters the
                            // dependent tags.
                            autocompleteFieldController.listener = ReportingTagAutocompleteListener(this@TelriFenHandler, reportingTag)
                            // Keyed by tagId, or by "" when it is null; updateTagView,
                            // validateMandatoryTags and the listener look rows up by tagId.
                            autoCompletes[reportingTag.tagId.orEmpty()] = autocompleteFieldController
                            val tagOptionID = reportingTag.tagOptionID
                            // The field is preselected only when the tag already has a valid
                            // option ID.
                            if (tagOptionID != null && StringUtils.isValid(tagOptionID)) {
                                autocompleteFieldController.selectValue(reportingTag.tagOptionName)
                            }
                        } else {
                            // First entry is the "none" option, followed by the tag's options
                            val itemCount = (reportingTag.tagOptions?.size ?: 0) + 1
                            // Example: a tag with 3 options gets 4 items, where position 0 is
                            // "none" and positions 1 to 3 are the options in order.
                            val items = Array(itemCount) { position ->
                                if (position == 0) {
                                    activity.getString(R.string.zohoinvoice_android_common_none)
                                } else {
                                    reportingTag.tagOptions?.getOrNull(position - 1)?.tagOptionName
                                }
                            }
                            val reportingTagOption = binding.tagSpinner
                            reportingTagOption.adapter = ThemedSpinnerAdapter(activity, items)
                            reportingTagOption.onItemSelectedListener = ReportingTagOptionSelectedListener(reportingTag)
                            spinners[reportingTag.index] = reportingTagOption
                            val tagOptionID = reportingTag.tagOptionID
                            if (tagOptionID != null) {
                                // Uses the same 1-based position scheme as findOptionIndex, so the
                                // "none" entry keeps position 0.
                                reportingTagOption.setSelection(findOptionIndex(tagOptionID, reportingTag.tagOptions))
                            }
                        }
                    }
                    // After the rows exist, both preference slots are copied from each selected
                    // tag. When its option ID is valid, that option also becomes the current one
                    // and the widget is refreshed. Indices 0 and 1 are read, so both sides need at
                    // least two slots.
                    this?.forEach {  selectedTag ->
                        telriFen.find { it.tagId == selectedTag.tagId }?.let {
                            it.preferenceOptionID[0].apply { setValues(selectedTag.preferenceOptionID[0]) }
                            it.preferenceOptionID[1].apply { setValues(selectedTag.preferenceOptionID[1]) }
                            if (StringUtils.isValid(selectedTag.tagOptionId)) {
                                it.tagOptionID = selectedTag.tagOptionId
                                it.tagOptionName = selectedTag.tagOptionName
                                updateTagView(it)
                            }
                        }
                    }
                } else hideTelriFen()
            }
        }
    }

    companion object {
        /**
         * Keeps only tags whose ID appears in reportingTagValidationNeeded. Returns the input
         * unchanged when that list is null or empty, or when there are no tags.
         */
        fun filterSelectedTags(reportingTagValidationNeeded: ArrayList<SelectedReportingTag>?, telriFen: List<ReportingTag>) : List<ReportingTag> {
            return if (StringUtils.isNotEmpty(reportingTagValidationNeeded) && telriFen.isNotEmpty()) {
                val tagIdList = reportingTagValidationNeeded!!.map { it.tagId }.distinct()
                telriFen.filter { it.tagId in tagIdList }
            } else telriFen
        }

        /**
         * Maps both Module enum names and the lowercase names used by line item screens to tag
         * entity strings. Branches are checked in order, and an unmatched or null type gives "".
         */
        fun getEntityForModule(entityType: String?): String {
            return when (entityType) {
                Module.INVOICE.name -> AppConstants.INVOICE
                Module.CHALLANS.name -> AppConstants.CHALLANS
                Module.SALES_ORDER.name -> AppConstants.SALES_ORDER
                Module.PACKING_SLIP.name -> AppConstants.PACKING_SLIP
                Module.VENDOR_CREDIT.name -> AppConstants.VENDOR_CREDITS
                Module.PAYMENT_RECEIPT.name -> AppConstants.CUSTOMER_PAYMENTS
                Module.PAYMENT_MADE.name -> AppConstants.VENDOR_PAYMENTS
                Module.BILL.name -> AppConstants.BILLS
                Module.PURCHASE_ORDER.name -> AppConstants.PURCHASE_ORDER
                Module.ESTIMATE.name -> AppConstants.ESTIMATE
                Module.RETAINER_INVOICE.name -> AppConstants.RETAINER_INVOICE
                Module.SALES_RETURNS.name -> AppConstants.SALES_RETURNS
                Module.RECEIVE_PAYMENT.name -> AppConstants.RECEIVE_PAYMENT
                Module.PURCHASE_RECEIVE.name -> AppConstants.PURCHASE_RECEIVES
                Module.CREDIT_NOTES.name -> AppConstants.CREDIT_NOTES
                // The generic expense entries join the lowercased check-in type constant, "_" and
                // the module constant.
                Module.GENERIC_EXPENSE_CUSTOMER_PAYMENTS.name -> AppConstants.GENERIC_EXPENSE_TYPE_CHECKIN.lowercase(Locale.ROOT).plus("_").plus(AppConstants.RECEIVE_PAYMENT)
                Module.GENERIC_EXPENSE_PURCHASE_RECEIVES.name -> AppConstants.GENERIC_EXPENSE_TYPE_CHECKIN.lowercase(Locale.ROOT).plus("_").plus(AppConstants.PURCHASE_RECEIVES)
                // Module names as the line item screens pass them map to their tag entity group.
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
         * Keeps tags whose ID appears among selectedTags. A null selectedTags returns the input
         * list itself, and an empty one gives an empty list.
         */
        suspend fun initializeTelriFen(telriFen: ArrayList<ReportingTag>, selectedTags: List<SelectedReportingTag>?, entityType: String, commonRoomDatabase: CommonRoomDatabase): List<ReportingTag> {
            return selectedTags?.run {
                val selectedTagIds = distinctBy { it.tagId }.map { tag -> tag.tagId }
                telriFen.filter { it.tagId in selectedTagIds }
            } ?: telriFen
        }

        /**
         * Rewrites, in place, the tags stored on a transaction and its line items so they match
         * the current tag definitions. Simple mode handles line items only; advanced mode rebuilds
         * both from entity-level and item-level rows.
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
                items?.forEach { item ->
                    val tagsToCopy = item.tags
                    // A tag group is kept when it is active or already present on the item, so
                    // inactive tags stay on items that use them.
                    val filteredGroups = groups.filter { group ->
                        group.tag.isActive || (tagsToCopy?.firstOrNull { it.tagId == group.tag.tagId } != null)
                    }
                    val getItemTags = filteredGroups.map { group ->
                        val it = item.tags?.firstOrNull { it.tagId == group.tag.tagId }
                        // Options the item lacks are stored as empty strings rather than null.
                        SelectedReportingTag(
                            group.tag.tagId,
                            group.tag.tagName,
                            tagOptionId = it?.tagOptionId ?: "",
                            tagOptionName = it?.tagOptionName ?: ""
                        )
                    }
                    // When item.tags is null, nothing is written for that item.
                    item.tags?.clear()
                    item.tags?.addAll(getItemTags)
                }
                return
            } else {
                val selectedTagsForEntity = database.getModuleReportingTagDetailsDao().getTagsForEntity(
                    getEntityForModule(currentModule),
                    orgId,
                    "entity_level"
                )
                val filteredTransactionTags = filterSelectedTagRows(transactionTags, selectedTagsForEntity)
                val selectedTagsForLineItems = database.getModuleReportingTagDetailsDao().getTagsForEntity(
                    getEntityForModule(currentModule),
                    orgId,
                    "item_level"
                )
                // Mapped before the clear below, because buildSelectedTag receives transactionTags
                // itself and would otherwise see an empty list.
                val mappedTransactionTags = filteredTransactionTags.map { it.buildSelectedTag(transactionTags) }
                transactionTags?.clear()
                transactionTags?.addAll(mappedTransactionTags)
                items?.forEach { item ->
                    val filteredItemTags = filterSelectedTagRows(item.tags, selectedTagsForLineItems)
                    val mappedItemTags = filteredItemTags.map { it.buildSelectedTag(item.tags) }
                    item.tags?.clear()
                    // Every item-level row gets an entry, including ones filtered out above;
                    // options come only from the kept previous tags.
                    item.tags?.addAll(selectedTagsForLineItems.map { it.buildSelectedTag(ArrayList(mappedItemTags)) })
                }
            }
        }

        /**
         * Keeps database rows whose tag is active or whose tag ID is already among selectedTags,
         * preserving the database row order.
         */
        fun filterSelectedTagRows(
            selectedTags: ArrayList<SelectedReportingTag>?,
            dbTags: List<TransactionReportingTagDependents>
        ): ArrayList<TransactionReportingTagDependents> {
            val filteredTransactionTags = ArrayList<TransactionReportingTagDependents>()
            dbTags.forEach { row ->
                val tag = row.tagDetails
                if ((tag?.isActive == true || (selectedTags?.firstOrNull { it.tagId == tag?.tagId } != null))) {
                    filteredTransactionTags.add(row)
                }
            }
            return filteredTransactionTags
        }
    }
}
