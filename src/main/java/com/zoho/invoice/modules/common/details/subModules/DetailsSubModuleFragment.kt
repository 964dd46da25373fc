package com.zoho.invoice.modules.common.details.subModules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.compose.foundation.layout.p1
import androidx.fragment.app.viewModels
import app.databinding.DetailsSubModuleBinding
import com.google.android.material.tabs.TabLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.util.LocationIdHelper
import ui.menu.ContactDetailsViewModel

/**
 * One tab (or embedded list) of a details screen showing a sub-module list: the line items, the
 * associated invoices or bills, refunds, or an item's batches, serial numbers and assemblies.
 * The arguments name the list ("type"); lists the parent already has come through the shared
 * view model under that type, paged ones (an "entity" request code with its "additional_param")
 * are fetched by the presenter. Batch and serial lists can be narrowed to a location
 * ("filterList"), assemblies switch between assemblies and boxes ("isBoxingExist").
 */
class DetailsSubModuleFragment : BaseFragment(), DetailsCallback, DetailsRecyclerViewAdapter.OnListItemClicked {

    var binding: DetailsSubModuleBinding? = null
    lateinit var mDetailsSubModulePresenter: CommonBottomSheetListPresenter

    var subModuleType: String = ""
    var subModuleList: ArrayList<Any?>? = null

    /** The item's locations, offered as a filter of batch and serial lists. */
    var locationList: ArrayList<*>? = null

    private var additionalValues: HashMap<String, Any>? = null

    /** The parameters the list is always fetched with (e.g. the item id). */
    private var baseQuery: String = ""

    /** Shared with the details screen hosting this list. */
    private val viewModel: ContactDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    fun getEntityDetails(): ContactDetailsViewModel = viewModel

    /** Assemblies (first tab) or boxes (second tab) of a composite item, each from page 1. */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            mDetailsSubModulePresenter.entityType = if (tab.position == 1) "boxes" else "assemblies"
            mDetailsSubModulePresenter.pageNumber = 1
            subModuleList = null
            mDetailsSubModulePresenter.fetchPage()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /** Position 0 is "All"; any other narrows the list to that location, from page 1. */
    val locationSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val location = if (position > 0) locationList?.getOrNull(position - 1) as? WarehouseLocation else null
            mDetailsSubModulePresenter.searchQuery = if (location != null) {
                baseQuery + "&" + LocationIdHelper.getLocationOrWarehouseIdKey() + "=" + location.locationId
            } else {
                baseQuery
            }
            mDetailsSubModulePresenter.pageNumber = 1
            subModuleList = null
            mDetailsSubModulePresenter.fetchPage()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailsSubModuleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        subModuleType = args?.getSerializable("type") as? String ?: ""
        @Suppress("UNCHECKED_CAST")
        additionalValues = args?.getSerializable("additional_values") as? HashMap<String, Any>
        locationList = args?.getSerializable("filterList") as? ArrayList<*>
        baseQuery = args?.getString("additional_param") ?: ""

        mDetailsSubModulePresenter = CommonBottomSheetListPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            requestType = args?.getInt("entity") ?: 0
            entityType = subModuleType
            searchQuery = baseQuery
            pageNumber = 1
            perPage = args?.getInt("per_page") ?: 0
        }
        mDetailsSubModulePresenter.attachView(this)

        // Lists the parent already holds come in under this list's type; the shared setup then
        // lays out the list and fetches the paged types.
        p1(this, 9).invoke(viewModel.itemsByType)
    }

    override fun onDestroyView() {
        mDetailsSubModulePresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    /** Shows subModuleList in the list, with a new adapter each time. */
    fun populateList() {
        val list = subModuleList ?: return
        val adapter = DetailsRecyclerViewAdapter(list, subModuleType, mActivity, additionalValues)
        adapter.setListItemClickListener(this)
        binding?.recyclerView?.adapter = adapter
    }

    /** The list when it has rows, else the empty message. */
    fun updateUI() {
        val isEmpty = subModuleList.isNullOrEmpty()
        binding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding?.emptyText?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.emptyText?.text = getString(R.string.list_empty_message)
    }

    /** A first page replaces the list; a later page is added below it. */
    override fun onItemsLoaded(arrayList: ArrayList<*>?) {
        if (mDetailsSubModulePresenter.pageNumber > 1 && subModuleList != null) {
            arrayList?.let { subModuleList?.addAll(it) }
        } else {
            subModuleList = arrayList?.let { ArrayList<Any?>(it) }
        }
        populateList()
        updateUI()
    }

    override fun showError(num: Int?, str: String?) {
        mActivity.handleNetworkError(num ?: 0, str)
    }

    override fun showHideProgressDialog(z: Boolean) {
        binding?.progressBar?.visibility = if (z) View.VISIBLE else View.GONE
    }

    /** A tapped row is reported to the details screen, which opens it; rows not given as an id are sent as "". */
    override fun onListItemClicked(data: Any?) {
        viewModel.sendEvent("on_list_item_clicked", data as? String ?: "")
    }

    override fun onViewClick(itemID: Int, details: Any?) {
    }
}
