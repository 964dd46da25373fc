/*
 * Shows a bottom sheet with progress while a sale is created through an activity-scoped view
 * model, then opens a success sheet or switches to a failure panel showing the error message. On
 * first creation it calls createSale; after recreation it redraws from the current uiState instead
 * of repeating the request. While the view is at least STARTED, one collector turns uiState into
 * an isLoading flag that drives handleInvoiceSave, and another dismisses the sheet on each
 * dismissEvents emission. handleInvoiceSave sets hasError, which decides whether a close request
 * dismisses the sheet or only shows a toast.
 */
package payments.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import databinding.FailedBinding
import databinding.ProcessingBinding
import app.databinding.ProcessingRecord

import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import vellaTor.viewmodel.BaseApiState
import vellaTor.viewmodel.VellaTorViewModel

class SaleCreationProcessingFragment : AdaptiveDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access uses safe calls and
     * does nothing while no view exists.
     */
    var binding: ProcessingRecord? = null
    override val bottomSheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED
    override fun getWideBottomSheetWidthFraction(): Float? = 1f
    val viewModel: VellaTorViewModel by activityViewModels()

    /**
     * Resolved on first access, which happens in onViewCreated after binding has been assigned.
     */
    val processingBinding: ProcessingBinding? by lazy { binding?.processingContainer }
    val failedBinding: FailedBinding? by lazy { binding?.failedContainer }
    /**
     * True only while the failure panel is showing; onCloseRequested reads it.
     */
    var hasError = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProcessingRecord.inflate(inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        processingBinding?.animationView?.apply {
            setAnimation(R.raw.payment_processing)
            // With zero repeats, each playAnimation call plays the animation once.
            repeatCount = 0
            val listener = PaymentProcessingAnimationListener(this)
            addAnimatorListener(listener)
        }

        failedBinding?.animationView?.apply {
            setAnimation(R.raw.payment_failed)
            repeatCount = 0
        }


        val uiState: StateFlow<BaseApiState> = viewModel.uiState

// --- uiState: stateflow -> loading state only ---
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Because isLoading is compared with distinctUntilChanged, handleInvoiceSave
                    // runs on the first value and then only when the flag flips, for example once
                    // on true and once on false when the request ends. A change to isSuccess or
                    // errorState that leaves isLoading unchanged does not trigger it.
                    uiState
                        .map { state -> state.isLoading }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .collectLatest {
                            handleInvoiceSave(it)
                        }
                }

            }
        }

        binding?.cancelButton?.apply {
            setText(R.string.zb_cancel)
            setOnClickListener { viewModel.cancelSale() }
        }

        binding?.closeButton?.apply {
            setOnClickListener {  resetAndDismiss() }
        }

        // --- collect one-time events ---
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission dismisses the sheet, whatever its value.
                viewModel.dismissEvents.collectLatest {
                    dismiss()
                }
            }
        }
        // A null bundle means this is the first creation, so the request starts here. On
        // recreation the view model still holds the state, so only the UI is rebuilt.
        if (savedInstanceState == null) {
            viewModel.createSale()
        } else {
            handleInvoiceSave(viewModel.uiState.value.isLoading)
        }
    }

    fun handleInvoiceSave(isLoading: Boolean) {
        if (isLoading) {
            hasError = false
            processingBinding?.root?.isVisible = true
            failedBinding?.root?.isVisible = false
            binding?.errorPanel?.isVisible = false
            processingBinding?.titleView?.setText(R.string.zb_invoice_creation_title)
            processingBinding?.messageView?.setText(R.string.zb_invoice_creation_processing_message)
            processingBinding?.animationView?.playAnimation()
        } else {
            // When loading ends, success takes priority over errorState. The tag lookup stops a
            // second success sheet from being stacked if this branch runs again, for example after
            // recreation.
            if(viewModel.uiState.value.isSuccess){
                val fragmentSuccess = requireActivity().supportFragmentManager
                if (fragmentSuccess.findFragmentByTag("retail_payment_details_fragment") == null) {
                        val paymentDetailsFragment = PaymentSuccessFragment()
                        paymentDetailsFragment.show(fragmentSuccess, "retail_payment_details_fragment")

                }
            }else if(viewModel.uiState.value.errorState != null){
                val errorState = viewModel.uiState.value.errorState
                val apiErrorUi = errorState?.message
                hasError = true
                processingBinding?.root?.isVisible = false
                failedBinding?.root?.isVisible = true
                binding?.errorPanel?.isVisible = true
                failedBinding?.titleView?.setText(R.string.zb_invoice_creation_failed_title)
                failedBinding?.messageView?.text = apiErrorUi
                failedBinding?.animationView?.playAnimation()
            }
        }
    }

    override val isWindowAnimationDisabled = true

    override val bottomSheetWidth: Int
        get() {
            val screenMetrics = mActivity.resources.displayMetrics
            // For example, on a screen 1080 px wide the limit is 972 px. At density 3, 700 dp is
            // 2100 px, so the width is 972. At density 1 it is 700.
            val maxWidth = (screenMetrics.widthPixels * 0.90f).toInt()
            return minOf(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    700f,
                    DensityUtils.getAppContext().resources.displayMetrics
                ).toInt(),
                maxWidth
            )
        }

    override fun onCloseRequested() {
        // While the sale is still processing, the user cannot close the sheet, and a toast
        // explains why.
        if (hasError) {
            resetAndDismiss()
        } else {
            Toast.makeText(mActivity, R.string.zb_sales_in_progress_warning, Toast.LENGTH_SHORT).show()
        }
    }

    fun resetAndDismiss() {
        // The view model is shared with the activity, so the finished state and the pending sale
        // are cleared here. Otherwise they would outlive this sheet.
        val model = viewModel
        // Reset the sale state before closing the sheet.
        model.mutableUiState.update { BaseApiState() }
        model.pendingSale.update { null }
        dismiss()
    }

    override val sheetBackgroundColor: Int
        get() = ContextCompat.getColor(mActivity, R.color.zr_card_bg)
}
