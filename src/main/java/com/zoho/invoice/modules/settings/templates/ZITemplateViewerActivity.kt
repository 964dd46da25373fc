package com.zoho.invoice.modules.settings.templates

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.selection.SelectionLambda2
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the template viewer (gallery, preview, customise) in the core theme (SelectionLambda2
 * kind 5). The chosen template is returned to the caller only when one was selected.
 */
@AndroidEntryPoint
class ZITemplateViewerActivity : Hilt_ZITemplateViewerActivity() {

    /** Id of the template picked on the screen; empty while none is picked. */
    var selectedTemplateId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SelectionLambda2(this@ZITemplateViewerActivity, 5).invoke(currentComposer, 0)
        }
    }
}
