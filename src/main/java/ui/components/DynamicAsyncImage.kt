/*
 * Shows a remote image through Coil, scaled to fit, with a centered spinner while it loads. Coil's
 * state callback writes flags kept in remembered state, and the Box reads them on recomposition to
 * decide whether to draw the spinner. The spinner is left out under inspection mode, such as a
 * preview.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.zoho.erp.retail.R

@Composable
fun DynamicAsyncImage(
    imageUrl: String,
    contentDescription: String?,
    modifier: Modifier
) {
    // Starts true, so the spinner shows on the first composition before Coil reports any state.
    val isLoading = remember { mutableStateOf(true) }
    val isError = remember { mutableStateOf(false) }
    // True when rendered in a preview or inspection tool, where the spinner is suppressed.
    val inspectionMode = LocalInspectionMode.current

    // Coil calls onState on each state change: Loading raises the loading flag, Success and Error
    // clear it, and any other state leaves both flags as they were.
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        onState = { state ->
            when (state) {
                is AsyncImagePainter.State.Loading -> {
                    isLoading.value = true
                    isError.value = false
                }

                is AsyncImagePainter.State.Success -> {
                    isLoading.value = false
                    isError.value = false
                }

                is AsyncImagePainter.State.Error -> {
                    isLoading.value = false
                    isError.value = true
                }

                else -> {}
            }
        },
        contentScale = ContentScale.Fit
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Both conditions must hold, so a preview shows no spinner even while the loading flag is
        // still true.
        if (isLoading.value && !inspectionMode) {
            CircularProgressIndicator(
                modifier =
                    Modifier.align(Alignment.Center)
                        .size(dimensionResource(R.dimen.zf_size_40dp)),
                color = colorResource(R.color.zb_black_icon)
            )
        }

        // Drawn after the spinner, so it sits on top of it. With no placeholder set, the painter
        // draws nothing while loading, which leaves the spinner visible underneath.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
