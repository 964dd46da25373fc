package com.zoho.modules.settings.senderEmailPreference

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.ComposeContentLambda
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the sender email preference screen. Its content (theme + screen, back finishing this
 * activity) is ComposeContentLambda's activity branch.
 */
@AndroidEntryPoint
class SenderEmailPreferenceActivity : Hilt_SenderEmailPreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeContentLambda(this@SenderEmailPreferenceActivity, 2).invoke(currentComposer, 0)
        }
    }

    companion object {
        @JvmField
        val stability: Int = 0
    }
}
