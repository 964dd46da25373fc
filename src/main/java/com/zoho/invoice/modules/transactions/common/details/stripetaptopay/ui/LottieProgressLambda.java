/*
 * Zero-argument provider that reads the current value of a Lottie animation state as a float and
 * returns it boxed as a Float.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import kotlin.jvm.functions.Function0;

import com.airbnb.lottie.compose.LottieAnimationState;

public final class LottieProgressLambda implements Function0 {
    public final int switchingField;
    public final LottieAnimationState progressState;

    public LottieProgressLambda(LottieAnimationState progressState, int switchingField) {
        this.switchingField = switchingField;
        this.progressState = progressState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float progress;
        // Both switchingField cases read the same state value, so the result does not depend on
        // switchingField.
        switch (this.switchingField) {
            case 0:
                // getValue is read on each call, so the returned Float is the progress at that
                // moment, for example 0.5 halfway through.
                progress = ((Number) this.progressState.getValue()).floatValue();
                break;
            default:
                progress = ((Number) this.progressState.getValue()).floatValue();
                break;
        }
        return Float.valueOf(progress);
    }
}
