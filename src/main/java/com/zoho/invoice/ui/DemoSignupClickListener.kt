/*
 * Opens DemoSignupBottomSheet in the given activity when the view is clicked, passing the stored
 * arguments bundle through unchanged as the sheet's arguments.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import demo.DemoSignupBottomSheet

class DemoSignupClickListener(val activity: CreateExpenseActivity, val arguments: Bundle?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val supportFragmentManager = activity.supportFragmentManager
        val demoSignupBottomSheet = DemoSignupBottomSheet()
        demoSignupBottomSheet.arguments = arguments
        demoSignupBottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
    }
}
