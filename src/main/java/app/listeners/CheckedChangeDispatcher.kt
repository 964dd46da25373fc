/*
 * Routes one switch's checked-change callback to one of three fragment types, chosen by the kind
 * fixed at construction. Kind 0 passes the new state to TaxSettingsFragment, kind 1 shows or hides
 * CisTaxView's dependent section, and any other kind adjusts ReturnDialogListener rows. The target
 * is cast on every callback, so a target whose type does not match its kind throws
 * ClassCastException at the first toggle.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import app.menu.actions.CisTaxView
import app.tax3.ReturnDialogListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.PreferenceUtil

// Shared checked-change listener; kind selects which fragment type handles the toggle.
class CheckedChangeDispatcher(@JvmField val target: BaseFragment, @JvmField val kind: Int) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: android.widget.CompoundButton, checked: Boolean) {
        val b = target
        when (kind) {
            0 -> (b as TaxSettingsFragment).onSwitchToggled(checked)
            1 -> {
                val cisTaxView = b as CisTaxView
                // Checked shows the dependent view and unchecked hides it. A null binding anywhere
                // in the chain makes this a no-op.
                cisTaxView.binding?.cisTaxLayout?.dependentView?.visibility = if (checked) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                // This runs after the visibility update, so the optional rows stay hidden even
                // when checking the switch has just shown the dependent section.
                if (cisTaxView.mPresenter.hideOptionalFields) {
                    val layout = cisTaxView.binding?.cisTaxLayout
                    if (layout != null) {
                        layout.optionalRowPrimary.visibility = android.view.View.GONE
                        layout.optionalRowSecondary.visibility = android.view.View.GONE
                    }
                }
            }
            else -> {
                b as ReturnDialogListener
                // The retention row appears only when the feature flag is on and the switch is
                // unchecked. For example, flag on and checked gives GONE.
                b.binding?.rows?.retentionRow?.visibility = if (PreferenceUtil.isFeatureEnabled(b.mPresenter.mSharedPreference) && !checked) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
                // The first and last rows are hidden on every toggle, whatever the new state.
                b.binding?.rows?.firstRow?.visibility = android.view.View.GONE
                b.binding?.rows?.lastRow?.visibility = android.view.View.GONE
            }
        }
    }
}
