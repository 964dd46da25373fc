/*
 * Shows image-loader results in an ImageView and runs any Animatable drawable only while a
 * lifecycle is started. Both the loader callbacks and the lifecycle callbacks end in
 * updateAnimation, which reads the shared started flag. When the drawable is replaced, the old one
 * is stopped before the new one is set.
 */
package ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.ViewTarget

/**
 * An image loader [ViewTarget] that shows drawables in an [ImageView] and starts or stops
 * [Animatable] drawables with the lifecycle.
 */
internal class AnimatedDrawableTarget(override val view: ImageView) : ViewTarget<ImageView>, DefaultLifecycleObserver {

    /**
     * Written only by the lifecycle callbacks. It is false until the first lifecycle onStart, so a
     * drawable set before then does not animate.
     */
    private var started = false

    /**
     * This overload receives the loader's placeholder. It is a different method from the lifecycle
     * onStart(owner) below.
     */
    override fun onStart(placeholder: Drawable?) = setDrawable(placeholder)

    override fun onError(error: Drawable?) = setDrawable(error)

    override fun onSuccess(result: Drawable) = setDrawable(result)

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    private fun setDrawable(drawable: Drawable?) {
        // Stop animating the old drawable before removing the reference.
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        // A drawable that is null or is not Animatable is left alone.
        val drawable = view.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /**
     * Two targets count as equal when they wrap the same ImageView, and hashCode uses the view
     * too, so equality and hashing stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is AnimatedDrawableTarget && view == other.view -> true
            else -> false
        }
    }

    override fun hashCode() = view.hashCode()
}
