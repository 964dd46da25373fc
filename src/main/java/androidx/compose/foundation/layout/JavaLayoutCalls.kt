package androidx.compose.foundation.layout

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The layout calls the Java composable bodies make. Java can't reach Kotlin's names for calls that
 * take a Dp or an inset side (size-3ABfNKs, padding-3ABfNKs, padding-VpY3zN4, spacedBy-0680j_4,
 * only-bOOhFvg, Scaffold-TvnljyQ), so these take the plain value a Java body holds (a dimension
 * resource's dp as a float) instead.
 */

/** [modifier] sized [size] dp on both axes. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** [modifier] padded [all] dp on every side. */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Only the bottom side of [insets]. */
fun onlyBottom(insets: WindowInsets): WindowInsets = insets.only(WindowInsetsSides.Bottom)

/** A material3 scaffold with only a bottom bar, the given content insets and the content. */
@Composable
fun ScaffoldWithBottomBar(
    bottomBar: @Composable () -> Unit,
    contentWindowInsets: WindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(bottomBar = bottomBar, contentWindowInsets = contentWindowInsets, content = content)
}

/** [modifier] padded [end] dp on the end side only. */
fun paddingEnd(modifier: Modifier, end: Float): Modifier = modifier.padding(end = end.dp)

/** [modifier] padded [horizontal] dp on the start and end sides and [vertical] dp on the top and bottom. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** An arrangement that puts [space] dp between the children. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
