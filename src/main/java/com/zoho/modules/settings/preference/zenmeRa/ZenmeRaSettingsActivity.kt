package com.zoho.modules.settings.preference.zenmeRa

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.stringResource
import app.callback.ExpressionSupplier
import com.zoho.erp.retail.R
import compose.components.TopBarWithTitle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the vendor portal settings screen, opened from the general preferences' vendor portal row.
 * Its top bar is titled with the screen's name; back finishes this activity (ExpressionSupplier's
 * activity branch).
 */
@AndroidEntryPoint
class ZenmeRaSettingsActivity : Hilt_ZenmeRaSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBack = ExpressionSupplier(this, 15)
        setContent {
            Scaffold(
                topBar = {
                    TopBarWithTitle(
                        text = stringResource(R.string.zb_vendor_portal_settings),
                        onBackClick = { onBack() },
                    )
                },
            ) { }
        }
    }
}
