package textsizes

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit
import com.zoho.finance.core.ui.components.fontDimensionResource

/**
 * Text sizes read from dimension resources. Every member is a name screens use for the one
 * conversion, [fontDimensionResource] (the dimension's dp value taken as sp).
 */
object DimensionResources {

    @Composable
    @ReadOnlyComposable
    fun textSizeResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun textUnitResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun fontSizeResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun fontDimensionResource(@DimenRes id: Int): TextUnit =
        com.zoho.finance.core.ui.components.fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun spResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun fontSize(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun textSize(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun dimensionSp(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

    @Composable
    @ReadOnlyComposable
    fun resolveSp(@DimenRes id: Int): TextUnit = fontDimensionResource(id)
}

/** Top-level form of [DimensionResources.textSizeResource]. */
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

/** Top-level form of [DimensionResources.fontSizeResource]. */
@Composable
@ReadOnlyComposable
fun fontSizeResource(@DimenRes id: Int): TextUnit = fontDimensionResource(id)

/** A dimension resource as a text size that follows the user's font scale, as the other forms do. */
@Composable
@ReadOnlyComposable
fun scalableDp(@DimenRes id: Int): TextUnit = fontDimensionResource(id)
