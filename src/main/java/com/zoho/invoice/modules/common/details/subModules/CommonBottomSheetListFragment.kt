/*
 * Shows the items a fragment-scoped ContactDetailsViewModel holds for one type in a RecyclerView.
 * If there are none, it shows an empty-state image and message instead. onCreateView builds the
 * binding by hand. onViewCreated then reads the arguments, applies padding and the layout manager,
 * renders once and subscribes to the view model's live data. Item clicks go back out through the
 * same view model. Any String event containing "on_item_deleted" re-renders from the current
 * items.
 */
package com.zoho.invoice.modules.common.details.subModules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import app.databinding.ListFragmentBinding
import app.databinding.ReceiptScanEmptyBinding
import ui.menu.ContactDetailsViewModel

class CommonBottomSheetListFragment : BaseFragment(),
    DetailsRecyclerViewAdapter.OnListItemClicked {
    /**
     * The key for looking up items in the view model, which is also passed to the adapter.
     */
    private var type: String = ""
    /**
     * This stays null when the view model has no entry for type, and refreshListState treats null
     * as empty.
     */
    private var items: ArrayList<Any>? = null
    private var binding: ListFragmentBinding? = null
    private var additionalValues: HashMap<String, Any>? = null

    private var emptyMessage: String = ""
    /**
     * Holds a drawable resource id as decimal text, which refreshListState parses with toInt, so a
     * non-numeric value throws.
     */
    private var emptyIconId: String = ""
    private var bottomPadding = 80f // Default padding in dp
    private var topPadding = 8f // Default padding in dp
    private val viewModel: ContactDetailsViewModel by viewModels()

    override fun onListItemClicked(wrapper: Any?) {
        viewModel.sendEvent("on_list_item_clicked", wrapper as? String ?: "")
    }

    override fun onViewClick(identifier: Int, anyObject: Any?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "type" argument must be present and must be a String, or this cast throws.
        type = arguments?.getSerializable("type") as String
        if (viewModel.itemsByType.containsKey(type)) {
            items = viewModel.itemsByType[type]
        }

        @Suppress("UNCHECKED_CAST")
        additionalValues = arguments?.getSerializable("additional_values") as? HashMap<String, Any>

        emptyMessage = arguments?.getString("empty_state_message") ?: getString(R.string.list_empty_message)
        emptyIconId= arguments?.getString("empty_state_icon") ?: R.drawable.ic_common_empty_state.toString()
        // Padding arguments are in dp and are converted to pixels below. A missing key falls back
        // to 8 dp at the top and 80 dp at the bottom.
        topPadding = arguments?.getFloat("top_padding", 8f) ?: 8f
        bottomPadding = arguments?.getFloat("bottom_padding", 80f) ?: 80f
        binding?.listRecyclerView?.let {
            it.setPadding(
                it.paddingLeft,
                DensityUtils.dpToPx(topPadding),
                it.paddingRight,
                DensityUtils.dpToPx(bottomPadding)
            )
        }
        // Only the bottom of the empty-state container is padded, so the empty message clears the
        // same bottom space as the list.
        binding?.emptyTextLayout?.scrollContainer?.let {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                DensityUtils.dpToPx(bottomPadding)
            )
        }

        binding?.listRecyclerView?.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(mActivity)
        binding?.listRecyclerView?.layoutManager = mLayoutManager
        // Rendering once before subscribing means the first state does not wait for a live data
        // emission.
        refreshListState()
        viewModel.liveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(::observeData)
        )
    }

    /**
     * Picks between the list and the empty state from items. The list branch builds a new adapter
     * on every call.
     */
    private fun refreshListState() {
        if (items.isNullOrEmpty()) {
            binding?.listRecyclerView?.visibility = View.GONE
            binding?.emptyTextLayout?.root?.visibility = View.VISIBLE
            binding?.emptyTextLayout?.emptyImage?.setImageDrawable(ContextCompat.getDrawable(mActivity, emptyIconId.toInt()))
            binding?.emptyTextLayout?.emptyText?.text = emptyMessage
        } else {
            val adapter = DetailsRecyclerViewAdapter(items, type, mActivity, additionalValues)
            adapter.setListItemClickListener(this)
            binding?.listRecyclerView?.adapter = adapter
            binding?.listRecyclerView?.visibility = View.VISIBLE
            binding?.emptyTextLayout?.root?.visibility = View.GONE
        }
    }

    private fun observeData(event: Any?) {
        when(event) {
            is String -> {
                // This is a substring match, so any event text containing the marker re-renders.
                // Other strings and non-String events are ignored.
                if (event.contains("on_item_deleted")) {
                    refreshListState()
                }
            }
        }
    }

    /**
     * Each required child is looked up by id. A missing one throws at once with the resource name,
     * instead of leaving null views to fail later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = layoutInflater.inflate(R.layout.common_bottom_sheet_list_view, container, false)
        val emptyLayout: View? = ViewBindings.findChildViewById(v, R.id.empty_text_layout)
        if (emptyLayout == null) {
            val missingId: String = v.getResources().getResourceName(R.id.empty_text_layout)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val viewBinding: ReceiptScanEmptyBinding = ReceiptScanEmptyBinding.bind(emptyLayout)
        val listRecyclerView: InsetAwareRecyclerView? = ViewBindings.findChildViewById(v, R.id.list_recycler_view)
        if (listRecyclerView == null) {
            val missingId: String = v.getResources().getResourceName(R.id.list_recycler_view)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val rootView: LinearLayout = v as LinearLayout
        binding = ListFragmentBinding(rootView, viewBinding, listRecyclerView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is valid only between onCreateView and onDestroyView, which is why every use
        // of it is null-safe.
        binding = null
    }
}
