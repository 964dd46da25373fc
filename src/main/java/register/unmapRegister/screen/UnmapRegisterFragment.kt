/*
 * Hosts a Compose screen for unmapping a register and turns its callbacks into navigation.
 * onCreateView renders UnmapRegisterRoute inside RetailTheme. The back and unmap-success callbacks
 * pop this fragment and may open another module. The two action buttons open manual mapping or
 * training, either through the activity's drawer handler or through ModuleNavigator. onViewCreated
 * collects the view model's uiState while the view is started, showing an error dialog or a
 * success toast. It also installs a back handler that will not leave while the state reports
 * loading.
 */
package register.unmapRegister.screen

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.ui.OFFLINE_REGISTERS
import common.ui.RetailPrefetchViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.Constants
import com.zoho.invoice.util.Constants.MODULE_REGISTER
import com.zoho.invoice.util.Constants.MODULE_ZIA_MAPS
import com.zoho.invoice.util.Constants.MODULE_ZIA_TRAINING
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.ModuleNavigator
import register.unmapRegister.viewModel.UnmapRegisterViewModel

class UnmapRegisterFragment : UnmapRegisterFragmentBase() {
    /**
     * This model is scoped to this fragment. The prefetch model below is shared with the host
     * activity, so it outlives this screen.
     */
    val unmapRegisterViewModel: UnmapRegisterViewModel by viewModels()
    val retailPrefetchViewModel: RetailPrefetchViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RetailTheme {
                    UnmapRegisterRoute(
                        onRouteBack = {
                            popBackWithMessage(it)
                        },
                        onRegisterUnmapped = {
                            popBackWithMessage(MODULE_REGISTER)
                        },
                        onButtonClicked = { actionType ->
                            when (actionType) {
                                // The offline-register prefetch is started on the activity-scoped
                                // model before navigating away, so the request is not tied to this
                                // fragment's lifetime.
                                ActionType.MAP_MANUALLY -> {
                                    retailPrefetchViewModel.fetchPrefetchData(OFFLINE_REGISTERS)
                                    // Both checks must pass to use the drawer-based route. On that
                                    // path the host activity must be HomeActivityWithNavigation,
                                    // or the cast throws ClassCastException.
                                    if (RetailVersionChecker().isNandedOrLater() && NavigationManager().useComposeNavigation(requireContext())) {
                                        // The flags go to the maps screen as a map under the
                                        // "prePopulateData" key of the bundle.
                                        val bundle = bundleOf(
                                            Pair(
                                                "prePopulateData",
                                                mapOf(
                                                    "is_map_manually_flow" to true,
                                                    "unmap_register_id" to true
                                                )
                                            )
                                        )
                                        (requireActivity() as HomeActivityWithNavigation).handleSideDrawerItemClick(
                                            NavigationDrawerUtil.zia_invoice_maps,
                                            false,
                                            launchedFromModule = MODULE_REGISTER,
                                            bundle = bundle
                                        )
                                    } else {
                                        // In the fallback path, ModuleDTO takes its arguments by
                                        // position. is_map_manually_flow is passed twice: as its
                                        // own pair and inside prePopulateData.
                                        ModuleNavigator(
                                            ModuleDTO(
                                                MODULE_ZIA_MAPS,
                                                ActivityUtil.ZIA_MAPS_MODULE,
                                                null,
                                                null,
                                                true,
                                                "is_map_manually_flow" to true,
                                                "prePopulateData" to mapOf("is_map_manually_flow" to true)
                                            )
                                        ).navigateTo(mActivity)
                                    }
                                }

                                // This uses the same two-way choice as manual mapping, but the
                                // drawer route gets no bundle, only MODULE_REGISTER as the
                                // launching module.
                                ActionType.TRAIN_ZIRA -> {
                                    if (RetailVersionChecker().isNandedOrLater() && NavigationManager().useComposeNavigation(
                                            requireContext()
                                        )
                                    ) {
                                        (requireActivity() as HomeActivityWithNavigation)
                                            .handleSideDrawerItemClick(
                                                itemId = NavigationDrawerUtil.zia_training,
                                                toggleDrawerIfSameRoute = false,
                                                launchedFromModule = MODULE_REGISTER
                                            )
                                    } else {
                                        // The fallback passes the launching module as a
                                        // Constants.MODULE pair instead of a named argument.
                                        ModuleNavigator(
                                            ModuleDTO(
                                                MODULE_ZIA_TRAINING,
                                                ActivityUtil.ZIA_TRAINING_MODULE,
                                                null,
                                                null,
                                                true,
                                                Constants.MODULE to Constants.MODULE_REGISTER
                                            )
                                        ).navigateTo(mActivity)
                                    }
                                }

                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * First pops the top entry of the parent back stack, then opens a module only when a route is
     * given. For example, onRegisterUnmapped passes MODULE_REGISTER, so the register module is
     * opened after the pop. The back handler passes null, so only the pop happens.
     */
    fun popBackWithMessage(route: String?) {
        parentFragmentManager.popBackStack()
        if (!route.isNullOrEmpty()) {
            ModuleNavigator.navigateToModule(null, route, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope ends collection when the view is destroyed. repeatOnLifecycle
        // cancels collection on stop and restarts it on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older state when a newer one arrives.
                unmapRegisterViewModel.uiState.collectLatest { uiState ->
                    if (!uiState.errorState?.message.isNullOrBlank()) {
                        // A dialog is built for every emitted state whose error message is not
                        // blank. Its text falls back to empty only to satisfy the nullable type.
                        val dialog = AlertDialog.Builder(mActivity).setMessage(uiState.errorState?.message ?: "").create()
                        // The OK button has an empty listener, so tapping it only dismisses the
                        // dialog.
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
                        // show() can throw BadTokenException when the activity's window is no
                        // longer valid. The exception is swallowed, so no dialog appears in that
                        // case.
                        try {
                            dialog.show()
                        } catch (_: WindowManager.BadTokenException) {}
                    }
                    // This only shows the toast. Leaving the screen after success is handled by
                    // the onRegisterUnmapped callback.
                    if (uiState.isDetailsSavedOrDeleted) {
                        InvoiceUtil.showToast(
                            mActivity,
                            getString(R.string.zb_unmap_register_success_msg)
                        )
                    }
                }
            }
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        // Passing true makes it handle every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is ignored while the unmap request is still running.
                if (unmapRegisterViewModel.uiState.value.isLoading) return
                // A null route only pops this fragment, without opening another module.
                popBackWithMessage(null)
            }
        })
    }
}
