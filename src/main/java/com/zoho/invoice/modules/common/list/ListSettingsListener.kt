package com.zoho.invoice.modules.common.list

import androidx.preference.Preference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.CustomFieldsPreferenceFragment
import com.zoho.invoice.util.DialogHelper

/**
 * Each callback casts `target` to a different type. An instance must only be registered for the
 * callback matching what it holds, or that call throws ClassCastException.
 *
 * The merged class also implemented the contactless SDK's `Connect.evaluate()` for that SDK's own
 * card-key check; only the SDK's internals ran that branch, so it is dropped here.
 */
class ListSettingsListener : SwipeRefreshLayout.OnRefreshListener, Preference.OnPreferenceClickListener {
    // ListFragment or CustomFieldsPreferenceFragment, depending on the callback used
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val f = target as CustomFieldsPreferenceFragment
        DialogHelper.createOkDialog(
            f.activity,
            f.getString(R.string.zohoinvoice_android_unsupported_customfield_type_error)
        ).show()
        // The preference key must be a numeric string, or toInt throws NumberFormatException.
        f.trackCustomFieldError(preference.key.toInt(), "unsupported_custom_field")
        // Returning true marks the click as handled, so the preference's default click behaviour
        // does not run.
        return true
    }

    override fun onRefresh() {
        val l = target as ListFragment
        l.retryLoad()
    }
}
