/*
 * Shows a bottom sheet that lets the user override the amount of each tax and shows the running
 * total. onCreateView builds the ContactsListBinding by hand from the inflated layout.
 * onViewCreated then reads the tax map from the view model, the total and currency code from
 * arguments, decimal places from preferences and any saved state. It fills a TaxOverrideAdapter
 * whose watchers write back into taxes, taxMap, totalTaxAmount and binding.actionText.
 * onSaveInstanceState stores the same three values that the restore branch reads back.
 */
package com.zoho.invoice.modules.transactions.taxoverride

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.databinding.ContactsListBinding
import app.databinding.TitleLayoutBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.finance.views.insets.InsetAwareRelativeLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import java.math.BigDecimal
import java.util.Locale

@StabilityInferred(parameters = 0)
class TaxOverrideBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Read by TaxAmountTextWatcher to refresh actionText; set in onCreateView.
     */
    var binding: ContactsListBinding? = null
    private val viewModel: TaxOverrideDialog by viewModels()
    var decimalPlaces = 0
    private var currencyCode: String? = null
    /**
     * Row list shared with the adapter; the watcher updates amounts and may append entries here.
     */
    var taxes: ArrayList<Tax>? = ArrayList()
    /**
     * Tax id to Tax entries whose taxOverrideAmount values make up the total.
     */
    var taxMap: ArrayMap<String, Tax>? = null
    var totalTaxAmount = BigDecimal.ZERO
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.tax_override_bottomsheet_layout, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.autocomplete_recycler_view
        val listView = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.autocomplete_recycler_view)
        if (listView != null) {
            missingId = R.id.currency_code
            val subtitleText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.currency_code)
            if (subtitleText != null) {
                missingId = R.id.divider
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                    missingId = R.id.done
                    val titleText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.done)
                    if (titleText != null) {
                        missingId = R.id.footer_layout
                        if (ViewBindings.findChildViewById<InsetAwareRelativeLayout>(view, R.id.footer_layout) != null) {
                            missingId = R.id.root_layout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout) != null) {
                                missingId = R.id.title_layout
                                val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                if (titleLayout != null) {
                                    val progressView = TitleLayoutBinding2.bind(titleLayout)
                                    missingId = R.id.total_amount_value
                                    val actionText = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.total_amount_value)
                                    if (actionText != null) {
                                        // Root must be a CoordinatorLayout or this cast throws.
                                        val layout = view as CoordinatorLayout
                                        binding = ContactsListBinding(layout, listView, subtitleText, titleText, progressView, actionText)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id looked up, so the message names the first required view
        // absent in check order; divider, footer_layout and root_layout are only checked to exist.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("taxes", taxes)
        // Total stored as text and read back with toBigDecimal, so "12.50" keeps its two-place
        // scale.
        outState.putString("tax_amount", totalTaxAmount.toString())
        // The ArrayMap is copied into a HashMap, which is Serializable, before being stored.
        outState.putSerializable("tax_map", viewModel.taxMap?.let { HashMap(it) })
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.progressView?.toolbarCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With isCancelable false, back press and outside taps don't dismiss; with dragging also
        // disabled below, the close button and titleText clicks close the sheet.
        isCancelable = false
        taxMap = viewModel.taxMap
        totalTaxAmount = arguments?.getString("tax_amount")?.toBigDecimal()
        decimalPlaces = PreferenceUtil.getDecimalPlaces(mActivity)
        currencyCode = arguments?.getString("currency_code") ?: ""
        val argumentTaxes = arguments?.let {
            // API 33 and later use the typed getSerializable; older versions use the untyped call
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("taxes", ArrayList::class.java)
            } else {
                it.getSerializable("taxes") as? ArrayList<*>
            }
        }
        // A missing taxes argument falls back to an empty list.
        taxes = argumentTaxes as ArrayList<Tax>? ?: ArrayList()
        savedInstanceState?.let {
            val savedTaxes = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("taxes", ArrayList::class.java)
            } else {
                it.getSerializable("taxes") as? ArrayList<*>
            }
            taxes = savedTaxes as? ArrayList<Tax>
            totalTaxAmount = it.getString("tax_amount")?.toBigDecimal()
            val savedTaxMap = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("tax_map", HashMap::class.java)
            } else {
                it.getSerializable("tax_map") as? HashMap<*, *>
            }
            (savedTaxMap as HashMap<String, Tax>?)?.let { map ->
                viewModel.taxMap?.clear()
                // Restored in place with clear then putAll, so anything holding that same map
                // object, as taxMap may, sees the saved entries.
                viewModel.taxMap?.putAll(map)
            }
        }
        binding?.progressView?.titleText?.text = getString(R.string.zb_update_tax_amt)
        binding?.actionText?.text = String.format(Locale.getDefault(), "${totalTaxAmount ?: ""}")
        // Currency code in parentheses, e.g. "(USD)"; a missing code gives "()".
        binding?.subtitleText?.text = "($currencyCode)"
        binding?.listView?.layoutManager = LinearLayoutManager(context)
        binding?.listView?.setHasFixedSize(true)
        // Rows are rebuilt from taxMap, each labelled with name and percentage, e.g. "VAT [5%]",
        // with its override amount or zero; taxMap must be non-null here or the !! throws.
        taxes = taxMap?.entries?.map { (taxId, tax) ->
            Tax(taxId.orEmpty(), "${tax?.tax_name} [${tax?.tax_percentage}%]", tax?.taxOverrideAmount ?: BigDecimal.ZERO)
        }?.let { ArrayList(it) }!!
        // The adapter gets this same taxes list and this fragment, so the watchers' edits land in
        // this fragment's state.
        val adapter = TaxOverrideAdapter()
        adapter.taxes = taxes
        adapter.decimalPlaces = decimalPlaces
        adapter.fragment = this
        binding?.listView?.adapter = adapter
        binding?.progressView?.closeButton?.setOnClickListener { dismiss() }
        binding?.titleText?.setOnClickListener { dismiss() }
        // BottomSheetBehavior.from needs the sheet container, here the parent of this view;
        // dragging is turned off so the sheet can't be swiped away.
        BottomSheetBehavior.from(view.parent as View).isDraggable = false
    }
}
