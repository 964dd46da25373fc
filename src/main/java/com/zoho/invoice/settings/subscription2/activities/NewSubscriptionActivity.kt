/*
 * Shows the in-app subscription flow. It picks a theme, inflates a binding, and fills that
 * binding's compose view with the subscribe nav host. The host gets a fresh nav controller and the
 * activity's view model. The theme is applied before inflation so that the inflated views use it.
 */
package com.zoho.invoice.settings.subscription2.activities

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.invoice.settings.subscription2.navigation.InAppSubscribeNavHost
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactAddressBinding

@AndroidEntryPoint
class NewSubscriptionActivity : Hilt_NewSubscriptionActivity() {

    private var binding: ContactAddressBinding? = null
    /**
     * Scoped to this activity by viewModels, so it survives configuration changes while the
     * compose content is rebuilt.
     */
    private val viewModel: InAppSubscribeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences(
            "UserPrefs",
            Context.MODE_PRIVATE
        )
        // One application ID always gets the Bankbiz theme. Otherwise the stored app_theme
        // preference decides, and a missing or unknown value falls back to the grey theme.
        val theme = if (
            BuildConfig.APPLICATION_ID == "com.zoho.zsm"
        ) {
            R.style.Bankbiz_Theme_Without_Action_Bar
        } else {
            when (prefs.getString("app_theme", "grey_theme")) {
                "bankbiz_theme" ->
                    R.style.Bankbiz_Theme_Without_Action_Bar

                "grey_theme" ->
                    R.style.Grey_Theme_Without_Action_Bar
                else ->
                    R.style.Grey_Theme_Without_Action_Bar
            }
        }

        setTheme(theme)

        enableEdgeToEdge()
        binding = ContactAddressBinding.inflate(layoutInflater, null)
        setContentView(binding?.root)
        binding?.composeView?.setContent {
            InAppSubscribeNavHost(
                nav = rememberNavController(),
                vm = viewModel
            )
        }
    }
}
