package com.zoho.invoice.compose.components

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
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
                val content: @Composable () -> Unit = {
                    StyledText.Text(text = title, fontSize = DimensionResources.dimensionSp(R.dimen.zf_size_18sp))
                }
                // The compiled form of a composable lambda takes the composer and change flags.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            1 -> {
                val fragment = target as OrganizationProfileFragment
                val content: @Composable () -> Unit = { fragment.OrganizationProfileScreen() }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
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
                ModuleNavigator.launchModuleActivity(activity, "items", bundle)
            }
        }
    }
}
