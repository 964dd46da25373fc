/*
 * Sums two paddings side by side; the sum is not stored, so each call asks both paddings again and
 * reflects any later change in either.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.LayoutDirection

/** Both paddings added side by side: each side is this side plus [other]'s. */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues = object : PaddingValues {
    // The same layout direction goes to both paddings, so each resolves its start and end sides
    // the same way; for example, 4dp plus 8dp gives 12dp.
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        this@plus.calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection)

    override fun calculateTopPadding() = this@plus.calculateTopPadding() + other.calculateTopPadding()

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        this@plus.calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection)

    override fun calculateBottomPadding() = this@plus.calculateBottomPadding() + other.calculateBottomPadding()
}
