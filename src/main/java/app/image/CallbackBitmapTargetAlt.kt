/*
 * Coil target forwarding a successful load to an ImageCallback as a Bitmap; start and error do
 * nothing.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

class CallbackBitmapTargetAlt(
    private val callback: BaseFragment.ImageCallback,
    shouldCache: Boolean
) : Target {
    override fun onStart(placeholder: Drawable?) {
        // NO-OP
    }

    override fun onSuccess(result: Drawable) {
        // The cast throws unless result is a BitmapDrawable.
        callback.onImageLoaded((result as BitmapDrawable).bitmap)
    }

    override fun onError(error: Drawable?) {
        // NO-OP
    }
}
