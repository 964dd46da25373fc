package app.listeners

import android.view.View
import app.callback.ActionThunk
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * The settings screen's Taxes row. Outside demo mode it opens what the organization's taxes
 * allow (ActionThunk kind 9: the web-only notice, the tax settings or the tax preferences); in
 * demo mode the signup sheet is shown instead.
 */
class TaxesRowClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target as SettingsFragment
        fragment.runOrShowDemoSignup { ActionThunk(fragment, 9).invoke() }
    }
}
