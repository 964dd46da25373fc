/*
 * Shows a remote image with Coil's AsyncImage and draws a centred circular progress indicator over
 * it while loading. The request uses the URL as its data and as both its disk and memory cache
 * keys, and it attaches API headers only when withAuth is set. A ComposeCallback of kind 0
 * receives each painter state, keeps loadedState true only during Loading, and passes error
 * messages to onError.
 */
package coil

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.zoho.erp.retail.R
import com.zoho.finance.core.util.CoreAPIUtil
import okhttp3.Headers

@Suppress("UNCHECKED_CAST")
@Composable
fun LoadAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    withAuth: Boolean = false,
    progressIndicatorSize: Int = R.dimen.zf_size_40dp,
    progressIndicatorColor: Color = colorResource(id = R.color.black_text_color),
    onError:((error: String)->Unit)? = null
) {
    val context = LocalContext.current

    // This starts true, so the indicator is visible before the first painter state arrives.
    val loadedState = remember { mutableStateOf(true) }

    val isError = remember { mutableStateOf(false) }

    // In inspection mode, such as a layout preview, the indicator is never drawn.
    val isPreview = LocalInspectionMode.current

    // The headers are fetched even when withAuth is false; if fetching them throws, an empty
    // header set is used instead.
    val headers = try {
        CoreAPIUtil.getApiHeader(context)
    } catch (e: Exception) {
        Headers.Builder().build()
    }

    // Because the URL alone is the cache key, requests for the same URL share cached entries
    // whether or not they were sent with auth headers.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .headers(if (withAuth) headers else Headers.Builder().build())
        .diskCacheKey(url)
        .memoryCacheKey(url).build()

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier)
    {

        if (loadedState.value && !isPreview){
            CircularProgressIndicator(modifier = Modifier
                .padding(dimensionResource(id = R.dimen.zf_size_4dp))
                .align(Alignment.Center)
                .size(dimensionResource(id = progressIndicatorSize)),strokeWidth=strokeWidth, color = progressIndicatorColor)
        }

        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onState = remember(onError) {
                // Keyed on onError, so the callback is rebuilt only when onError changes. The cast
                // is needed because ComposeCallback is typed as a Function1 from Any? to Any?.
                ComposeCallback(0, onError, loadedState) as (AsyncImagePainter.State) -> Unit
            },
            contentScale = contentScale
        )
    }

}
