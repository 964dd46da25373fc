package ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import target.ImageTarget

/**
 * An [ImageTarget] that shows drawables in an [ImageView] and starts or stops
 * [Animatable] drawables with the lifecycle.
 */
internal class AnimatedDrawableTarget(override val view: ImageView) : ImageTarget, ViewTarget, DefaultLifecycleObserver {

    /**
     * Mirrors the lifecycle: true only between onStart and onStop, so drawables animate only while
     * the owner is started.
     */
    private var started = false

    override fun showPlaceholder(placeholder: Drawable) = setDrawable(placeholder)

    override fun showError(error: Drawable?) = setDrawable(error)

    override fun clearDrawable(empty: Drawable?) = setDrawable(empty)

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    /**
     * All three show methods pass through here, so every newly set drawable picks up the current
     * started state.
     */
    private fun setDrawable(drawable: Drawable?) {
        // Stop animating the old drawable before removing the reference.
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        // Null or non-animatable drawables are left untouched.
        val drawable = view.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    /**
     * Equality and hash depend only on the view, so two targets wrapping the same ImageView are
     * equal.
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
