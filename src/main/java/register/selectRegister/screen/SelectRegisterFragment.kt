/*
 * Hosts the register-selection Compose screen and runs role switching around it. Screen callbacks
 * go to the view model for refresh, and a location change logs the user out. The switch-role view
 * model's UI data decides whether a role switch is offered; tapping it opens a role spinner on the
 * activity's fragment manager. Switch-role API states are observed here: loading shows a progress
 * dialog, success relaunches the launcher activity in a new task for the switched role, and error
 * events are shown through ApiErrorHandler. Results from the spinner sheets arrive through
 * listeners registered in onViewCreated.
 */
package register.selectRegister.screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cart.ui.FragmentResultRouter
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.contact.details.FragmentResultHandler2
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.home.userAssociatedRoles.uiStates.SwitchRoleAPIState
import com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import modules.dashboard.presentation.HomeSpinnerFragment
import app.ui.state.SwitchRoleUI
import analytics.ModuleNavigator
import register.selectRegister.viewModel.SelectRegisterViewModel

class SelectRegisterFragment : SelectRegisterFragmentBase() {

    val selectRegisterViewModel: SelectRegisterViewModel by viewModels()

    val switchRoleViewModel: SwitchRoleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return ComposeView(requireContext()).apply {
            setContent {
                // Switching role is offered only when the user has more than one role.
                val switchRoleUI = switchRoleViewModel.stateHolder.switchRoleUI.observeAsState()
                // The learn-more and done actions are left null, and a location change logs the
                // user out rather than reloading the list.
                SelectRegisterScreen(
                    viewModel = selectRegisterViewModel,
                    onLearnMoreClick = null,
                    onRefreshClick = { selectRegisterViewModel.loadSalesRegisters() },
                    onDoneClick = null,
                    onSwitchRole = { showRoleSpinner(switchRoleUI.value) },
                    showSwitchRole = switchRoleUI.value?.enableSwitchRole == true,
                    onLocationChanged = { InvoiceUtil.logoutUser(mActivity) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it is bound to viewLifecycleOwner, this listener is dropped when the view is
        // destroyed and registered again when the view is recreated.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            FragmentResultHandler2(this, 1)
        )
        with(switchRoleViewModel.stateHolder) {
            uiState.observe(viewLifecycleOwner) {
                // Any state other than LoadingState hides the dialog, including errors.
                mActivity.showOrHideProgressDialog(it is SwitchRoleAPIState.LoadingState, R.string.zb_switching_role, false)
                if (it is SwitchRoleAPIState.SuccessState) {
                    // Skipped if the fragment has no context by the time the state arrives.
                    context?.let { bContext ->
                        val toastMessage = getString(R.string.zb_role_switched_successfully)
                        InvoiceUtil.showToast(bContext, toastMessage)
                    }
                    val intent = Intent(mActivity, GSFragmentActivity::class.java)
                    intent.putExtra("org_to_be_switched", BaseAppDelegate.getInstance()?.organizationId)
                    intent.putExtra("is_from_switch_role", true)
                    // Relaunching in a new task together with finishAffinity below clears the
                    // current activities, so back navigation cannot return to screens from the
                    // previous role.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    mActivity.finishAffinity()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The channel delivers each error event once, to one collector, and collection
                // stops with the view's lifecycle scope.
                events.receiveAsFlow().collectLatest {
                    ApiErrorHandler.showErrorMessage(mActivity, it.code, it.msg)
                }
            }
        }
        // Fills the switch-role UI that onCreateView observes and that decides whether the switch
        // option appears.
        switchRoleViewModel.updateSwitchRoleUI()
        // This listener uses the fragment itself as lifecycle owner, so unlike the listener above
        // it survives view recreation.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "expenseSpinner",
            this,
            FragmentResultRouter(3, this)
        )
    }

    /** Leaves the register list, returning to the screen below it. */
    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    /** Reloads the sales registers the list shows. */
    fun refreshRegisters() {
        selectRegisterViewModel.loadSalesRegisters()
    }

    /** Opens the open-register screen (the "open_register" module, which checks the sessions permission). */
    fun openRegister() {
        ModuleNavigator.navigateToModule(null, "open_register", this)
    }

    /** Hides the activity's progress dialog. */
    fun dismissProgress() {
        mActivity.showOrHideProgressDialog(false)
    }

    // The role picker answers on the "expenseSpinner" result key, handled in onViewCreated.
    fun showRoleSpinner(switchRoleUI: SwitchRoleUI?) {
        val roleId = switchRoleUI?.roleId
        val roleName = switchRoleUI?.roleName
        // The spinner gets a preselected entry only when both the role id and the role name are
        // known.
        val entry = if (roleId != null && roleName != null) SpinnerListItem.Entry(roleId, roleName) else null
        val spinnerFragment = HomeSpinnerFragment()
        spinnerFragment.arguments = bundleOf("expenseSpinnerProps" to SpinnerProps("user_roles_spinner", entry))
        // The spinner is shown on the activity's fragment manager, the same one the result
        // listeners are registered on.
        spinnerFragment.show(mActivity.supportFragmentManager, "home_spinners")
    }
}
