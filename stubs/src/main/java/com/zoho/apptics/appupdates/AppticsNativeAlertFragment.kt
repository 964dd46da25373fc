// Stand-in for the analytics SDK's in-app updates module: the native alert showing an update.
package com.zoho.apptics.appupdates

import androidx.fragment.app.DialogFragment

class AppticsNativeAlertFragment : DialogFragment() {
    /** The alert this dialog shows; set by the module before it is shown. */
    lateinit var updateData: AppticsAppUpdateAlertData
}
