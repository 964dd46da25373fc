/*
 * Drives a bottom-sheet dialog's look as the sheet is dragged. onSlide turns the sheet's distance
 * above maxOffset into top padding. On compact screens it also turns that distance into a fraction
 * that flattens the card's top corners. Callers set card, cardColor and maxOffset before slides
 * arrive; until cardColor is set, only the padding changes. configureSystemBars picks light or
 * dark system-bar icons from the night mode of the fragment's context.
 */
package com.zoho.invoice.base

import android.app.Dialog
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils

class BottomSheetController(
    val fragment: AppCompatDialogFragment,
    val wideWidthFraction: () -> Float?,
    val updateBackground: () -> Unit
) {

    /**
     * Card reshaped by styleCard; while null, styleCard returns at once and only padding follows
     * the slide.
     */
    var card: MaterialCardView? = null
    /**
     * Card background; while null, onSlide stops after the padding step.
     */
    var cardColor: Int? = null
    /**
     * Sheet top, in pixels, where the offset is zero; offsets grow as the top rises above it and
     * are capped here. coerceIn throws if this is negative, and 0 turns the card morph off.
     */
    var maxOffset = 0
    /**
     * Last fraction given to styleCard, so an unchanged offset doesn't rebuild the card shape.
     */
    var lastFraction: Float? = null

    fun onSlide(bottomSheet: View) {
        // Example with maxOffset 200: top 150 gives 50, top 250 gives -50 clamped to 0, top -10
        // gives 210 clamped to 200.
        val offsetPx = (maxOffset - bottomSheet.top).coerceIn(0, maxOffset)

        // 1) padding
        if (bottomSheet.paddingTop != offsetPx) {
            // Padding is only reset when it differs, so updateBackground fires only on a real change and
            // not on every slide callback.
            bottomSheet.setPadding(
                bottomSheet.paddingLeft,
                offsetPx,
                bottomSheet.paddingRight,
                bottomSheet.paddingBottom
            )
            updateBackground()
        }

        // 2) card morph
        val colorSnapshot = cardColor ?: return
        // Returning on 0 keeps the division below from dividing by zero.
        if (maxOffset == 0 || !isCompact()) return

        // Example: offsetPx 50 of maxOffset 200 gives 0.25, so the corners keep 75% of their 16dp
        // radius.
        val fraction = offsetPx.toFloat() / maxOffset
        if (fraction != lastFraction) {
            lastFraction = fraction
            styleCard(card, colorSnapshot, fraction)
        }
    }

    fun configureSystemBars() {
        // Before the dialog or its window exists, nothing is changed.
        val dialog: Dialog = fragment.dialog ?: return
        val window: Window = dialog.window ?: return

        // Only night mode YES counts as dark, so an undefined night mode gets light bars.
        val isLight = (fragment.requireContext().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // API 31+ uses insetsController; the mask names both light flags, so passing 0 clears them
        // for dark mode.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            val flags = if (isLight) {
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            } else 0
            window.insetsController?.setSystemBarsAppearance(
                flags,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            // Older versions use the deprecated systemUiVisibility flags, set in a task posted to
            // the decor view's message queue.
            window.decorView.post {
                @Suppress("DEPRECATION")
                val flags = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (isLight) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    // Clears both light flags and keeps every other visibility bit.
                    flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) and
                            (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
                }
            }
        }
    }

    /**
     * Looks up the Material sheet container inside the dialog; null when there's no dialog or no
     * such view.
     */
    fun getBottomSheet(): View? =
        fragment.dialog?.findViewById(R.id.design_bottom_sheet)

    fun isCompact(): Boolean {
        // A width fraction of exactly 1 counts as compact on any screen; null or any other value
        // falls through to the orientation and 600dp checks.
        if (wideWidthFraction() == 1.0f) return true
        val currentOrientation = fragment.resources.configuration.orientation
        return currentOrientation != Configuration.ORIENTATION_LANDSCAPE &&
                fragment.resources.configuration.smallestScreenWidthDp < 600
    }

    companion object {
        /**
         * onSlide passes fractions from 0 to 1; elevation is zeroed on every call.
         */
        fun styleCard(card: MaterialCardView?, bgColor: Int, slideOffset: Float) {
            if (card == null) return
            card.elevation = 0f

            val invertedRadius = 1f - slideOffset
            // The 16dp radius is scaled by 1 - slideOffset. At density 2: slideOffset 0 gives 32px, 0.5
            // gives 16px and 1 gives 0.
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                DensityUtils.getAppContext().resources.displayMetrics
            ) * invertedRadius

            card.setCardBackgroundColor(bgColor)
            // Only the top corners stay rounded; they flatten as the sheet expands
            card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCornerSize(0f)
                .setBottomLeftCornerSize(0f)
                .build()
        }
    }
}
