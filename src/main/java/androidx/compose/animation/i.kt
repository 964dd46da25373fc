package androidx.compose.animation

import android.content.Context
import model.Element

/**
 * Small shared helpers. (The class's interface members and its helper d were Compose, SQLite and
 * Stripe internals that nothing in the app calls; dropped.)
 */
class i {
    companion object {
        @JvmStatic
        fun a(xScaleFactor: Float, oldValue: Float, oldMin: Float, oldMax: Float): Float {
            // Example: 2, 3, 1, 4 gives (6 + 1) * 4 = 28.
            return (xScaleFactor * oldValue + oldMin) * oldMax
        }

        @JvmStatic
        fun b(resId: Int, context: Context): String {
            // An id not found in the context's resources throws Resources.NotFoundException.
            return context.getResources().getString(resId)
        }

        @JvmStatic
        fun c(sb: String, element: Element?, defaultValue: String?): StringBuilder {
            // A null element or defaultValue is appended as the text "null". A non-null element is
            // appended through its toString.
            return StringBuilder(sb).append(element).append(defaultValue)
        }
    }
}
