package androidx.compose.animation

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import database.PersistHelper

class d: ObjectConstructor<Any?>, Interpolator {
    override fun construct(): Any? {
        return ConstructorConstructor.a()
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.b(fraction)
    }

    companion object {
        @JvmStatic
        fun a(i: Int, multiplier: Int, function: Function0<*>): Int {
            // Example: hash 10, i 3, multiplier 31 gives 403. Int overflow wraps silently.
            return (function.hashCode() + i) * multiplier
        }

        @JvmStatic
        fun b(context: Context, uri: Uri?, databaseHelper: PersistHelper?): ContentResolver {
            // The resolver is fetched first, but it is only returned once both checks below pass.
            val contentResolver = context.getContentResolver()
            // fails on a missing uri or helper before the resolver is handed out
            uri!!
            databaseHelper!!
            return contentResolver
        }
    }
}
