/*
 * Shows a searchable list from which the user picks one autocomplete result, and returns the pick
 * to the hosting activity. The fragment argument "auto_complete_props" is copied into the view
 * model's uiState. Search text changes are sent to viewModel.getAutoCompleteData. Four collectors
 * on uiState then redraw the list, publish a chosen result, report errors and toggle loaders.
 * Entities created through the selection launcher come back as an activity result and are fed into
 * the view model as a one-item result list. onCreateView must build the binding before
 * onViewCreated configures views, and props must be in uiState before the header and search bar
 * read them.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import autocomplete.ui.AutoCompleteAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel
import app.databinding.EmptyStateLayoutBinding
import app.databinding.ListSearchBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarLabelBinding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.AutoCompleteData
import autocomplete.state.AutoCompleteUiState
import androidx.compose.foundation.lazy.g_2

internal class AutoCompleteFragment : AutoCompleteHiltFragment() {

    /**
     * Scoped to this fragment by viewModels(), so uiState survives view recreation while the
     * fragment lives.
     */
    val viewModel: AutoCompleteViewModel by viewModels()
    /**
     * Created in onViewCreated; every use goes through ?. so updates before then are skipped.
     */
    private var adapter: AutoCompleteAdapter? = null
    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView; calls
     * through ?. after that do nothing.
     */
    private var binding: ListSearchBinding? = null

    /**
     * Stays true until the first showLoader call, so only the first loading state uses the
     * full-screen progress bar.
     */
    private var initialLoad = true
    /**
     * Registered during construction because activity-result launchers must be registered before
     * the fragment is created; results are routed to handleSelectionResult.
     */
    private val selectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::handleSelectionResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.auto_complete_fragment, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.autocomplete_layout
        val listContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.autocomplete_layout)
        if (listContainer != null) {
            // Each step records the id it is about to look up, so the first null lookup falls
            // through to the throw with that id. For example, a missing progress_bar reports
            // R.id.progress_bar.
            missingId = R.id.autocomplete_recycler_view
            val recyclerView =
                ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.autocomplete_recycler_view)
            if (recyclerView != null) {
                missingId = R.id.empty_text_layout
                val emptyView = ViewBindings.findChildViewById<View>(view, R.id.empty_text_layout)
                if (emptyView != null) {
                    val emptyViewBinding = EmptyStateLayoutBinding.bind(emptyView)
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                    if (progressBar != null) {
                        val progressBarBinding = ProgressBarBinding.bind(progressBar)
                        missingId = R.id.root_layout
                        // root_layout is only checked for presence; it is not stored in the
                        // binding.
                        if (ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.root_layout) != null) {
                            missingId = R.id.search_layout
                            val searchLayout =
                                ViewBindings.findChildViewById<CustomSearchLayout>(view, R.id.search_layout)
                            if (searchLayout != null) {
                                missingId = R.id.toolbar_layout
                                val toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout)
                                if (toolbarLayout != null) {
                                    val toolbarBinding = ToolbarLabelBinding.bind(toolbarLayout)
                                    // Assumes the inflated layout root is a RelativeLayout; any
                                    // other root throws ClassCastException here.
                                    val rootLayout = view as RelativeLayout
                                    binding = ListSearchBinding(
                                        rootLayout,
                                        listContainer,
                                        recyclerView,
                                        emptyViewBinding,
                                        progressBarBinding,
                                        searchLayout,
                                        toolbarBinding
                                    )
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1. Initialize State
        val props = arguments?.let {
            // API 33+ uses the typed getSerializable; older versions use the untyped call with a
            // safe cast, so a value of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("auto_complete_props", AutoCompleteProps::class.java)
            } else {
                it.getSerializable("auto_complete_props") as? AutoCompleteProps
            }
        }
        // A missing or wrong-typed argument calls dismiss(), but setup still runs with null props,
        // so the default tint and the zb_filter_label title apply.
        if (props == null) {
            dismiss()
        } else {
            // Must run before the header and search configuration, which read props back from
            // uiState.value.
            viewModel.uiState.update { it.copy(props = props) }
            // Preload selected result if exists
            props.selectedResult?.let { result -> viewModel.setResult(AutoCompleteData(listOf(result))) }
        }

        // 2. Configure Header and Footer
        binding?.apply {
            // Falls back to zb_filter_header_bg when props or toolBarBgRes is null.
            ViewCompat.setBackgroundTintList(
                rootView,
                ContextCompat.getColorStateList(
                    mActivity, viewModel.uiState.value.props?.toolBarBgRes ?: R.color.zb_filter_header_bg
                )
            )
            toolbar.toolbarLabel.text = getString(
                when (viewModel.uiState.value.props?.entity) {
                    AutoCompleteEntity.Customer -> R.string.customer
                    AutoCompleteEntity.Vendor -> R.string.vendor_title
                    AutoCompleteEntity.Project -> R.string.zohoinvoice_android_common_projects
                    AutoCompleteEntity.LiabilityAccount -> R.string.bill_account_title
                    AutoCompleteEntity.AccountGroupCode -> R.string.zb_banking_account_group_code
                    else -> R.string.zb_filter_label
                }
            )
        }
        // 3. Configure Search Layout
        viewModel.uiState.value.apply {
            binding?.searchLayout?.apply {
                hideBarcodeIcon()
                setDebounceDuration(300L)
                props?.hint?.let { binding.searchText.setHint(it) }
                props?.let { props ->
                    setCreateButtonVisible(props.canShowAdd)
                    // The add listener is attached only when adding is allowed; its launch result
                    // returns through selectionLauncher.
                    if (props.canShowAdd) {
                        setAddClickListener {
                            SelectionScreenLauncher.launch(selectionLauncher, mActivity, props.entity)
                        }
                    }

                }
            }

            // 4. Configure Empty View
            binding?.emptyState?.apply {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state)
                )
                textView.text = getString(R.string.no_result_found)
            }

            // 5. Initialize RecyclerView and Adapter
            binding?.apply {
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                // The adapter receives the preselected result from props at construction.
                adapter = AutoCompleteAdapter(props?.selectedResult, g_2(this@AutoCompleteFragment, 5))
                    .also { recyclerView.adapter = it }
            }

            // 6. Setup interactions
            binding?.apply {
                toolbar.toolbarClose.setOnClickListener {
                    dismiss()
                }
                searchLayout.setOnSearchTextChanged(this@AutoCompleteFragment::getAutoCompleteData, false)
            }
        }

        // 7. Observe State Changes
        observeUIState()

        // 8. Apply the initial search query
        viewModel.uiState.value.apply {
            // Uses the selected result's text only when useSelectedResultAsInitialQuery is set and
            // a result exists; otherwise the query is "".
            val query = props
                ?.takeIf { it.useSelectedResultAsInitialQuery }
                ?.selectedResult?.text.orEmpty()
            binding?.searchLayout?.setSearchText(query, query.isEmpty())
        }
    }

    private fun getAutoCompleteData(query: String) {
        viewModel.getAutoCompleteData(query)
    }

    private fun observeUIState() {
        with(viewModel.uiState) {
            // Tied to the view lifecycle and restarted on each STARTED. A StateFlow replays its
            // current value to new collectors, so handlers can run again after the fragment
            // returns to the foreground. Separate launches keep one field's handler from delaying
            // the others.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { observeState(this@with, { it.data }, ::updateAutoCompleteData) }
                    launch { observeState(this@with, { it.result }, ::handleSelectedResult) }
                    launch { observeState(this@with, { it.error }, ::handleErrorState) }
                    launch { observeState(this@with, { it.isLoading }, ::showLoader) }
                }
            }
        }
    }

    // Calls onChange with each new, non-null value selected from the state
    private suspend fun <T : Any> observeState(
        state: StateFlow<AutoCompleteUiState>,
        selector: (AutoCompleteUiState) -> T?,
        onChange: (T) -> Unit
    ) {
        // distinctUntilChanged compares selected values, so a handler runs only when its own field
        // changes. filterNotNull drops states where that field is null, such as no error.
        state
            .map { selector(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { onChange(it) }
    }

    // Update RecyclerView
    private fun updateAutoCompleteData(autoCompleteData: AutoCompleteData) {
        val results = autoCompleteData.results
        val selectedResult = viewModel.uiState.value.props?.selectedResult

        adapter?.apply {
            // The list is replaced wholesale and redrawn with notifyDataSetChanged.
            autoCompleteResults = results
            notifyDataSetChanged()
        }
        // indexOf uses AutoCompleteResult equality and returns -1 when there is no selection or it
        // is not in the list. If the selection sits at position 3, notifyItemChanged(3) is posted
        // to run after the full redraw is handled.
        val selectedIndex = results.indexOf(selectedResult)
        binding?.recyclerView?.apply {
            if (selectedIndex > 0) {
                post { adapter?.notifyItemChanged(selectedIndex) }
            }
        }

        // An empty result list shows the empty state and hides the recycler view.
        val isEmpty = results.isEmpty()
        binding?.apply {
            emptyState.root.isVisible = isEmpty
            recyclerView.isVisible = !isEmpty
        }
    }

    private fun handleSelectedResult(autoCompleteResult: AutoCompleteResult) {
        val originalProps = viewModel.uiState.value.props
        // Requires props in uiState; when props is null, !! throws NullPointerException.
        val entity = originalProps?.entity!!
        // The returned props carry only the entity and the chosen result; all other fields take
        // their constructor defaults.
        val props = AutoCompleteProps(
            entity = entity,
            selectedResult = autoCompleteResult
        )
        // Published on the activity's fragment manager under "auto_complete_spinner". The props go
        // in under the same "auto_complete_props" key used for the arguments.
        mActivity.supportFragmentManager.setFragmentResult(
            "auto_complete_spinner", bundleOf("auto_complete_props" to props)
        )
        dismiss()
    }

    // Handle error
    private fun handleErrorState(errorState: ErrorState) {
        // A null errorCode is passed as 0.
        mActivity.handleNetworkError(
            errorCode = errorState.errorCode ?: 0,
            error = errorState.message,
            positiveButtonClickListener = { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dismiss()
                }
            },
            dismissListener = AutoCompleteDismissListener(this)
        )
    }

    // Handle loading
    private fun showLoader(isLoading: Boolean) {
        binding?.apply {
            // The full progress bar is used on the first call or while it is still showing;
            // otherwise only the search bar's loader changes. Trace: true shows the progress bar,
            // false then hides it and shows content, and a later true only sets search loading.
            if (initialLoad || progressBar.root.visibility == View.VISIBLE) {
                contentLayout.isVisible = !isLoading
                progressBar.root.isVisible = isLoading
                initialLoad = false
                searchLayout.setSearchLoading(false)
            } else {
                searchLayout.setSearchLoading(isLoading)
            }
        }
    }

    private fun handleSelectionResult(result: ActivityResult) {
        // Any other result code, such as a cancelled creation, is ignored.
        if (result.resultCode == SelectionActivity.RESULT_CODE_ENTITY_CREATED_SUCCESSFULLY) {
            result.data?.getBundleExtra(SelectionActivity.AutoSelectedEntity)?.let {
                // Missing id or text become "". A missing or non-AutoCompleteEntity entity_type
                // makes requireNotNull throw IllegalArgumentException.
                val entityType = it.getSerializable("entity_type") as? AutoCompleteEntity
                viewModel.setResult(
                    AutoCompleteData(
                        results = listOf(
                            AutoCompleteResult(
                                id = it.getString("entity_id").orEmpty(),
                                entityType = requireNotNull(entityType),
                                text = it.getString("text").orEmpty(),
                            )
                        )
                    )
                )
            }
        }
    }
}
