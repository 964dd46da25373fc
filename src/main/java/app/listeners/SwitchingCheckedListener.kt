package app.listeners

import android.view.View
import android.widget.CompoundButton

/**
 * The UK flat rate scheme switch of the tax settings screen: the choice is kept on the settings
 * being edited, and the scheme's start date shows only while the scheme is on.
 */
class SwitchingCheckedListener(val target: TaxSettingsFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        target.mPresenter.taxSettings?.flatRateScheme = isChecked
        target.binding?.ukVatLayout?.schemeLayout?.dateText?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
