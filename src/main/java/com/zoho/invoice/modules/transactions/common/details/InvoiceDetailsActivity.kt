package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ModuleDetailsHelper
import com.zoho.util.DemoModeState

/**
 * Details screen of a transaction that also carries the tablet's pay-with-zoho bottom sheet: the
 * details fragment of the "entity" extra in root_container, as in the other details activities,
 * over a bottom sheet whose behaviour (bottomSheetBehavior) the details fragment follows and moves
 * (updateSheetBehaviour).
 */
class InvoiceDetailsActivity : Hilt_InvoiceDetailsActivity() {

    /** Behaviour of the bottom sheet; null until the layout is set. */
    var bottomSheetBehavior: SheetBehavior? = null

    /** The bottom sheet's behaviour, which the details fragment moves to a state. */
    class SheetBehavior : BottomSheetBehavior<View>() {
        /** Moves the sheet to [newState] (a BottomSheetBehavior.STATE_* value). */
        fun updateSheetBehaviour(newState: Int) {
            state = newState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before the layout is inflated, so its views resolve the theme's attributes.
        setTheme(InvoiceUtil.getThemeNoActionBar(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invoice_details_activity)
        val sheet = findViewById<View>(R.id.invoice_details_bottom_sheet)
        bottomSheetBehavior = SheetBehavior().also {
            (sheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = it
        }

        // The demo footer shows only in demo mode; the flag is read from storage once and cached.
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        findViewById<View>(R.id.demo_footer_layout)?.let { footer ->
            footer.visibility = if (DemoModeState.isDemoMode == true) View.VISIBLE else View.GONE
            footer.setOnClickListener {
                TrackingUtils.trackEvent("explore_mentor_tour_tapped", "commonEvents")
                InvoiceUtil.openUrlInBrowser(this, BuildConfig.MENTOR_TOUR_URL)
            }
        }

        // On recreation the fragment manager restores the fragment; adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            val module = intent?.extras?.getString("entity") ?: ""
            val fragment = ModuleDetailsHelper.createDetailsFragment(intent.extras, module)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment).commit()
            } else {
                TrackingUtils.trackEventWithProperties("details_fragment_not_available", "warning", HashMap<String, Any>(1).apply {
                    this["module"] = module
                })
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
