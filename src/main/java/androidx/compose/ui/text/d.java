/*
 * Supplies two composable bodies, chosen by caseId. Kind 1 renders captured content inside a
 * pull-to-refresh box, and it ends its trace only when the helper call returns true. Every other
 * kind fills a dropdown menu. Options whose visible flag is set are copied in order into a new
 * list, and each becomes a DropdownMenuItem with its text, its enabled flag, an optional
 * remembered leading icon and a remembered click handler. Both bodies skip to the group end when
 * the change flags allow it.
 */
package androidx.compose.ui.text;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.qj_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.finance.attachments.ui.CustomerTypeSelector;
import com.zoho.finance.core.ui.components.CustomMoreOptionItem;
import com.zoho.finance.core.ui.components.CustomMoreOptionState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class d implements Function3 {
    /**
     * A value of 1 selects the pull-to-refresh body; any other value selects the dropdown menu
     * body.
     */
    public final int caseId;
    /**
     * Either a Function2 content lambda or a CustomMoreOptionState, matching caseId; a mismatch
     * throws ClassCastException.
     */
    public final Object captured;

    public d(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (this.caseId) {
            // Kinds 0, 2 (library internals under obfuscated names: AnnotatedStringKt,
            // PaymentMethodIncentive) only the libraries' own code could run; they were dropped.
            case 1:
                {
                    Function2 content = (Function2) this.captured;
                    BoxScope scope = (BoxScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    Intrinsics.checkNotNullParameter(scope, "$this$PullToRefreshBox");
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1945874257, intValue, -1,
                                    "com.zoho.finance.core.ui.components.basescreen.ShowListContent.<anonymous> (BaseListScreen.kt:276)");
                        }
                        // Trace end here depends on the boolean returned by this call, not on
                        // isTraceInProgress.
                        if (androidx.camera.video.internal.config.b_2.f(composer, 0, content)) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CustomMoreOptionState menu = (CustomMoreOptionState) this.captured;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1413479521, intValue, -1,
                                    "com.zoho.finance.core.ui.components.CustomMoreOptionMenu.<anonymous> (CommonMoreOptions.kt:41)");
                        }
                        Iterable<CustomMoreOptionItem> options = (Iterable) menu.options;
                        // Filtering first keeps hidden options out of the loop entirely, so an
                        // empty or all-hidden option list emits no items.
                        ArrayList visibleOptions = new ArrayList<>();
                        for (Object item : options) {
                            if (((CustomMoreOptionItem) item).visible) {
                                visibleOptions.add(item);
                            }
                        }
                        for (CustomMoreOptionItem option : (ArrayList<CustomMoreOptionItem>) visibleOptions) {
                            Function2<Composer, Integer, Unit> text = option.text;
                            boolean enabled = option.enabled;
                            ComposableLambda leadingIcon;
                            // Options without an icon still open and close an empty replace group
                            // under a different key, which keeps the slot layout of icon and
                            // no-icon items apart. leadingIcon is then null, and no icon is
                            // passed.
                            if (option.icon != null) {
                                composer.startReplaceGroup(-1790741772);
                                // The icon lambda is remembered under a fixed key and built from
                                // this option.
                                leadingIcon = ComposableLambdaKt.rememberComposableLambda(323856851, true, new qj_2(option, 2),
                                        composer, 54);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1790253616);
                                composer.endReplaceGroup();
                                leadingIcon = null;
                            }
                            // The non-short-circuit | makes both changed checks run every time, so
                            // each one consumes its slot even when the first already reports a
                            // change.
                            boolean changed = composer.changed(option) | composer.changedInstance(menu);
                            Object onClick = composer.rememberedValue();
                            // The click handler is rebuilt only when the option or the menu
                            // changed or nothing is remembered yet, for example on first
                            // composition. Otherwise the stored instance is reused.
                            if (changed || onClick == Composer.Companion.getEmpty()) {
                                onClick = new CustomerTypeSelector(1, option, menu);
                                composer.updateRememberedValue(onClick);
                            }
                            // Text and enabled come straight from the option, and the remembered
                            // handler is cast to Function0 for the click.
                            AndroidMenu_androidKt.DropdownMenuItem(text, (Function0) onClick, null, (Function2) leadingIcon, null,
                                    enabled, null, null, null, composer, 0, 468);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
