package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity

/** Opens the screen that creates a new [AutoCompleteEntity] from an auto-complete's add button. */
object SelectionScreenLauncher {

    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, context: Context, entity: AutoCompleteEntity) {
        val intent = Intent(context, SelectionActivity::class.java)
            .putExtra(SelectionActivity.ENTITY, entity)
        launcher.launch(intent)
    }
}
