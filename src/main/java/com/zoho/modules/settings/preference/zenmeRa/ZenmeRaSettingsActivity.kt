package com.zoho.modules.settings.preference.zenmeRa

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.callback.ExpressionSupplier
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel
import com.zoho.modules.settings.preference.zenmeRa.ui.ZenmeRaSettingsScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the vendor portal settings screen, opened from the general preferences' vendor portal row.
 * Back finishes this activity (ExpressionSupplier's activity branch).
 */
@AndroidEntryPoint
class ZenmeRaSettingsActivity : Hilt_ZenmeRaSettingsActivity() {

    private val viewModel: ZenmeRaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBack = ExpressionSupplier(this, 15)
        setContent {
            ZenmeRaSettingsScreen(viewModel = viewModel, onBackClick = { onBack() })
        }
    }
}
