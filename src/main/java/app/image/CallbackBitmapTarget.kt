/*
 * Coil target passing a loaded image to an ImageCallback as a Bitmap, ignoring start and error
 * events.
 */
package app.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

class CallbackBitmapTarget(
    private val callback: BaseFragment.ImageCallback,
    shouldCache: Boolean
) : Target {
    override fun onStart(placeholder: Drawable?) {
        // NO-OP
    }

    /**
     * Expects a BitmapDrawable; any other Drawable type makes the cast throw ClassCastException.
     */
    override fun onSuccess(result: Drawable) {
        // Notify the callback
        callback.onImageLoaded((result as BitmapDrawable).bitmap)
    }

    override fun onError(error: Drawable?) {
        // NO-OP
    }
}
