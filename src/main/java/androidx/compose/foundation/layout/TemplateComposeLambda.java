/*
 * Holds two composable bodies selected by kind. Kind 2 renders template customisation content from
 * a TemplateCustomisationState and a click callback. The default renders a disabled field: it
 * wraps a remembered DisableFieldLabel, built from a label string and an Integer value, inside
 * BaseComponentsKt.FieldContainer. The first and second values are cast per branch, so each kind
 * must be built with values of the matching types.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.modules.settings.templates.screens.TemplateCustomizeContent2;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.BaseComponentsKt;
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DisableFieldLabel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TemplateComposeLambda implements Function2 {
    /**
     * Dispatch key for invoke; 2 picks the template branch and other values fall to the default.
     */
    public final int kind;
    /**
     * Cast to TemplateCustomisationState for kind 2 and to String otherwise.
     */
    public final Object first;
    /**
     * Cast to Function0 for kind 2 and to Integer otherwise.
     */
    public final Object second;

    public TemplateComposeLambda(Function3 arg1, RowScopeInstance arg2) {
        this.kind = 1;
        this.second = arg1;
        this.first = arg2;
    }

    /**
     * General constructor; callers pair the kind with values of the types its branch casts to.
     */
    public TemplateComposeLambda(int i, Object arg2, Object arg3) {
        this.kind = i;
        this.first = arg2;
        this.second = arg3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = null;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            // Kinds 0, 1 (library internals under obfuscated names: BadgeKt, Companion) only the
            // libraries' own code could run; they were dropped.
            case 2:
                {
                    TemplateCustomisationState state = (TemplateCustomisationState) obj5;
                    Function0 onClick = (Function0) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Low two bits equal to 2 mean unchanged inputs, so the composer may skip.
                    // Mask 2 passes false, mask 3 passes true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1666120831, intValue, -1,
                                    "com.zoho.invoice.modules.settings.templates.screens.TemplateCustomize.<anonymous> (TemplateCustomizeScreen.kt:173)");
                        }
                        // state.template is read at composition time, so a new template is shown
                        // only when this lambda recomposes.
                        TemplateCustomizeContent2.Content(state.template, onClick, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch expects a String label and an Integer value.
                    String label = (String) obj5;
                    Integer value = (Integer) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Same mask rule as the template branch: bits 3 equal to 2 allow a skip.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-63269609, intValue, -1,
                                    "com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.DisableField.<anonymous> (BaseComponents.kt:239)");
                        }
                        // The label lambda is remembered under a fixed key, so recompositions
                        // reuse it. It is built with kind 0 from the label and value.
                        BaseComponentsKt.FieldContainer((Function3) ComposableLambdaKt.rememberComposableLambda(-791527092, true,
                                new DisableFieldLabel(0, label, value), composer,
                                54), composer, 6);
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
