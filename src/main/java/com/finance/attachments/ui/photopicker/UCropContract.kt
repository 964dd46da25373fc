package com.finance.attachments.ui.photopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import com.zoho.erp.retail.R

/**
 * Activity result contract that opens UCrop for the current source and
 * destination URIs and returns the cropped image URI, or null when cancelled.
 */
class UCropContract(
    private val sourceUri: MutableState<String?>,
    private val destinationUri: MutableState<Uri?>
) : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // Both URIs must be set before the launch, or this throws. launchCropIfReady checks both
        // before launching.
        val srcUri = Uri.parse(sourceUri.value!!)
        val cropIntent = UCrop.of(srcUri, destinationUri.value!!)

        val options = UCrop.Options()
        options.setActiveWidgetColor(
            ContextCompat.getColor(context, R.color.accent_color)
        )
        options.setToolbarColor(
            ContextCompat.getColor(context, R.color.grey_theme_color)
        )
        options.setToolbarWidgetColor(
            ContextCompat.getColor(context, R.color.text_white)
        )
        // Enable free style crop (no fixed aspect ratio constraint)
        options.setFreeStyleCropEnabled(true)

        // The options must be attached before the intent is built, or UCrop opens with its
        // defaults.
        return cropIntent.withOptions(options).getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK result is expected to carry an intent. Any other result code, including
            // a cancel, gives null.
            UCrop.getOutput(intent!!)
        } else {
            null
        }
    }
}
