// Stand-in for uCrop's crop screen. Maven Central serves only uCrop 2.2.0, whose screen is built on the
// pre-AndroidX support library that this build doesn't have; its UCrop request builder and result reader are
// used as they are. There is no cropping UI here: the screen hands back the image as picked, copied to the
// output the request names, as a crop the user confirms without changes would.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class UCropActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        @Suppress("DEPRECATION")
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val result = runCatching {
            if (input == null || output == null) error("No image to crop")
            if (input != output) {
                contentResolver.openInputStream(input).use { from ->
                    contentResolver.openOutputStream(output).use { to -> from!!.copyTo(to!!) }
                }
            }
        }
        if (result.isSuccess) {
            setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } else {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, result.exceptionOrNull()))
        }
        finish()
    }
}
