package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import demo.DemoSignupBottomSheet

/**
 * Shows the demo signup bottom sheet with the given arguments.
 */
class ShowSignupSheetListener(
    val activity: CreateExpenseActivity,
    val args: Bundle,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val manager = activity.supportFragmentManager
        val dialog = DemoSignupBottomSheet()
        // Every click hands the same Bundle instance to a new sheet.
        dialog.arguments = args
        // The tag lets the sheet be found in the fragment manager.
        dialog.show(manager, "DemoSignupBottomSheet")
    }
}
