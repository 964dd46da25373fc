/*
 * Hosts ExpensePreferencesFragment under a custom toolbar with a back icon. Both the toolbar's
 * back arrow and the system back press show the same leave-or-stay confirmation dialog, which
 * shares one DialogClickListener. The fragment gets a ZIApiController built from the application
 * context.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import app.retail.batch.DialogClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.DialogUtils
import app.databinding.ExpensePreferencesBinding

class ExpensePreferencesActivity : BaseActivity(), View.OnClickListener {

    private var binding: ExpensePreferencesBinding? = null
    /**
     * A single instance with code 3 handles the confirmation dialog buttons for both back paths.
     */
    private val exitConfirmListener = DialogClickListener(this, 3)

    /**
     * Here this listener is registered only as the toolbar navigation listener, so any click
     * reaches the exit confirmation.
     */
    override fun onClick(view: View?) {
        DialogUtils.showAlertDialogWithResIds(this@ExpensePreferencesActivity, "",
            this.getString(R.string.zb_exit_confirmation_message), R.string.zb_leave, R.string.zb_stay, exitConfirmListener, null)
    }

    override fun onCreate(bundle: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        val mBinding = ExpensePreferencesBinding.inflate(this.layoutInflater)
        binding = mBinding
        setContentView(mBinding.root)
        super.onCreate(bundle)
        binding?.toolbarLayout?.toolbar?.let { toolbar ->
            toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            toolbar.setNavigationOnClickListener(this@ExpensePreferencesActivity)
        }
        binding?.toolbarLayout?.toolbarTitle?.text = this.getString(R.string.expense_settings)

        // The back press is routed to closePreference instead of finishing, so leaving always asks
        // for confirmation first.
        registerBackPressCallback(::closePreference)

        val apiController = ZIApiController(applicationContext)
        // Using replace means fragment_container holds only this new fragment after the commit.
        this.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, ExpensePreferencesFragment(apiController)).commit()
    }

    /**
     * Builds the same dialog as onClick, with an empty title and leave and stay buttons.
     */
    private fun closePreference() {
        DialogUtils.showAlertDialogWithResIds(this@ExpensePreferencesActivity, "",
            this@ExpensePreferencesActivity.getString(R.string.zb_exit_confirmation_message), R.string.zb_leave,
            R.string.zb_stay, exitConfirmListener, null)
    }
}
