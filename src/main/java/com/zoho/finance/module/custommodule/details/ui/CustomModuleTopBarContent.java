/*
 * Draws the detail screen's top bar through CustomTopBar, centered horizontally and in the
 * captured color. The title comes from the view model and falls back to empty text when null. Two
 * slot lambdas are remembered through rememberComposableLambda: one built from the view model and
 * one from the back callback. The back callback is also passed to the bar directly.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.foundation.text.d1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;

import com.zoho.finance.core.ui.components.CustomLayoutKt;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomModuleTopBarContent implements Function2 {
    public final CustomModuleDetailViewModel viewModel;
    public final long color;
    public final Function0 onBack;

    public CustomModuleTopBarContent(CustomModuleDetailViewModel viewModel, long color, Function0 onBack) {
        this.viewModel = viewModel;
        this.color = color;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int intValue = ((Number) changedArg).intValue();
        // A changed value whose low two bits equal 2 lets a skipping composer skip the body; 0 or
        // 1 forces it to run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1974827019, intValue, -1,
                        "com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:355)");
            }
            final CustomModuleDetailViewModel viewModel = this.viewModel;

            // A null title is replaced here, before it reaches the bar.
            String title = viewModel.getTitle();
            if (title == null) {
                title = "";
            }

            final long color = this.color;
            final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();

            // rememberComposableLambda keeps one lambda instance per key across recompositions and
            // updates the block it wraps, so the two keys must stay distinct and stable.
            final ComposableLambda navigationIconSlot = ComposableLambdaKt.rememberComposableLambda(
                    -91788984,
                    true,
                    new d1(viewModel, 3),
                    composer,
                    54);

            final Function0 onBack = this.onBack;

            final ComposableLambda actionsSlot = ComposableLambdaKt.rememberComposableLambda(
                    668345255,
                    true,
                    new androidx.compose.foundation.text.contextmenu.internal.SwitchingComposeLambda(onBack, 3),
                    composer,
                    54);

            // The back callback reaches the bar twice, once inside the actions slot and once as a
            // direct argument.
            CustomLayoutKt.CustomTopBar(null, color, title, true, centerHorizontally, (kotlin.jvm.functions.Function2) navigationIconSlot, (kotlin.jvm.functions.Function2) actionsSlot, onBack, composer, 113467392, 69);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Fallback if recomposition is skipped for this block
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
