/*
 * Persists the widget's tracking state on each toggle without passing isChecked along.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

class WidgetToggleListener(val widget: AppticsWidget) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        widget.persistTrackingState()
    }
}
