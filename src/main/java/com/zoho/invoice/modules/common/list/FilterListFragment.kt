/*
 * Shows a bottom sheet listing the saved filters for one entity and company, read from the local
 * filters table, and lets the user narrow them by title. onViewCreated reads the arguments, loads
 * the matching rows into filters and calls addFilterViews. addFilterViews rebuilds the list layout
 * from that field and marks the row that matches selectedFilter. Typing in the search field makes
 * SearchTextWatcher run a LIKE query on the same table, replace filters and rebuild the rows, so
 * filters is the list the rows were last built from. binding is set in onCreateView and every
 * later step reads it, so those steps must run after it.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.core.util.FontUtil
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareNestedScrollView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.util.hasValue
import database.DatabaseAccessor
import app.databinding.BottomSheetBinding
import analytics.ModuleNavigator
import checkout.ui.CheckoutActionListener

@StabilityInferred(parameters = 0)
class FilterListFragment : BaseBottomSheetFragment() {

    /**
     * Rows the list was last built from; addFilterViews reads only this, and the search watcher
     * replaces it. A null value leaves the layout empty.
     */
    var filters: ArrayList<Filter>? = null
    lateinit var binding: BottomSheetBinding
    private var databaseAccessor: DatabaseAccessor? = null
    private var companyId: String? = null
    /**
     * Entity key matched against the filters table; onViewCreated replaces it from the arguments
     * and falls back to the same default.
     */
    var entity = "invoices"
    /**
     * Key and value of the filter chosen before the sheet opened; only the value (second) is
     * compared when marking the selected row. It starts as two empty strings and stays that way
     * when the arguments lack both keys.
     */
    var selectedFilter: Pair<String, String>? = Pair("", "")
    private var subModule: String? = null
    /**
     * Filter values handed in by the caller; only the branch that skips filters already shown
     * reads them.
     */
    var currentlyShownFilterList: ArrayList<String>? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.list_filter, container, false)
        // Throws with the resource name of any required view the layout lacks, so a broken layout
        // fails here rather than later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Looked up only to require its presence, like the divider below; neither result is kept.
        ViewBindings.findChildViewById<InsetAwareNestedScrollView>(view, R.id.advance_search_body_layout)
            ?: missingView(R.id.advance_search_body_layout)
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            ?: missingView(R.id.close)
        ViewBindings.findChildViewById<View>(view, R.id.filter_divider)
            ?: missingView(R.id.filter_divider)
        val filterListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filter_list_layout)
            ?: missingView(R.id.filter_list_layout)
        val toolbarCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.filter_list_toolbar_card_view)
            ?: missingView(R.id.filter_list_toolbar_card_view)
        val searchField = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.search_field)
            ?: missingView(R.id.search_field)
        val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_layout)
            ?: missingView(R.id.search_layout)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.zi_sort_field_layout_toolbar)
            ?: missingView(R.id.zi_sort_field_layout_toolbar)
        // The root must be a LinearLayout and the host must be an AppCompatActivity, or the casts
        // throw; the toolbar then becomes the activity's action bar with its title hidden.
        binding = BottomSheetBinding(
            view as LinearLayout,
            close,
            filterListLayout,
            toolbarCardView,
            searchField,
            searchLayout,
            toolbar
        )

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        return binding.root
    }

    /**
     * Clears the list layout and inflates one row per entry in filters, in order. Header entries
     * show only their title in the header strip. Other entries show a tappable row that is bold,
     * with a check icon and a stroked background, when it matches selectedFilter.
     */
    private fun addFilterViews() {
        binding.filterListLayout.removeAllViews()

        filters?.forEachIndexed { index, filter ->
            val item = mActivity.layoutInflater.inflate(
                R.layout.filter_item_list,
                binding.filterListLayout,
                false
            )
            // Same presence check as in onCreateView, naming the missing view of this row.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(id))

            val headerTV = ViewBindings.findChildViewById<RobotoRegularTextView>(item, R.id.filter_header)
                ?: missingView(R.id.filter_header)
            val layout = ViewBindings.findChildViewById<RelativeLayout>(item, R.id.filter_list_item)
                ?: missingView(R.id.filter_list_item)
            val tvName = ViewBindings.findChildViewById<RobotoRegularTextView>(item, R.id.filter_name)
                ?: missingView(R.id.filter_name)
            val selectedIV = ViewBindings.findChildViewById<ImageView>(item, R.id.filter_selected)
                ?: missingView(R.id.filter_selected)
            val filterLL = ViewBindings.findChildViewById<LinearLayout>(item, R.id.header_layout)
                ?: missingView(R.id.header_layout)
            // The row root must be a LinearLayout for this cast.
            val itemLayout = item as LinearLayout

            if (filter.is_header_label) {
                filterLL.visibility = View.VISIBLE
                headerTV.text = filter.title
                layout.visibility = View.GONE
            } else {
                filterLL.visibility = View.GONE
                layout.visibility = View.VISIBLE
                tvName.text = filter.title
                // && binds tighter than ||, so a row is selected when its value is set and equals
                // the selected value, or when its customview_id is set and its string form equals
                // it. Example: a selected value "12" and a customview_id whose string is "12" mark
                // the row.
                if (filter.value.hasValue() && selectedFilter?.second == filter.value || filter.customview_id.hasValue() && selectedFilter?.second != null && selectedFilter?.second.equals(
                        filter.customview_id.toString()
                    )
                ) {
                    selectedIV.visibility = View.VISIBLE
                    tvName.typeface = FontUtil.getBoldTypeface(requireContext())
                    layout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rounded_corner_theme_stroke_10
                    )
                } else {
                    // Unselected rows only get the regular typeface; the icon and background keep
                    // the layout's own defaults.
                    tvName.typeface = FontUtil.getRegularTypeface(requireContext())
                }

                // The view id holds the filter's position, read back on click
                layout.id = index
                layout.setOnClickListener(CheckoutActionListener(this, 4))
            }
            // A failed insert is recorded as a non-fatal when Apptics is enabled and shown as a
            // toast, and the loop goes on with the next filter.
            try {
                binding.filterListLayout.addView(itemLayout, index)
            } catch (e: Exception) {
                val app = BaseAppDelegate.instance
                if (app != null && app.isAppticsEnabled) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
                Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Nested rather than inner, it holds the fragment explicitly; because it is declared inside
     * the fragment, it can still read the fragment's private fields.
     */
    class SearchTextWatcher(private val fragment: FilterListFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Runs a fresh query on every edit. The title is matched with LIKE around the typed text,
         * so "inv" becomes "%inv%" and finds any title containing it. is_header_label = "0" drops
         * header rows, so search results carry no section headers. An empty field gives "%%",
         * which matches every non-header row of the entity.
         */
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            val companyName = fragment.companyId.orEmpty()
            // Custom module records are stored under their sub-module name, as in onViewCreated.
            val entityName =
                if ("custom_modules_records" == fragment.entity) fragment.subModule.orEmpty() else fragment.entity
            val queryArgs = arrayOf(companyName, entityName, "0", "%${query}%")

            // A null accessor or a result that is not an ArrayList yields an empty list, which
            // clears all rows.
            fragment.filters =
                fragment.databaseAccessor?.getObjectArrayFromDB(
                    "filters",
                    "companyID =? AND entity=? AND is_header_label =? AND title like ?",
                    queryArgs
                ) as? ArrayList<Filter> ?: arrayListOf()
            fragment.addFilterViews()
        }
    }

    override fun onResume() {
        super.onResume()

        // On phone layouts the sheet is set back to collapsed on each resume; tablet layouts keep
        // whatever state the dialog has.
        if (!ModuleNavigator.isTabletLayout(mActivity)) {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val behavior = bottomSheetDialog?.behavior
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onStart() {
        super.onStart()
        // binding is set by onCreateView, which runs before onStart.
        updateToolBarStyle(binding, binding.filterListToolbarCardView)
    }

    /**
     * Reads the arguments, opens the database and builds the first list before wiring up the
     * search controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys become empty strings rather than null.
        selectedFilter = arguments?.getString("selectedFilterKey").orEmpty() to
                arguments?.getString("selectedFilterValue").orEmpty()

        entity = arguments?.getString("entity") ?: "invoices"
        subModule = arguments?.getString("sub_module")
        companyId = DensityUtils.getCompanyID()

        currentlyShownFilterList =
            arguments?.getStringArrayList("currentlyShownFilterList") ?: arrayListOf()

        databaseAccessor = DatabaseAccessor(requireContext().applicationContext)
        val queryArgs =
            arrayOf(
                companyId.orEmpty(),
                if ("custom_modules_records" == entity) subModule.orEmpty() else entity
            )
        // Unlike the search query, this also loads header rows, so the first list is sectioned. A
        // failed cast gives null, and the loops below then add nothing.
        @Suppress("UNCHECKED_CAST")
        val filterList = databaseAccessor?.getObjectArrayFromDB(
            "filters",
            "companyID=? AND entity=?",
            queryArgs
        ) as? ArrayList<Filter>

        // Reset before filling, so rows from an earlier pass are not kept.
        filters = arrayListOf()

        // Only the Zoho Invoice build leaves out filters that are already shown
        if ("com.zoho.erp.retail" == "com.zoho.invoice") {
            filterList?.forEach { filter ->
                if (currentlyShownFilterList != null && !currentlyShownFilterList!!.contains(
                        filter.value
                    )
                ) {
                    filters?.add(filter)
                }
            }
        } else {
            // Every loaded row is kept, headers included, in the order returned.
            filterList?.forEach { filter ->
                filters?.add(filter)
            }
        }

        addFilterViews()

        // A tap on the search layout itself dismisses the sheet.
        binding.searchLayout.setOnClickListener {
            dismiss()
        }

        // Clearing the text fires the watcher, which reloads every non-header row.
        binding.close.setOnClickListener {
            binding.searchField.text?.clear()
        }
        // Focus and the watcher are set on a later turn of the main thread, after the first list
        // is built above, so the initial rows come from the full query and not from a search.
        binding.searchField.post {
            binding.searchField.requestFocus()
            binding.searchField.addTextChangedListener(SearchTextWatcher(this))
        }
    }
}
