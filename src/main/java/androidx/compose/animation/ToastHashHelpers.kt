package androidx.compose.animation

import android.content.Context
import android.widget.Toast

/** Toasts shown from listeners that hold only a context. */
object ToastHashHelpers {

    /**
     * Shows the string [resId], read from [resources], as a toast on [context] for [duration]
     * (Toast.LENGTH_SHORT 0 or Toast.LENGTH_LONG 1).
     */
    @JvmStatic
    fun showToast(resources: Context, resId: Int, context: Context, duration: Int) {
        Toast.makeText(context, resources.getString(resId), duration).show()
    }
}
