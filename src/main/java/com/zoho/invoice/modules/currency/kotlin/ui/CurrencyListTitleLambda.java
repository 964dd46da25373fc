package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.erp.retail.R;
import com.zoho.invoice.compose.components.VerticalSpacer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Title bar for the currency list. It draws a centered title on a colored background, an actions
 * slot built from the toggle and menu state, and a back callback.
 */
public final class CurrencyListTitleLambda implements Function2 {
    public final Function0 onBack;

    public final boolean isEnabled;

    public final State toggleState;
    public final MutableState menuExpanded;

    public final Function0 onFirstAction;

    public final Function0 onSecondAction;

    public CurrencyListTitleLambda(Function0 onBack, boolean isEnabled, Function0 onFirstAction, Function0 onSecondAction, MutableState menuExpanded, State toggleState) {
        this.onBack = onBack;
        this.isEnabled = isEnabled;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.menuExpanded = menuExpanded;
        this.toggleState = toggleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs only when the low two bits of changed are not 2. Otherwise skipToGroupEnd keeps the
        // title bar as last composed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-690830866, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen.<anonymous> (CurrencyListScreen.kt:192)");
            }
            String title = StringResources_androidKt.stringResource(R.string.currencies, composer, 0);
            long backgroundColor = ColorResources_androidKt.colorResource(R.color.zb_org_creation_info_bg, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // The actions lambda is remembered under a fixed key, so recompositions reuse one
            // instance instead of building a new one each time.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(511437004, true, new CurrencyListActionBar(this.isEnabled, this.onFirstAction, this.onSecondAction, this.menuExpanded, this.toggleState), composer, 54);
            Function0 onBack = this.onBack;
            // Reuse the remembered callback unless onBack changed.
            boolean onBackChanged = composer.changed(onBack);
            // The Empty sentinel marks the first composition, when nothing has been remembered
            // yet, so a callback is always created then.
            Object onBackClick = composer.rememberedValue();
            if (onBackChanged || onBackClick == Composer.Companion.getEmpty()) {
                onBackClick = new CurrencyListAddAction(onBack, 0);
                composer.updateRememberedValue(onBackClick);
            }
            VerticalSpacer.TitleBar(null, backgroundColor, title, true, centerHorizontally, null, (Function2) actions, (Function0) onBackClick, composer, 1600512, 33);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
