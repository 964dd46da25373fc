/*
 * Contract for Lottie shape models that build the drawable content for a layer; the result may be
 * null.
 */
package lottie.content;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public interface ContentFactory {
    @Nullable
    b1.c_2 createContent(LottieDrawable lottieDrawable, com.airbnb.lottie.g_2 composition, com.airbnb.lottie.model.layer.a_2 layer);
}
