package com.zoho.invoice.modules.home.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zoho.erp.retail.R

/** The home screen's navigation actions (as the navigation graph names them). */
object HomeFragmentDirections {

    fun actionLandingFragmentToTasksFrg(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingFragment_to_tasksFrg)

    fun actionLandingFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingFragment_to_notificationFragment)

    /** [source] is the screen the organization privacy dialog is opened from. */
    fun actionLandingFragmentToOrganizationPrivacyDialogFragment(source: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_landingFragment_to_organizationPrivacyDialogFragment
            override val arguments: Bundle = bundleOf("source" to source)
        }
}
