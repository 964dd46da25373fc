package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme4.CoreTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the create chart-of-accounts screen. The created account is handed back to the caller as
 * the activity result (see ActionDispatcher2 kind 7); back closes the screen.
 */
@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoreTheme.CoreComposeTheme(false) {
                CoaScreenLambda(this@CreateAccountActivity, 0)()
            }
        }
    }
}
