package com.zoho.invoice.compose.components

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import analytics.ModuleNavigator
import textsizes.DimensionResources

// kind selects the body: 0 action bar title, 1 organization profile content, otherwise voice input item creation.
class ComposeLambda(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Unit {

    /**
     * target must match kind: a String for 0, the fragment for 1, the activity otherwise; any
     * other pairing throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val title = target as String
                val composer = first as Composer
                val changed = second as Int
                // The body runs unless the two low bits of changed equal 2; then skipToGroupEnd
                // keeps the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Start and end are both guarded by isTraceInProgress, so every started trace
                    // event is closed.
                    if (isTraceInProgress()) {
                        traceEventStart(664423145, changed, -1, "com.zoho.invoice.compose.components.CustomActionBar.<anonymous> (CustomActionBar.kt:43)")
                    }
                    StyledText.Text(
                        1, 100663296, 238, 0L, 0L, 0L, composer, null, null, null,
                        DimensionResources.dimensionSp(composer, R.dimen.zf_size_18sp), title
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val fragment = target as OrganizationProfileFragment
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-175415570, changed, -1, "com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment.loadAllViews.<anonymous>.<anonymous> (OrganizationProfileFragment.kt:561)")
                    }
                    fragment.OrganizationProfileScreen(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val activity = target as VoiceInputActivity
                // For this kind, first is the item position and second its name, not a composer
                // and flags.
                val position = first as Int
                val name = second as String
                // The position is stored on the activity before the items module is opened.
                activity.selectedItemIndex = position
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putBoolean("is_sales_transaction", true)
                bundle.putString("source", "voice_input")
                bundle.putString("name", name)
                ModuleNavigator.openModule(activity, "items", bundle, 28)
            }
        }
    }
}
