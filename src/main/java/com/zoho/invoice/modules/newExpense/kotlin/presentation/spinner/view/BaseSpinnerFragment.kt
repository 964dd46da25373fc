/*
 * Shows a bottom sheet with a searchable list of entries, all drawn from the view model's uiState.
 * onViewCreated reads SpinnerProps from the arguments, or dismisses if they are missing, and
 * stores them in state before wiring the toolbar, search bar, add button and list. It then starts
 * the observers and asks the view model to load data. Each observer maps one slice of state,
 * ignores repeats and nulls, and renders it. Picks and create requests go out through
 * SpinnerResultBus, and the sheet then closes.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExpenseSpinnerFragmentBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import spinneradapter.SpinnerItemCallback
import spinnerstate.BaseSpinnerUiState

abstract class BaseSpinnerFragment : BaseBottomSheetFragment() {
    
    /**
     * Nulled in onDestroyView. Every later use is null-safe, so a collector that runs after the
     * view is gone does nothing.
     */
    private var binding: ExpenseSpinnerFragmentBinding? = null
    /**
     * Kept so the spinnerData observer can call submitList on the same adapter that the
     * RecyclerView holds.
     */
    private var adapter: SpinnerItemCallback? = null
    /**
     * Stays true until isInitialLoading first turns false, and nothing shown sets it back. A fetch
     * error therefore closes the sheet only while the first load is still running.
     */
    private var isInitialLoad = true

    abstract val viewModel: ExpenseSpinnerState

    open fun openEntityPicker(entity: String) {
    }

    final override val shouldApplyBottomSheetInsetsInRoot = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpenseSpinnerFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The typed getSerializable is only available from API 33
        val spinnerProps = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
            } else {
                it.getSerializable("expenseSpinnerProps") as? SpinnerProps
            }
        }
        // With no props there is nothing to show, so the sheet closes. The setup below still runs,
        // and the steps that depend on props skip themselves through null checks.
        if (spinnerProps == null) {
            dismiss()
        } else {
            // Props go into state before the reads of uiState.value below, which depend on them
            // being there.
            viewModel.uiState.update {
                it.copy(spinnerProps = spinnerProps)
            }
        }

        binding?.run {
            ViewCompat.setBackgroundTintList(
                root,
                ContextCompat.getColorStateList(mActivity, R.color.zb_expense_toolbar)
            )

            toolbarLayout.toolbarLabel.text = viewModel.getTitle(mActivity)
        }

        binding?.searchLayout?.run {
            hideBarcodeIcon()
            searchDisabled = true
            viewModel.uiState.value.spinnerProps?.let { props ->
                setCreateButtonVisible(props.canShowAdd)
                if (props.canShowAdd) {
                    // The entity key gets an "s" appended, so a key of "expenseAccount" would
                    // become "expenseAccounts". The request goes through the bus, not this
                    // fragment's openEntityPicker.
                    setAddClickListener {
                        SpinnerResultBus.openEntityPicker(
                            ExpenseSpinnerResult.OpenEntityPicker("${props.spinnerEntity.key}s")
                        )
                        dismiss()
                    }
                }
            }

        }
        binding?.emptyTextLayout?.run {
            image.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state))
            text.text = getString(R.string.no_result_found)
        }

        val uiState = viewModel.uiState.value
        binding?.spinnerRecyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity)
            // selectedEntry comes from the props stored above. A click only informs the view
            // model, and any result comes back later as a SetResult uiAction.
            adapter = SpinnerItemCallback(uiState.spinnerProps?.selectedEntry) { id ->
                viewModel.onItemClicked(id)
            }.also {
                this@BaseSpinnerFragment.adapter = it
            }
        }

        binding?.run {
            toolbarLayout.toolbarClose.setOnClickListener { dismiss() }

            searchLayout.setOnSearchTextChanged(
                { searchText -> viewModel.search(searchText) },
                false
            )
        }

        // Observers start before loading is requested. A StateFlow hands each collector its
        // current value, so loading state set by loadSpinnerData is still seen.
        observeUIState(viewModel.uiState)

        viewModel.loadSpinnerData()

    }

    /**
     * distinctUntilChanged means collect runs only when this slice changes, not on every state
     * update. filterNotNull means a null slice or a null state never reaches collect.
     */
    private suspend fun observeState(
        stateFlow: StateFlow<BaseSpinnerUiState?>,
        map: (BaseSpinnerUiState?) -> Any?,
        collect: (Any?) -> Unit
    ) {
        stateFlow
            .map { map(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { collect(it) }
    }

    private fun observeUIState(stateFlow: StateFlow<BaseSpinnerUiState?>) {
        // The view lifecycle scope cancels all five collectors when the view is destroyed,
        // together with binding being cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeState(
                    stateFlow,
                    { state: BaseSpinnerUiState? -> state?.spinnerData },
                    { data: Any? ->
                        adapter?.submitList((data as? List<*>)?.filterIsInstance<SpinnerUiState.Item>())
                        if ((data as? List<*>).isNullOrEmpty()) binding?.emptyTextLayout?.root?.show() else binding?.emptyTextLayout?.root?.gone()
                    }
                )
            }
            launch {
                observeState(
                    stateFlow,
                    { state: BaseSpinnerUiState? -> state?.errorList?.getError(ExpenseSpinnerErrorType.Fetch) },
                    { error: Any? ->
                        if (error != null && isInitialLoad) {
                            dismiss()
                        }
                    }
                )
            }
            launch {
                observeState(
                    stateFlow,
                    { state: BaseSpinnerUiState? -> state?.isInitialLoading },
                    { isInitialLoading: Any? ->
                        val loading = isInitialLoading as? Boolean ?: return@observeState
                        // Because repeats are dropped, a true-then-false sequence reaches this
                        // branch once per change. The first false clears isInitialLoad for good.
                        if (loading) {
                            binding?.progressBar?.root?.show()
                        } else {
                            isInitialLoad = false
                            binding?.progressBar?.root?.gone()
                        }
                    }
                )
            }
            launch {
                observeState(
                    stateFlow,
                    { state: BaseSpinnerUiState? -> state?.searchText },
                    { searchText: Any? ->
                        val text = searchText as? String ?: return@observeState
                        // Writes the state's text back into the search field so it matches the
                        // view model, for example after the view is recreated.
                        binding?.searchLayout?.setSearchText(text, false)
                    }
                )
            }
            launch {
                observeState(
                    stateFlow,
                    { state: BaseSpinnerUiState? -> state?.uiAction },
                    { action: Any? ->
                        when(action) {
                            is BaseSpinnerUiState.BaseSpinnerUiAction.HandleCreateAction -> {
                                SpinnerResultBus.openEntityPicker(
                                    ExpenseSpinnerResult.OpenEntityPicker("${action.spinnerEntity.key}s")
                                )
                                dismiss()
                            }

                            is BaseSpinnerUiState.BaseSpinnerUiAction.SetResult -> {
                                // resultBusTag travels as tabType so the listener on the bus can
                                // tell which field the chosen entry belongs to.
                                SpinnerResultBus.setResult(
                                    ExpenseSpinnerResult.Success(
                                        tabType = action.resultBusTag,
                                        selectedItem = action.spinnerEntry
                                    )
                                )
                                dismiss()
                            }

                            else -> {}
                        }
                        // Runs for every non-null action, including types not matched above, so
                        // the view model is always told the action was taken.
                        viewModel.onUiActionHandled()
                    }
                )
            }
        }
    }

}
