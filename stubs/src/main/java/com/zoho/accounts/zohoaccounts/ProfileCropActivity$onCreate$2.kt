// Stand-in for the sign-in SDK's photo-crop screen's photo-load callback (made in
// ProfileCropActivity.onCreate, reached through ProfileBitmapTarget and ProfileErrorListener): the
// screen would put the account's current photo up for cropping. The stand-in screen has nothing to
// crop with and no accounts server to send a photo to, so both outcomes end it cancelled, with its
// launching intent as the data, as its cancel does.
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.graphics.Bitmap
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes

class `ProfileCropActivity$onCreate$2`(private val activity: ProfileCropActivity) {

    /** The current photo was loaded. */
    fun a(bitmap: Bitmap) {
        cancel()
    }

    /** The current photo could not be loaded ([errorCode] says why). */
    fun b(errorCode: ImageErrorCodes) {
        cancel()
    }

    private fun cancel() {
        activity.setResult(Activity.RESULT_CANCELED, activity.intent)
        activity.finish()
    }
}
