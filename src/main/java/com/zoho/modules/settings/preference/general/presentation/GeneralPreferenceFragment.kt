/*
 * Hosts the general preferences screen by inflating a toolbar plus Compose layout and building the
 * module chip list from feature checks. It then asks the view model to load preferences and hands
 * itself to GeneralPreferenceScreen. View model state sets the toolbar title and whether the
 * section is visible. onBackPressed leaves rounding-increment mode before it closes the screen.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import app.constants.DocumentTypeConstants
import app.databinding.ComposeHostBinding
import app.databinding.ListToolbarBinding
import kotlinx.coroutines.launch
import prefmodules.PreferenceChipItem

class GeneralPreferenceFragment : GeneralPreferenceFragmentBase() {

    val viewModel by viewModels<GeneralPreferenceViewModel>()
    /**
     * Valid only between onCreateView and onDestroyView. Every use goes through ?., so calls made
     * after the view is gone do nothing.
     */
    private var binding: ComposeHostBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.compose_view_with_toolbar, container, false)
        // Records which lookup failed, so the exception names compose_view if that view is absent
        // and toolbar otherwise.
        var missingId = R.id.compose_view
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
        if (composeView != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            if (toolbar != null) {
                // The layout's root must be a LinearLayout or this cast throws.
                val root = view as LinearLayout
                binding = ComposeHostBinding(root, composeView, ListToolbarBinding.bind(toolbar))
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.section?.root?.visibility = View.GONE

        viewModel.prefItems.observe(viewLifecycleOwner) {
            submitList(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, which reapplies the current
            // title.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showRoundingIncrement.collect {
                    binding?.section?.title?.text = if (it) {
                        getString(R.string.zb_android_configure_rounding_increment)
                    } else {
                        getString(R.string.zb_preferences_general)
                    }
                }
            }
        }

        val model = viewModel
        val moduleLabels = resources.getStringArray(R.array.zb_modules_prefs)
        val featureConfig = model.features
        val preferenceModules = model.preferenceModules
        // The list lives in the view model and outlives view recreation, so it is cleared first to
        // avoid duplicate chips.
        preferenceModules.clear()
        // Only modules whose feature is available are listed
        moduleLabels.forEachIndexed { index, label ->
            val moduleKey = DocumentTypeConstants.documentModuleNames[index]
            // Labels and keys are paired by index, so documentModuleNames needs at least as many
            // entries as the string array. Keys not matched here never get a chip. For example, a
            // label whose key is "projects" is listed only when isProjectsEnabled() returns true.
            val isAvailable = when (moduleKey) {
                "delivery_challan" -> featureConfig.isRaltaTraEnabled()
                "sales_receipt" -> featureConfig.isSalesReceiptEnabled()
                "projects" -> featureConfig.isProjectsEnabled()
                "credit_notes" -> featureConfig.isCreditNotesEnabled()
                "estimates" -> featureConfig.isEstimatesEnabled()
                "recurring_invoices" -> featureConfig.isRecurringInvoicesEnabled()
                "retainer_invoices" -> featureConfig.isRetainerInvoicesEnabled()
                "subscription" -> featureConfig.isSubscriptionEnabled()
                "bill_of_supply" -> featureConfig.isBillOfSupplyEnabled()
                "salesorder" -> featureConfig.isSalesOrderEnabled()
                "payment_links" -> featureConfig.isPaymentLinksEnabled()
                "purchase_order" -> featureConfig.isPurchaseOrderEnabled()
                else -> false
            }
            if (isAvailable) {
                preferenceModules.add(PreferenceChipItem(moduleKey, label, mutableStateOf(false)))
            }
        }
        // Runs on every view creation, after the chip list has been rebuilt.
        viewModel.fetchPreferences()

        val onBackPressedCallback = FragmentBackPressCallback(this)
        // Bound to the view lifecycle owner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // The screen receives this fragment, so it can reach the view model and this fragment's
        // methods.
        binding?.composeView?.setContent {
            GeneralPreferenceScreen(Modifier.fillMaxSize(), this)
        }
    }

    /** The toolbar's section stays hidden until the loaded preferences bring module chips. */
    fun submitList(items: List<PreferenceChipItem>) {
        binding?.section?.root?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun onBackPressed() {
        // The first back press only leaves rounding-increment mode, and the collector above then
        // switches the title back. The next press sends an empty "tax_name" result to the parent
        // manager and pops the activity's back stack.
        if (viewModel.showRoundingIncrement.value) {
            viewModel.showRoundingIncrement.value = false
        } else {
            parentFragmentManager.setFragmentResult("tax_name", bundleOf())
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
