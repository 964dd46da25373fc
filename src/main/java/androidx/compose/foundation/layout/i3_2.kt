// mapCapacity and collectionSizeOrDefault are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.net.Uri
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import appinfo.ContextInfo
import cursorstore.CursorStore
import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.mapCapacity
import kotlin.jvm.internal.Intrinsics

class i3_2 : WindowInsetsWidthCalculator, CursorStore.Transform<Cursor, Boolean>, ContextInfo.Extractor {

    /**
     * ApplicationInfo.minSdkVersion exists from API level 24.
     */
    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        if (applicationInfo != null) {
            return applicationInfo.minSdkVersion.toString()
        }
        // With no ApplicationInfo the result is "" rather than an exception.
        return ""
    }

    override fun apply(cursor: Cursor): Boolean {
        // A cursor with zero rows gives false. The cursor is neither moved nor closed here.
        return cursor.count > 0
    }

    // Same update as Material's MultiViewUpdateListener alpha listener (its Listener type is
    // package-private there, so this is a plain method).
    fun b(animator: ValueAnimator, view: View) {
        // animatedValue must be a Float, so the animator has to be a float animator or this cast
        // throws.
        view.alpha = animator.animatedValue as Float
    }

    override fun calculate(insets: WindowInsets, direction: LayoutDirection, density: Density): Int {
        return WindowInsetsSizeKt.d(insets, direction, density)
    }

    companion object {
        // Map capacity for the elements of [iterable], but never below [minimumCapacity].
        @JvmStatic
        fun c(iterable: Iterable<*>, defaultSize: Int, minimumCapacity: Int): Int {
            // For a three-element list, mapCapacity(3) is 3 / 0.75 + 1 = 5, and a minimumCapacity
            // of 16 raises it to 16. Iterables that are not collections use defaultSize instead of
            // a count.
            return mapCapacity(iterable.collectionSizeOrDefault(defaultSize)).coerceAtLeast(minimumCapacity)
        }

        // Rejects a null uri, reporting [parameterName] in the exception.
        @JvmStatic
        fun d(uri: Uri?, parameterName: String): ArrayList<Any?> {
            // Throws for a null uri. Otherwise the uri is unused, and each call returns a new
            // empty list.
            Intrinsics.checkNotNullParameter(uri, parameterName)
            return ArrayList()
        }
    }
}
