/*
 * Coil target that hands a successfully loaded image, as a Bitmap, to
 * `ProfileCropActivity$onCreate$2` through its a method, ignoring start and error events.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.zoho.accounts.zohoaccounts.`ProfileCropActivity$onCreate$2`
import coil.target.Target

class ProfileBitmapTarget(
    private val owner: `ProfileCropActivity$onCreate$2`
) : Target {
    override fun onStart(placeholder: Drawable?) {
        // NO-OP
    }

    override fun onSuccess(result: Drawable) {
        // Requires a BitmapDrawable result, or the cast throws.
        owner.a((result as BitmapDrawable).bitmap)
    }

    override fun onError(error: Drawable?) {
        // NO-OP
    }
}
