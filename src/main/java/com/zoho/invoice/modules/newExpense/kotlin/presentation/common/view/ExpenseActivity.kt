/*
 * Hosts the expense screens. It applies the grey theme, inflates the layout and wires the demo
 * footer, then builds an ExpenseNavigator and opens the expense toolbar screen with the launching
 * intent's extras. The demo flag lives in DemoModeState and is shared across callers; it is read
 * from preferences only while it is still unset.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoModeState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExpenseActivityBinding
import expense.navigation.ExpenseNavigator
import expense.navigation.ExpenseScreen

@AndroidEntryPoint
class ExpenseActivity : Hilt_ExpenseActivity() {
    private lateinit var mBinding: ExpenseActivityBinding
    lateinit var navController: ExpenseNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme handling
        val prefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val isSuperAdmin = BuildConfig.APPLICATION_ID == "com.zoho.zsm"
        val currentTheme = prefs.getString("app_theme", "grey_theme")
        val isGreyTheme = currentTheme == "grey_theme"
        // The grey theme is applied whatever the two flags above say
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        // The theme is set before the layout is inflated and before super.onCreate runs, so the
        // inflated views and the window are built with the grey theme.
        mBinding = ExpenseActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Attach demo footer click + visibility
        val appCompatActivity = this
        val footerBinding = mBinding.demoFooterLayout
        footerBinding.root.setOnClickListener {
            InvoiceUtil.sendToMarketPlace(appCompatActivity)
        }
        // DemoPrefs is read only while the shared flag is null, and a missing key counts as false;
        // once the flag is set, this block is skipped.
        if (DemoModeState.isDemoMode == null) {
            val prefs = appCompatActivity.getSharedPreferences("DemoPrefs", MODE_PRIVATE)
            DemoModeState.isDemoMode = prefs.getBoolean("is_demo_mode", false)
        }
        // checkNotNull cannot throw here, because the block above fills in a null flag.
        footerBinding.root.visibility = if (checkNotNull(DemoModeState.isDemoMode)) View.VISIBLE else View.GONE
        footerBinding.signupButton.setOnClickListener {
            val intent = Intent(appCompatActivity, SignupActivity::class.java)
            startActivity(intent)
        }
        // NavController setup
        navController = ExpenseNavigator(this)

        // Bundle from intent
        val bundle = Bundle()
        // The extras are copied into a new Bundle, so the first screen always gets a bundle, which
        // is empty when the intent has no extras; on a restore, when savedInstanceState is
        // non-null, the first screen is not shown again.
        intent.extras?.let { bundle.putAll(it) }

        // Navigate to initial screen (passes bundle)
        if (savedInstanceState == null) ExpenseNavigator.showScreen(navController, ExpenseScreen.Toolbar.Expense, bundle)
    }
}
