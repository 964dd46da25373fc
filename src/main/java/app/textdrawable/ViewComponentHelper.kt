/*
 * Groups two extension helpers with a dependency resolver. One helper reads a view's on-screen
 * position, and the other builds type resolution attributes from a bit mask of defaults. resolve
 * fetches the service registry from the key and returns a new CommonComponent.
 */
package app.textdrawable

import android.graphics.Point
import android.view.View
import com.google.android.gms.internal.mlkit_common.zzss
import common.CommonComponent
import dependency.DependencyKey
import dependency.DependencyResolver
import descriptors.TypeParameterRef
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import registry.ServiceRegistry
import typeattributes.TypeResolutionAttributes

class ViewComponentHelper : DependencyResolver {

    companion object {
        /**
         * Returns the top-left position of the view on screen.
         */
        @JvmStatic
        fun View.locationOnScreen(): Point {
            // getLocationOnScreen fills the array with x and then y, and these become the Point's
            // coordinates.
            val location = intArrayOf(0, 0)
            getLocationOnScreen(location)
            return Point(location[0], location[1])
        }

        /**
         * Builds type attributes; set bits of [defaultsMask] make the flag, the second
         * flag and the upper bound fall back to their defaults.
         */
        @JvmStatic
        fun TypeUsage.createTypeAttributes(
            flag: Boolean,
            upperBound: TypeParameterRef?,
            defaultsMask: Int
        ): TypeResolutionAttributes {
            // Bit 1 forces the flag to false, bit 2 turns the second flag off, and bit 4 drops the
            // upper bound. For example, mask 5 gives flag false, second flag true and no bounds.
            val flagValue = if ((defaultsMask and 1) != 0) false else flag
            val secondFlag = (defaultsMask and 2) == 0
            var bound = upperBound
            if ((defaultsMask and 4) != 0) {
                bound = null
            }
            // A non-null bound becomes a one-element set; otherwise the set is null.
            val bounds = if (bound != null) setOf(bound) else null
            return TypeResolutionAttributes(this, secondFlag, flagValue, bounds, 34)
        }
    }

    override fun resolve(container: DependencyKey): Any {
        container.get(ServiceRegistry::class.java)
        zzss.zzb("common")
        return CommonComponent()
    }
}
