package app.insets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Edge-to-edge helpers: pad (or, with asMargin, push by margins) a view by the system insets on
 * the sides asked for, keeping the padding it had, and size bottom sheets on wide screens.
 *
 * Sides given as one Int are a bit mask: [LEFT] 1, [TOP] 2, [RIGHT] 4, [BOTTOM] 8.
 */
object WindowInsetsHelper {

    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8

    private val defaultTypes: Int
        get() = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()

    private class Initial(val left: Int, val top: Int, val right: Int, val bottom: Int)

    private val initialPadding = java.util.WeakHashMap<View, Initial>()

    /**
     * The core: on every insets pass, set padding (or margins) = initial + insets of [typeMask] on [sides]
     * (not when [applyPadding] is false); with [consume] the insets stop at this view.
     */
    internal fun apply(view: View, typeMask: Int, sides: Int, asMargin: Boolean, consume: Boolean = false, applyPadding: Boolean = true) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initial = if (asMargin && params != null) {
            Initial(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        } else {
            Initial(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            if (applyPadding) {
                val insets = windowInsets.getInsets(typeMask)
                val left = initial.left + if (sides and LEFT != 0) insets.left else 0
                val top = initial.top + if (sides and TOP != 0) insets.top else 0
                val right = initial.right + if (sides and RIGHT != 0) insets.right else 0
                val bottom = initial.bottom + if (sides and BOTTOM != 0) insets.bottom else 0
                if (asMargin && v.layoutParams is ViewGroup.MarginLayoutParams) {
                    v.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(left, top, right, bottom) }
                } else {
                    v.setPadding(left, top, right, bottom)
                }
            }
            if (consume) WindowInsetsCompat.CONSUMED else windowInsets
        }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    internal fun sidesOf(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean): Int =
        (if (left) LEFT else 0) or (if (top) TOP else 0) or (if (right) RIGHT else 0) or (if (bottom) BOTTOM else 0)

    internal fun typesOf(types: IntArray): Int = types.fold(0) { mask, type -> mask or type }

    // ---- sides as a bit mask, system bars and cutout ----

    @JvmStatic
    fun applyInsets(view: View, sides: Int, asMargin: Boolean) = apply(view, defaultTypes, sides, asMargin)

    @JvmStatic fun applyWindowInsets(view: View, sides: Int, asMargin: Boolean) = applyInsets(view, sides, asMargin)
    @JvmStatic fun applySystemBarInsets(view: View, sides: Int, asMargin: Boolean) = applyInsets(view, sides, asMargin)
    @JvmStatic fun applySystemInsets(view: View, sides: Int, asMargin: Boolean) = applyInsets(view, sides, asMargin)
    @JvmStatic fun setupInsets(view: View, sides: Int, asMargin: Boolean) = applyInsets(view, sides, asMargin)

    /** Left, right and bottom: a scrolling body under the navigation bar. */
    @JvmStatic
    fun applyWindowInsets(view: View, asMargin: Boolean) = applyInsets(view, LEFT or RIGHT or BOTTOM, asMargin)

    @JvmStatic fun applyInsetsToView(view: View, asMargin: Boolean) = applyWindowInsets(view, asMargin)

    // ---- inset types given, sides as flags ----

    /**
     * Insets of [insetTypes] (WindowInsetsCompat.Type values, combined) on the sides flagged;
     * with no flags given every side is padded.
     */
    @JvmStatic
    @JvmOverloads
    fun applyInsets(
        view: View,
        insetTypes: IntArray,
        applyLeft: Boolean = true,
        applyTop: Boolean = true,
        applyRight: Boolean = true,
        applyBottom: Boolean = true,
        asMargin: Boolean = false,
    ) = apply(view, typesOf(insetTypes), sidesOf(applyLeft, applyTop, applyRight, applyBottom), asMargin)

    @JvmStatic
    fun applyInsetTypes(view: View, insetTypes: IntArray, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean, asMargin: Boolean) =
        applyInsets(view, insetTypes, applyLeft, applyTop, applyRight, applyBottom, asMargin)

    @JvmStatic
    fun applyEdgeToEdge(view: View, insetTypes: IntArray, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean, asMargin: Boolean) =
        applyInsets(view, insetTypes, applyLeft, applyTop, applyRight, applyBottom, asMargin)

    @JvmStatic
    fun applyInsetsPadding(view: View, insetTypes: IntArray, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean, asMargin: Boolean) =
        applyInsets(view, insetTypes, applyLeft, applyTop, applyRight, applyBottom, asMargin)

    /** All sides, for the types given. */
    @JvmStatic
    fun applyWindowInsets(view: View, insetTypes: IntArray) = applyInsets(view, insetTypes)

    /** [consumerTypes] on every side with [applyAllTypes], else only at the bottom. */
    @JvmStatic
    fun applyWindowInsets(view: View, consumerTypes: IntArray, applyAllTypes: Boolean) =
        if (applyAllTypes) applyInsets(view, consumerTypes)
        else applyInsets(view, consumerTypes, applyLeft = false, applyTop = false, applyRight = false, applyBottom = true)

    /** All sides, for the inset types given one by one. */
    @JvmStatic
    @JvmName("applyWindowInsetTypes")
    fun applyWindowInsets(view: View, firstType: Int, vararg moreTypes: Int) = applyInsets(view, intArrayOf(firstType) + moreTypes)

    /** System bars and cutout on every side of [view], from [insets] or the view's own. */
    @JvmStatic
    fun applyInsets(context: Context, view: View, insets: WindowInsetsCompat?) {
        val source = insets ?: ViewCompat.getRootWindowInsets(view) ?: return
        val bars = source.getInsets(defaultTypes)
        // The padding the view had before its first insets pass, so repeated passes don't add up.
        val initial = initialPadding.getOrPut(view) { Initial(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom) }
        view.updatePadding(
            initial.left + bars.left,
            initial.top + bars.top,
            initial.right + bars.right,
            initial.bottom + bars.bottom,
        )
    }

    // ---- bottom sheets ----

    /** On a wide screen (600dp and more) the sheet takes [widthFraction] of the width, else all of it. */
    @JvmStatic
    fun updateBottomSheetWidth(context: Context, sheet: View, widthFraction: Float) {
        val configuration = context.resources.configuration
        val screenWidth = context.resources.displayMetrics.widthPixels
        val width = if (configuration.screenWidthDp >= 600) (screenWidth * widthFraction).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        sheet.updateLayoutParams<ViewGroup.LayoutParams> { this.width = width }
    }

    @JvmStatic
    fun adjustBottomSheetWidth(context: Context, sheet: View, widthFraction: Float) = updateBottomSheetWidth(context, sheet, widthFraction)
}
