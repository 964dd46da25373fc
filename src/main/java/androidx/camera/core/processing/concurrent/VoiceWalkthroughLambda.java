package androidx.camera.core.processing.concurrent;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.LayoutSettings;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Constraints;

import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;
import com.airbnb.lottie.compose.b_2;
import com.airbnb.lottie.compose.e_2;
import com.zoho.finance.core.ui.components.CloseIconButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.TaskDispatcher;

/**
 * lambdaId 0 builds a DualSurfaceProcessor and 1 delegates measurement to SliderDefaults. Any
 * other value is composable content taking (Boolean, Composer, changed-flags int).
 */
public final class VoiceWalkthroughLambda implements Function3 {
    public final int lambdaId;

    public VoiceWalkthroughLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                return new DualSurfaceProcessor((DynamicRange) obj, (LayoutSettings) obj2, (LayoutSettings) obj3);
            case 1:
                return SliderDefaults.b((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Bits 1–2 describe the boolean argument. When they are 0 the composer is asked,
                // and 4 (changed) or 2 (unchanged) is recorded.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(booleanValue) ? 4 : 2;
                }
                // With flags 18, 18 & 19 == 18 and the body is skipped unless bit 0 forces it.
                // With flags 20, 20 & 19 == 16 and the body runs.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Start and end are both guarded by the same tracing check, so they stay
                        // paired.
                        ComposerKt.traceEventStart(1093694955, intValue, -1, "com.zoho.invoice.ui.voiceInput.components.walkthrough.ComposableSingletons$VoiceAssistantWalkThroughKt.lambda$1093694955.<anonymous> (VoiceAssistantWalkThrough.kt:402)");
                    }
                    // Each branch has its own replace-group key, so flipping booleanValue swaps
                    // the whole group instead of reusing the other branch's slots.
                    if (booleanValue) {
                        composer.startReplaceGroup(644545156);
                        LottieCompositionResultImpl compositionResult = com.airbnb.lottie.compose.i.c(new e_2.e_3(com.zoho.erp.retail.R.raw.completed_animation), composer);
                        b_2 animationState = com.airbnb.lottie.compose.a_2.a((com.airbnb.lottie.g_2) compositionResult.getValue(), 1, null, composer, 1572864, 958);
                        com.airbnb.lottie.g_2 value = (com.airbnb.lottie.g_2) compositionResult.getValue();
                        boolean changed = composer.changed(animationState);
                        Object rememberedValue = composer.rememberedValue();
                        // The wrapper is rebuilt only on first composition (empty slot) or when
                        // animationState changes. Otherwise the remembered Function0 is reused and
                        // keeps its identity.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new TaskDispatcher(animationState, 18);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        LottieAnimationKt.a(value, (Function0) rememberedValue, SizeKt.size_3ABfNKs(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_size_50dp, composer, 0)), false, false, false, false, null, false, null, null, null, false, false, null, null, false, composer, 0, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(645007521);
                        CloseIconButton.drawableIcon(com.zoho.erp.retail.R.drawable.voice_invoicing_download_icon, SizeKt.size_3ABfNKs(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp130, composer, 0)), null, null, null, composer, 24576, 12);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the previous output of this group is kept unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
