/*
 * Shared base for item-selection screens that shows the open-register controls and guards leaving
 * the screen. State lives in a view model scoped to the host activity, so sibling fragments see
 * the same cart and register flags. bindRegisterViews sets the starting button state and wires its
 * click to openRegister. updateRegisterState then redraws the same binding as the opening moves
 * through loading, success or error. registerBackCallback sends back presses to confirmExit, which
 * either offers to clear a non-empty cart or asks to exit.
 */
package common.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import app.databinding.ItemSelectionState
import app.databinding.OpenRegisterButtonBinding
import analytics.ModuleNavigator
import vellaTor.viewmodel.VellaTorViewModel

abstract class BaseItemSelectionFragment : BaseFragment() {
    val viewModel: VellaTorViewModel by activityViewModels()

    open fun shouldShowRegister(): Boolean = true

    abstract fun getSelectionTitle(): String

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // On tablets that show the register, the two panes get weights 0.65 and 0.35.
        if (ModuleNavigator.isTabletLayout(this) && shouldShowRegister()) {
            ModuleNavigator.setPaneWeights(0.65f, 0.35f, this)
        }
    }

    fun bindRegisterViews(
        binding: OpenRegisterButtonBinding?,
        itemSelectionState: ItemSelectionState?,
        showRegister: Boolean,
    ) {
        // Flags are refreshed first so the visibility checks below read the current register
        // state.
        viewModel.refreshRegisterFlags()
        binding?.openRegisterButton?.isVisible =
            !viewModel.isRegisterOpen && showRegister
        binding?.loadingIndicator?.isGone = true
        binding?.openRegisterLabel?.text = getString(R.string.zb_open_register)
        itemSelectionState?.secondaryView?.isVisible =
            viewModel.isRegisterEnabled &&
            !viewModel.isRegisterSessionActive &&
            showRegister
        binding?.openRegisterButton?.setOnClickListener {
            viewModel.openRegister()
        }
    }

    fun registerBackCallback() {
        // Tying the callback to this fragment's lifecycle means it stops intercepting back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            confirmExit()
        }
    }

    open fun confirmExit() {
        // With items in the cart, confirming the warning clears them and closes the screen; the
        // return keeps the exit dialog from also appearing.
        if (viewModel.getLineItems().isNotEmpty()) {
            DialogUtils.showDeleteWarningDialog(
                mActivity,
                getString(R.string.zb_clear_sales_warning_message),
                ::clearContents,
                R.string.zb_clear_cart,
            )
            return
        }
        mActivity.showExitConfirmationDialog { _, _ -> closeActivityWithResult() }
    }

    /** Leaves the selection screen, telling the caller it finished normally. */
    fun closeActivityWithResult() {
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    private fun clearContents() {
        viewModel.clearLineItems()
        viewModel.setPastTillStat(false)
        if (viewModel.getRetailShopID().isEmpty()) {
            viewModel.setShopId("")
        }
        closeActivityWithResult()
    }

    companion object {
        @JvmStatic
        fun updateRegisterState(
            fragment: BaseItemSelectionFragment,
            state: String?,
            error: String?,
            message: String?,
            binding: OpenRegisterButtonBinding?,
        ) {
            // Any other state, including null, leaves the binding unchanged.
            when (state) {
                "register_open_loading" -> {
                    binding?.openRegisterButton?.isEnabled = false
                    binding?.openRegisterButton?.isVisible = true
                    binding?.loadingIndicator?.isVisible = true
                    binding?.openRegisterLabel?.text = fragment.getString(R.string.zb_opening_register)
                }

                "register_open_success" -> {
                    binding?.openRegisterButton?.isEnabled = true
                    // Success hides the button and restores its label for the next time it is
                    // shown.
                    binding?.openRegisterButton?.isGone = true
                    binding?.loadingIndicator?.isGone = true
                    binding?.openRegisterLabel?.text = fragment.getString(R.string.zb_open_register)
                    InvoiceUtil.showToast(fragment.mActivity, message.orEmpty())
                }

                "register_open_error" -> {
                    binding?.openRegisterButton?.isEnabled = true
                    // After an error the button stays visible only if the register is still not
                    // open.
                    binding?.openRegisterButton?.isVisible = !fragment.viewModel.isRegisterOpen
                    binding?.loadingIndicator?.isGone = true
                    binding?.openRegisterLabel?.text = fragment.getString(R.string.zb_open_register)
                    InvoiceUtil.showToast(
                        fragment.mActivity,
                        error ?: fragment.getString(R.string.zf_common_error_try_again_message),
                    )
                }
            }
        }
    }
}
