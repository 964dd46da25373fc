/*
 * Shows an error message handed in through the launching intent, on a screen with a toolbar and a
 * refresh button. The layout is bound by hand, and a missing required view makes onCreate throw.
 * SwitchRoleViewModel drives the rest. API state toggles a progress dialog and, on success,
 * restarts the app in GSFragmentActivity. Changes to switchRoleUI rebuild the options menu, which
 * offers organizations, logout and, only when enabled, switch role. The chosen role comes back
 * from HomeSpinnerFragment through the "expenseSpinner" result listener.
 */
package com.zoho.invoice.launcher

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.constants.FeatureFlags
import app.databinding.ActivityOrganizationErrorBinding
import app.databinding.ToolbarBinding
import app.listeners.SwitchedClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ActivityListener
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.modules.home.userAssociatedRoles.uiStates.SwitchRoleAPIState
import app.ui.state.SwitchRoleUI
import com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import modules.dashboard.presentation.HomeSpinnerFragment

class OrganizationErrorMessageActivity : Hilt_OrganizationErrorMessageActivity() {

    /**
     * Set only after every required view is found, and cleared in onDestroy, so it is null outside
     * that span.
     */
    private var binding: ActivityOrganizationErrorBinding? = null
    internal val viewModel: SwitchRoleViewModel by viewModels()
    private val logoutAction = ActivityListener(this@OrganizationErrorMessageActivity, 1)
    private val refreshClickListener = SwitchedClickListener(this@OrganizationErrorMessageActivity, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views inflated afterwards pick it up.
        // A missing "app_theme" key falls back to the grey theme.
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        when (prefs.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
            else -> setTheme(R.style.Grey_Theme_Without_Action_Bar)
        }
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.no_org_layout, null, false)
        // Throws ClassCastException if the layout root is not a LinearLayout.
        val rootLayout = rootView as LinearLayout
        // Id of the child view looked up last; named in the error when it is missing from the layout
        var missingViewId = R.id.message
        val messageView = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.message)
        if (messageView != null) {
            missingViewId = R.id.org_image
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.org_image) != null) {
                missingViewId = R.id.refresh
                val refreshButton = ViewBindings.findChildViewById<RobotoRegularButton>(rootView, R.id.refresh)
                if (refreshButton != null) {
                    missingViewId = R.id.tool_bar
                    val toolBarView = ViewBindings.findChildViewById<View>(rootView, R.id.tool_bar)
                    if (toolBarView != null) {
                        binding = ActivityOrganizationErrorBinding(rootLayout, messageView, refreshButton, ToolbarBinding.bind(toolBarView))
                        setContentView(rootLayout)
                        setSupportActionBar(binding?.toolBar?.toolbar)
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        supportActionBar?.setDisplayShowTitleEnabled(false)
                        binding?.toolBar?.toolbarTitle?.text = getString(R.string.app_name)
                        // With no "errormessage" extra the value is null.
                        val errorMessage = intent.getStringExtra("errormessage")
                        binding?.message?.text = errorMessage
                        binding?.refresh?.setOnClickListener(refreshClickListener)

                        // Role switching is set up for the retail app only
                        if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
                            // Both observers are attached before updateSwitchRoleUI runs, so the
                            // first computed role state reaches the menu.
                            viewModel.stateHolder.uiState.observe(this@OrganizationErrorMessageActivity, ::onSwitchRoleAPIChanged)
                            lifecycleScope.launch {
                                // The events channel is read as a flow in lifecycleScope, so
                                // collection stops when the activity is destroyed. collectLatest
                                // drops a still-running handler when a newer error arrives.
                                viewModel.stateHolder.events.receiveAsFlow().collectLatest { error ->
                                    ApiErrorHandler.showErrorMessage(this@OrganizationErrorMessageActivity, error.code, error.msg)
                                }
                            }
                            viewModel.stateHolder.switchRoleUI.observe(this@OrganizationErrorMessageActivity, ::onSwitchRoleUIChanged)

                            viewModel.updateSwitchRoleUI()

                            // Results posted under "expenseSpinner" go to SpinnerResultListener,
                            // and only while this activity is at least started.
                            supportFragmentManager.setFragmentResultListener(
                                "expenseSpinner",
                                this@OrganizationErrorMessageActivity,
                                SpinnerResultListener(this@OrganizationErrorMessageActivity)
                            )
                        }
                        // finishAffinity also closes the activities below this one in the task, so
                        // back leaves the app instead of returning to earlier screens.
                        registerBackPressCallback { finishAffinity() }
                        // Returning here skips the missing-view exception below.
                        return
                    }
                }
            }
        }
        // Turns the last attempted id into its full resource name for the error text.
        val resourceName = rootView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun onSwitchRoleAPIChanged(state: SwitchRoleAPIState) {
        // The dialog shows only while loading, and every other state hides it.
        showOrHideProgressDialog(state is SwitchRoleAPIState.LoadingState, R.string.zb_switching_role, false)

        if (state is SwitchRoleAPIState.SuccessState) {
            val message = getString(R.string.zb_role_switched_successfully)
            InvoiceUtil.showToast(this@OrganizationErrorMessageActivity, message)

            val intent = Intent(this@OrganizationErrorMessageActivity, GSFragmentActivity::class.java)
            // Passes the organization id currently held by the app delegate, which may be null.
            intent.putExtra("org_to_be_switched", BaseAppDelegate.instance?.organizationId)
            intent.putExtra("is_from_switch_role", true)
            // NEW_TASK together with finishAffinity below starts the app fresh after the role
            // change, with no old screens behind it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

            finishAffinity()
        }
    }

    private fun onSwitchRoleUIChanged(state: SwitchRoleUI) {
        // Makes the system call onCreateOptionsMenu again, so item 3 follows the latest
        // switchRoleUI value.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.zohoinvoice_android_createorg_organization))
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.zohoinvoice_android_log_out))
        val uiState = viewModel.stateHolder.switchRoleUI.value
        // Item 3 is added only when switching is enabled and StringUtils.isValid accepts the role
        // id. With enableSwitchRole true but a null state or a rejected id, the menu keeps just
        // two items.
        if (uiState?.enableSwitchRole == true && StringUtils.isValid(uiState.roleId)) {
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.zb_switch_role))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        FeatureFlags.autoSyncEnabled = false
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2 -> {
                // Logout asks for confirmation only when online. If the user confirms,
                // logoutAction handles it. Offline, only a toast is shown.
                if (InvoiceUtil.isNetworkConnected(this@OrganizationErrorMessageActivity)) {
                    DialogUtils.showAlertDialogWithResIds(
                        this@OrganizationErrorMessageActivity,
                        "",
                        getString(R.string.zohoinvoice_android_logout_title),
                        R.string.zohoinvoice_android_common_yes,
                        R.string.zohoinvoice_android_common_no,
                        logoutAction,
                        null
                    )
                } else {
                    Toast.makeText(
                        this@OrganizationErrorMessageActivity,
                        getString(R.string.zohoinvoice_android_common_networkErrorTitle),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> {
                val homeSpinnerFragment = HomeSpinnerFragment()
                val uiState = viewModel.stateHolder.switchRoleUI.value
                // The spinner gets a preselected entry only when both roleName and roleId are
                // non-null. Otherwise it opens with none.
                val initialEntry = if (uiState?.roleName != null && uiState.roleId != null) SpinnerListItem.Entry(uiState.roleName, uiState.roleId) else null
                val spinnerProps = SpinnerProps("user_roles_spinner", initialEntry)
                homeSpinnerFragment.arguments = bundleOf("expenseSpinnerProps" to spinnerProps)
                homeSpinnerFragment.show(supportFragmentManager, "home_spinners")
            }
            1 -> {
                startActivity(Intent(this@OrganizationErrorMessageActivity, OtherAppOrganizationsActivity::class.java))
                // Auto sync is turned off here as well as in onDestroy.
                FeatureFlags.autoSyncEnabled = false
            }
        }
        // Every item, handled or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
