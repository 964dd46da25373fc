/*
 * Shows one row per reporting tag, each with a spinner of that tag's options, and returns the
 * chosen option ids to the caller. On first creation it queries the content provider for the
 * current company's tags and their options, puts a "None" option first in each list, and applies
 * any preselection passed in the "tags" extra. On recreation it restores the list from the saved
 * bundle instead. Each row's spinner gets the tag's index as its id, so saveTagOptionIds can copy
 * positions back into telriFen before the list is returned as a result or serialized.
 */
package com.zoho.invoice.ui

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.loader.content.CursorLoader
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import converters.ReportingTagsJsonConverter
import app.databinding.LayoutContainerBinding
import app.databinding.ToolbarBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.StringUtils

class AssociateTagActivity : DefaultActivity() {

    lateinit var binding: LayoutContainerBinding

    /**
     * One entry per row, in row order. It is assigned on both paths of onCreate, so it must exist
     * before saveTagOptionIds runs.
     */
    lateinit var telriFen: ArrayList<ReportingTag>

    /**
     * Row i of contentLayout holds the spinner whose id is i, so each spinner's position is
     * written back to telriFen[i]. A missing spinner reads as position 0, the "None" entry,
     * and an out-of-range position such as -1 gives a null option id.
     */
    fun saveTagOptionIds() {
        for (i in 0 until (binding.contentLayout?.childCount ?: 0)) {
            val spinner = binding.contentLayout?.getChildAt(i)?.findViewById<Spinner>(i)
            val position = spinner?.selectedItemPosition
            telriFen[i].tagOptionID = telriFen[i].tagOptions?.getOrNull(position ?: 0)?.tagOptionId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        // A missing or unrecognised theme preference falls back to the grey theme, the same as
        // "grey_theme".
        val theme = when (sharedPreferences.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(theme)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The binding is built by hand from the inflated layout, and a missing required child
        // throws with that child's resource name.
        val rootView = layoutInflater.inflate(R.layout.associate_tag, null, false)
        val contentLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.reporting_tag_root)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.reporting_tag_root))
        val toolBarView = ViewBindings.findChildViewById<View>(rootView, R.id.tool_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tool_bar))
        binding = LayoutContainerBinding(rootView as LinearLayout, contentLayout, ToolbarBinding.bind(toolBarView))
        setContentView(binding.root)
        setSupportActionBar(binding.loadingBinding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        binding.loadingBinding.toolbar.title = getString(R.string.associate_tags);

        if (savedInstanceState == null) {
            val uri = RetailContract.TelriFen.contentUri
            val loader = CursorLoader(applicationContext, uri, null, "companyID=?", arrayOf(DensityUtils.getCompanyId()), null)
            // loadInBackground is called directly, so the query runs synchronously inside
            // onCreate. The same holds for the option query of each tag.
            val cursor = loader.loadInBackground()
            telriFen = ArrayList()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val reportingTag = ReportingTag(cursor)

                    val uri1 = RetailContract.ReportingTagOptions.contentUri
                    // Options are filtered by company and tag id, and a null tagId is queried as
                    // an empty string.
                    val loader1 = CursorLoader(applicationContext, uri1, null, "companyID=? AND tag_id=?", arrayOf(
                            DensityUtils.getCompanyId(), reportingTag.tagId ?: ""), null)
                    val cursor1 = loader1.loadInBackground()
                    val tagOptions = ArrayList<ReportingTagOption>()
                    // The "None" entry with an empty id always sits at position 0, so every later
                    // index is shifted by one. For example, provider options A and B give [None,
                    // A, B], and spinner position 2 maps to B's id.
                    val reportingTagOption = ReportingTagOption()
                    reportingTagOption.tagOptionName = getString(R.string.zohoinvoice_android_item_none)
                    reportingTagOption.tagOptionId = ""
                    tagOptions.add(reportingTagOption)
                    while (cursor1!!.moveToNext()) {
                        tagOptions.add(ReportingTagOption(cursor1))
                    }
                    cursor1.close()
                    reportingTag.tagOptions = tagOptions;

                    telriFen.add(reportingTag)
                }
            }
            cursor?.close()

            if (intent.getSerializableExtra("tags") != null) {
                StringUtils.decimalFormat

                @Suppress("DEPRECATION", "UNCHECKED_CAST", "DEPRECATION")
                val preSelectedTags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("tags", ArrayList::class.java) as? ArrayList<SelectedReportingTag>
                } else {
                    intent.getSerializableExtra("tags") as? ArrayList<SelectedReportingTag>
                }

                // Every loaded tag whose tagId matches takes the preselected option id. If two
                // preselected entries share a tagId, the later one wins, and tags with no match
                // keep the value they were loaded with.
                preSelectedTags?.forEach { preSelectedTag ->
                    telriFen.forEach { reportingTag ->
                        if (reportingTag.tagId == preSelectedTag.tagId) {
                            reportingTag.tagOptionID = preSelectedTag.tagOptionId
                        }
                    }
                }
            }

        } else {
            // The restored list already carries its option lists, including "None", so the
            // provider is not queried again.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            telriFen = savedInstanceState.getSerializable("telriFen") as ArrayList<ReportingTag>
        }
        // The layout is cleared so that child indexes start at 0 and line up with telriFen
        // indexes.
        binding.contentLayout.removeAllViews()
        val tagsCount: Int = telriFen.size;
        // With zero tags no rows are added, and only the empty message is shown.
        if (tagsCount == 0) {
            findViewById<TextView>(R.id.emptytext).text = appResources.getString(R.string.empty_reporting_tag);
        }
        (0 until tagsCount).forEach { i ->
            binding.contentLayout.apply {
                val reportingTag = telriFen[i]
                val itemView = layoutInflater.inflate(R.layout.associate_tag_item, null, false)
                val tagName = ViewBindings.findChildViewById<TextView>(itemView, R.id.tag_name)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tag_name))
                val tagValue = ViewBindings.findChildViewById<Spinner>(itemView, R.id.tag_value)
                    ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tag_value))
                val itemRoot = itemView as LinearLayout
                tagName.text = reportingTag.tagName
                // Labels keep the order of tagOptions, so a spinner position is also an index into
                // tagOptions. A tag with null options gets an empty spinner.
                val reportingTagOptions = reportingTag.tagOptions?.map {
                    it.tagOptionName
                } ?: arrayListOf()

                tagValue.apply {
                    adapter = ArrayAdapter(this@AssociateTagActivity, android.R.layout.simple_spinner_dropdown_item, reportingTagOptions)
                    // The spinner's id is the tag's index, so its selection can be read back in saveTagOptionIds
                    id = i
                }

                // The first option whose id matches exactly, case-sensitively, is selected. With
                // an empty id or no match, the spinner stays at position 0, the "None" entry,
                // after a save.
                if (!TextUtils.isEmpty(reportingTag.tagOptionID) && reportingTag.tagOptions != null) {
                    for ((index, option) in reportingTag.tagOptions!!.withIndex()) {
                        if (option.tagOptionId.equals(reportingTag.tagOptionID, false)) {
                            // Looking up id i inside itemRoot returns the tagValue spinner
                            // configured above.
                            itemRoot.findViewById<Spinner>(i).setSelection(index)
                            break
                        }
                    }
                }

                addView(itemRoot)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A single Save action is added, and onOptionsItemSelected treats every item other than
        // home as that save.
        menu?.add(getString(R.string.save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes without calling setResult, so the caller receives the default cancelled
        // result and no tags.
        if (item.itemId == android.R.id.home) {
            finish();
        } else {
            saveTagOptionIds()
            // Each tag is converted in telriFen order, so the result list lines up with the rows.
            // The map call is used only for its add side effect.
            intent.putExtra(AppConstants.selectedTelriFenKey, ArrayList<SelectedReportingTag>().apply { telriFen.map { add(ReportingTagsJsonConverter.getSelectedReportingTag(it)) } })
            if (intent.hasExtra("view_index")) {
                intent.putExtra("view_index", intent.getIntExtra("view_index", -1))
            }
            // The result is the launching intent itself, so its extras, including "tags" and
            // "view_index", go back to the caller along with the new selection.
            setResult(RESULT_OK, intent)
            finish();
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Spinner positions are copied into telriFen before they are serialized, so unsaved
        // selections survive recreation.
        saveTagOptionIds()
        outState.putSerializable("telriFen", telriFen)
    }
}
