package androidx.camera.core.processing.concurrent

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton

/**
 * The voice walkthrough's model state icon, composable content taking (Boolean, Composer,
 * changed-flags int): once the model is downloaded (true) the completed animation plays once,
 * otherwise the download icon shows. lambdaId 0 (CameraX's DualSurfaceProcessor factory) and 1
 * (material3's SliderDefaults measuring) were the libraries' own lambdas and are left to them;
 * nothing in the app builds those ids. (Kotlin: the Java form called Lottie and Compose by their
 * minified and mangled names.)
 */
class VoiceWalkthroughLambda(@JvmField val lambdaId: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val downloaded = p1 as Boolean
        val content: @Composable () -> Unit = { ModelStateIcon(downloaded) }
        // The re-run is forced (bit 0), so the icon is not skipped as unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2 as Composer, 1)
        return Unit
    }
}

@Composable
private fun ModelStateIcon(downloaded: Boolean) {
    if (downloaded) {
        val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.completed_animation))
        val progress = animateLottieCompositionAsState(compositionResult.value, iterations = 1)
        LottieAnimation(
            compositionResult.value,
            { progress.value },
            Modifier.size(dimensionResource(R.dimen.zf_size_50dp)),
        )
    } else {
        CloseIconButton(
            iconRes = R.drawable.voice_invoicing_download_icon,
            modifier = Modifier.size(dimensionResource(R.dimen.dp130)),
        )
    }
}
