// Stand-in for the analytics SDK's in-app updates module: the full-screen alert showing an update
// (kept on the back stack under "appUpdateAlert").
package com.zoho.apptics.appupdates

import androidx.fragment.app.DialogFragment

class AppticsAppUpdateAlertFragment : DialogFragment() {
    /** The alert this screen shows; set by the module before it is shown. */
    lateinit var updateData: AppticsAppUpdateAlertData
}
