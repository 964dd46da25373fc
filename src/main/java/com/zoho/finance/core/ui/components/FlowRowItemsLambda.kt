package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.zoho.finance.util.ImageSource
import com.zoho.finance.util.ZoomableImage

/**
 * Merged box-scoped composable lambdas; [kind] picks the body and the captures are cast to its
 * types. Kind 1: the zoomable attachment's image ([first], an ImageSource) filling the box, fitted,
 * with [third] run while it loads and [second] given its load state.
 */
class FlowRowItemsLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function3<BoxScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    private val attachmentImage: @Composable BoxScope.() -> Unit = {
        ZoomableImage(
            contentState = first as ImageSource,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            onLoading = { (third as () -> Any?).invoke() },
            onStateChange = { (second as (Any?) -> Any?).invoke(it) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        val content = when (kind) {
            1 -> attachmentImage
            else -> throw IllegalArgumentException("No lambda of kind $kind")
        }
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (content as (BoxScope, Composer, Int) -> Unit)(p1, p2, p3)
    }
}
