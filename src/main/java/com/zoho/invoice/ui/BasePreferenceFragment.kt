/*
 * Base for preference screens that adjusts the preference list after the view is created, so that
 * the list gets its window-inset handling from WindowInsetsHelper.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import app.insets.WindowInsetsHelper
import com.zoho.erp.retail.R

abstract class BasePreferenceFragment : PreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup can return null when the layout has no view with this id, and the safe call
        // then skips the whole setup.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.apply {
            // Without this, children are clipped at the padding edge instead of drawing into the
            // padding area.
            clipToPadding = false
            WindowInsetsHelper.applyWindowInsets(this, 2, false)
        }
    }
}
