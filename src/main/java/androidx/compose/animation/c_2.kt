package androidx.compose.animation

import com.google.gson.GsonBuilder
import kotlin.jvm.internal.Intrinsics

/**
 * Holds the Gson builder helper the item dispatchers use. (Its Gson ObjectConstructor and
 * ConstraintLayout Interpolator members and its helper b were library internals that nothing in
 * the app calls; dropped.)
 */
class c_2 {
    companion object {
        @JvmStatic
        fun a(value: String?, paramName: String): GsonBuilder {
            // This throws, naming paramName, when value is null, before any builder is created.
            Intrinsics.checkNotNullParameter(value, paramName)
            return GsonBuilder()
        }
    }
}
