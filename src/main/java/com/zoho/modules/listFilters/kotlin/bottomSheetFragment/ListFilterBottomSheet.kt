/*
 * Shows a bottom sheet for searching tax categories and hands back the one the user picks.
 * onCreateView builds the view binding by hand, checking each required child view, and passes only
 * the IME inset type to applyWindowInsets on the root. onViewCreated connects the search layout to
 * a SearchTextListener and to this sheet, then collects the view model's taxCategoryFlow while the
 * sheet is started. Each emission drives the spinner, a typing hint, an empty message or a freshly
 * built list. A tap on a row posts the category as a fragment result on the activity's fragment
 * manager and dismisses the sheet.
 */
package com.zoho.modules.listFilters.kotlin.bottomSheetFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.util.applyWindowInsets
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel
import app.databinding.ListFilterBottomSheetBinding
import kotlinx.coroutines.launch
import ui.productcategory.ProductCategoryAdapter

class ListFilterBottomSheet : ListFilterBottomSheetBase(),
    ProductCategoryAdapter.OnItemClickListener {

    val viewModel: TaxCategoryViewModel by viewModels()
    var binding: ListFilterBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.list_filter_bottom_sheet, container, false)
        // missingId always holds the id being checked at the current depth, so the single throw at
        // the end names the first absent view; if close is missing, the error names R.id.close.
        var missingId = R.id.app_bar_layout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            if (close != null) {
                missingId = R.id.empty_layout
                val emptyLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.empty_layout)
                if (emptyLayout != null) {
                    missingId = R.id.empty_message_image
                    val emptyMessageImage = ViewBindings.findChildViewById<ImageView>(view, R.id.empty_message_image)
                    if (emptyMessageImage != null) {
                        missingId = R.id.empty_text
                        val emptyText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.empty_text)
                        if (emptyText != null) {
                            missingId = R.id.filter_recyclerview
                            val filterRecyclerview =
                                ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.filter_recyclerview)
                            if (filterRecyclerview != null) {
                                missingId = R.id.search_filter_layout
                                val searchFilterLayout =
                                    ViewBindings.findChildViewById<ListFilterSearchLayout>(view, R.id.search_filter_layout)
                                if (searchFilterLayout != null) {
                                    missingId = R.id.title
                                    val title = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
                                    if (title != null) {
                                        // The layout's root must be a LinearLayout for this cast.
                                        val root = view as LinearLayout
                                        binding = ListFilterBottomSheetBinding(
                                            root,
                                            close,
                                            emptyLayout,
                                            emptyMessageImage,
                                            emptyText,
                                            filterRecyclerview,
                                            searchFilterLayout,
                                            title
                                        )
                                        root.applyWindowInsets(intArrayOf(WindowInsetsCompat.Type.ime()))
                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Answers false to the base class's flag, because onCreateView applies insets to the root.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("filter_type")

        // The search layout receives this sheet so it can call showTypeHint for input shorter than
        // three characters.
        binding?.searchFilterLayout?.setup(
            SearchTextListener(this), this
        )
        binding?.close?.setOnClickListener {
            dismiss()
        }
        binding?.title?.text = mActivity.getString(R.string.zb_search_tax_category)
        binding?.searchFilterLayout?.setSearchHintText(mActivity.getString(R.string.zb_tax_category_hint_text))

        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED; it is cancelled when
            // the sheet stops and restarts when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.taxCategoryFlow.collect { categoryList ->
                    val taxCategoryList = categoryList.results
                    // A null headerColumns yields an empty list, and columns whose headerCellNode
                    // is null are skipped.
                    val headerList: ArrayList<String> = arrayListOf()
                    categoryList.headerColumns?.let { columns ->
                        columns.forEach { column ->
                            column.headerCellNode?.let { columnNode ->
                                headerList.add(
                                    columnNode
                                )
                            }
                        }
                    }

                    binding?.searchFilterLayout?.let { searchLayout ->
                        if (categoryList.loading) {
                            searchLayout.binding.progressBar.visibility = View.VISIBLE
                            searchLayout.binding.clearSearch.visibility = View.GONE
                        } else {
                            searchLayout.binding.progressBar.visibility = View.GONE
                            searchLayout.updateClearVisibility()
                        }
                    }

                    // A null result list means there is nothing to display yet, so the hint stays
                    // up.
                    if (taxCategoryList == null) {
                        showTypeHint()
                    } else {
                        // Removes the 75dp bottom padding that showTypeHint adds, so the empty
                        // message sits without it.
                        binding?.emptyText?.setPaddingRelative(0, 0, 0, 0)
                        if (taxCategoryList.isEmpty()) {
                            binding?.filterRecyclerview?.visibility = View.GONE
                            binding?.emptyLayout?.visibility = View.VISIBLE
                            binding?.emptyText?.text =
                                mActivity.getString(R.string.zb_tax_category_empty_text)
                            binding?.emptyMessageImage?.visibility = View.VISIBLE
                        } else {
                            val pattern = categoryList.searchText ?: ""
                            // A new adapter and layout manager are built on every non-empty
                            // emission, replacing the previous list.
                            val adapter = ProductCategoryAdapter().apply {
                                items = taxCategoryList
                                // The search text from the emission is passed to the adapter as
                                // highlightText, with null mapped to an empty string.
                                highlightText = pattern
                                this.visibleColumns = headerList
                                listener = this@ListFilterBottomSheet
                            }
                            binding?.filterRecyclerview?.apply {
                                layoutManager = LinearLayoutManager(requireContext())
                                this.adapter = adapter
                                visibility = View.VISIBLE
                            }
                            binding?.emptyLayout?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Sets the initial state to the hint before the flow's first emission is handled.
        showTypeHint()
    }

    fun showTypeHint() {
        // Hides the list and shows the empty layout with the three-character prompt and no image,
        // padded 75dp from the bottom.
        binding?.filterRecyclerview?.visibility = View.GONE
        binding?.emptyLayout?.visibility = View.VISIBLE
        binding?.emptyText?.text = mActivity.getString(R.string.zb_type_at_least_3_char)
        binding?.emptyMessageImage?.visibility = View.GONE
        binding?.emptyText?.setPaddingRelative(0, 0, 0, DensityUtils.dpToPx(75f))
    }

    override fun onListItemClicked(item: Any?) {
        // The safe cast means an item that is not a ProductCategory is sent as a null category.
        val taxCategory = item as? ProductCategory
        val bundle = Bundle().apply {
            // The "entity" value identifies this sheet as the source of the result for whoever
            // reads the shared result key.
            putString("entity", "tax_category_filter_type")
            putSerializable("product_tax_category", taxCategory)
        }
        // The result goes through the activity's supportFragmentManager, so only a listener
        // registered there under "common_spinner_bottomsheet" receives it.
        mActivity.supportFragmentManager.setFragmentResult(
            "common_spinner_bottomsheet", bundle
        )
        dismiss()
    }
}
