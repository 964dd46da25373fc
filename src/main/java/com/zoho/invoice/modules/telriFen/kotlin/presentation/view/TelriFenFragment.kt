/*
 * Shows the reporting tags in a bottom sheet dialog and lets the user tap a tag's row to pick its
 * option. On first creation the props from the arguments go to the view model, which loads the
 * tags. The view model's uiState flow then drives showState, which rebuilds every row on each
 * emission. Picks come back as results on the parent fragment manager under two keys, and both go
 * to the same listener.
 */
package com.zoho.invoice.modules.telriFen.kotlin.presentation.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.text.selection.DeferredTaskInvoker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.TelriFenFragmentBinding
import app.listeners.ClickDispatcher7
import app.listeners2.ScreenClickListener
import app.telrifen.ui.TelriFenUIState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonResultListener
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.ReportingTagsProps
import com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel
import kotlinx.coroutines.launch

/**
 * Picks an option for each reporting tag of an entity ("reporting_tags_props"); saving checks the
 * mandatory tags and hands the choice back under "reporting_tags".
 */
class TelriFenFragment : TelriFenFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView; showState draws nothing while it is null.
     */
    var binding: TelriFenFragmentBinding? = null

    /**
     * Renames the delegate's JVM getter so it does not clash with the public getViewModel()
     * declared below.
     */
    @get:JvmName("viewModelByDelegate")
    private val viewModel: TelriFenViewModel by viewModels()

    fun getViewModel(): TelriFenViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TelriFenFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet stays expanded: dragging or collapsing puts it back.
        (dialog as? BottomSheetDialog)?.behavior?.let {
            @Suppress("UNCHECKED_CAST")
            val behavior = it as BottomSheetBehavior<View>
            behavior.addBottomSheetCallback(TelriFenBottomSheetCallback(behavior))
        }
        (dialog as? BottomSheetDialog)?.setOnDismissListener(TelriFenDismissListener(this))
        binding?.apply {
            closeButton.setOnClickListener(ScreenClickListener(this@TelriFenFragment, 4))
            saveButton.setOnClickListener(ClickDispatcher7(this@TelriFenFragment, 6))
        }
        // The option pickers are shown on the parent manager and answer there.
        val resultListener = AddContactPersonResultListener(1, this)
        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again with the next view.
        parentFragmentManager.setFragmentResultListener("auto_complete_spinner", viewLifecycleOwner, resultListener)
        parentFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, resultListener)
        // A StateFlow hands its current value to a new collector, so a recreated view is redrawn
        // at once; collection stops with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { showState(it) }
        }
        // After recreation the view model already holds the state, so calling init again would
        // reload the tags and reset the user's picks to the props' selection.
        if (savedInstanceState == null) {
            val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("reporting_tags_props", ReportingTagsProps::class.java)
            } else {
                arguments?.getSerializable("reporting_tags_props") as? ReportingTagsProps
            }
            viewModel.init(props)
        }
    }

    /** One row per tag: its name (starred when mandatory) and the option picked for it. */
    private fun showState(state: TelriFenUIState) {
        val binding = binding ?: return
        binding.progressBar.visibility = if (state.apiState.isLoading) View.VISIBLE else View.GONE
        // The error is cleared in the state object itself, so a later emission carrying the same
        // state does not report it twice; a null code is passed as 0.
        state.apiState.errorState?.let {
            state.apiState.errorState = null
            mActivity.handleNetworkError(it.errorCode ?: 0, it.message)
        }
        // Rows are never reused: each emission empties the layout and adds one fresh row per tag.
        binding.tagListLayout.removeAllViews()
        for (tag in state.reportingTags) {
            val row = TextView(requireContext())
            // For example, a mandatory tag "Region" whose picked option is "North" reads "Region*"
            // over "North"; with no pick, the second line is empty.
            val name = if (tag.isMandatory) "${tag.tagName}*" else tag.tagName
            row.text = "$name\n${state.selectedTagsMap[tag.tagId]?.tagOptionName.orEmpty()}"
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener { DeferredTaskInvoker(3, this, tag).invoke() }
            binding.tagListLayout.addView(row)
        }
    }

    /**
     * Dropping the binding first lets showState see null and return early instead of touching
     * views that are gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
