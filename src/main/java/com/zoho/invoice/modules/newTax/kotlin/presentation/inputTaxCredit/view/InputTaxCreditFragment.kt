/*
 * Shows a screen for choosing an input tax credit eligibility, starting from values passed in the
 * fragment arguments. onViewCreated copies the arguments into the view model's uiState, tints the
 * root background, and fills the option selector; a chosen option goes back to the view model
 * through updateItcEligibility. A coroutine tied to the view lifecycle then watches itcEligibility
 * in uiState and selects the matching label, so state changes show in the selector. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ItcLayoutBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.util.PreferenceUtil
import ui.itc.viewmodel.InputTaxCreditViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InputTaxCreditFragment : InputTaxCreditFragmentBase() {
    val viewModel: InputTaxCreditViewModel by viewModels()
    /**
     * Null outside the view's lifetime, so every use goes through a safe call and does nothing
     * once the view is gone.
     */
    private var binding: ItcLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ItcLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the state keeps its current values; a missing key falls back to the
        // header color or "eligible".
        arguments?.let { safeArgs ->
            viewModel.uiState.update {
                it.copy(
                    toolBarColorRes = safeArgs.getInt("toolbar_color_res", R.color.zb_common_spinner_header_bg),
                    itcEligibility = safeArgs.getString("itc_eligibility", "eligible")
                )
            }
        }

        // Read after the update, so the index below reflects the arguments.
        val uiState = viewModel.uiState.value

        binding?.let {
            // mutate() lets the tint change this drawable without changing other views that share
            // its state.
            it.root.background?.mutate()?.setTint(
                ContextCompat.getColor(
                    mActivity,
                    viewModel.uiState.value.toolBarColorRes
                )
            )
            it.titleLayout.toolbarLabel.text = getString(R.string.zohoinvoice_android_common_itc)
        }

        // Maps the stored key to an option position, e.g. "ineligible_section17" gives 2; any
        // other value gives 3.
        val index = when (uiState.itcEligibility) {
            "eligible" -> 0
            "ineligible_others" -> 1
            "ineligible_section17" -> 2
            else -> 3
        }

        // Only the India version lists the third, section 17 option.
        binding?.itcEligibility?.setOptions(
            options = if (PreferenceUtil.getVersion(viewModel.context) == Version.india)
                linkedSetOf(
                    viewModel.context.getString(R.string.eligible_for_itc),
                    viewModel.context.getString(R.string.zb_ineligible),
                    viewModel.context.getString(R.string.ineligible_as_per_section_17)
                )
            else
                linkedSetOf(
                    viewModel.context.getString(R.string.eligible_for_itc),
                    viewModel.context.getString(R.string.zb_ineligible)
                ),
            defaultSelectedIndex = index,
            onOptionSelected = { _, selectedItem ->
                viewModel.updateItcEligibility(selectedItem)
            }
        )

        binding?.let {
            // Closing pops the back stack, which removes this screen.
            it.titleLayout.toolbarClose.setOnClickListener {
                mActivity.supportFragmentManager.popBackStack()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it returns
            // there.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // distinctUntilChanged skips reselecting when only other fields of the state
                    // change; an unknown key maps to empty text.
                    viewModel.uiState.map { it.itcEligibility }.distinctUntilChanged().filterNotNull()
                        .collectLatest { itcEligibility ->
                            val text = when (itcEligibility) {
                                "eligible" -> getString(R.string.eligible_for_itc)
                                "ineligible_others" -> getString(R.string.zb_ineligible)
                                "ineligible_section17" -> getString(R.string.ineligible_as_per_section_17)
                                else -> ""
                            }
                            binding?.itcEligibility?.selectByText(text)
                        }
                }
            }
        }
    }

    /**
     * Tells the base class not to apply bottom sheet insets to the root view.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

}
