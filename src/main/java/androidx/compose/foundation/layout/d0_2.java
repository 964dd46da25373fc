package androidx.compose.foundation.layout;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.callback.ActionThunk;

import com.zoho.invoice.address.fragment.AddOrEditAddressFragment;
import com.zoho.invoice.address.fragment.AddressContentLambda;
import com.zoho.invoice.address.fragment.AddressScaffoldContent;
import com.zoho.invoice.address.fragment.AddressTopBarContent;
import com.zoho.invoice.address.viewmodel.AddressUIState;
import com.zoho.invoice.modules.settings.templates.screens.DialogHelper;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Function2 whose body is chosen by a. 0 forwards to the flow-row overflow, 1 draws an outlined
 * text field container, 2 builds the address screen, and any other value shows the template viewer
 * dialog. Each branch casts b and c to its own types, so they must match the selector.
 */
public final class d0_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                return ContextualFlowRowOverflow.Companion.f((FlowLayoutOverflowState) this.b, (Function3) this.c, composer, intValue);
            case 1:
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Number) arg2).intValue();
                // (flags & 3) != 2 means some input may have changed. With flags of 2 the composer
                // may skip the whole group. Bit 0 is passed through as the force flag.
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    // Every traceEventStart needs the matching traceEventEnd below. Both calls run
                    // only while tracing is active.
                    ComposerKt.traceEventStart(16287996, intValue2, -1, "com.zoho.finance.module.custommodule.details.ui.CMListParamInput.<anonymous>.<anonymous>.<anonymous> (CMAdditionalParamsDialog.kt:343)");
                }
                // Here b must be the interaction source and c the shape. Both border thicknesses
                // read the same 1dp dimension, so the focused and unfocused borders match.
                OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(true, false, (MutableInteractionSource) this.b, null, null, (RoundedCornerShape) this.c, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_1dp, composer2, 0), PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_1dp, composer2, 0), composer2, 100663734, 24);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg1;
                int intValue3 = ((Number) arg2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2049400971, intValue3, -1, "com.zoho.invoice.address.fragment.AddOrEditAddressFragment.updateViews.<anonymous>.<anonymous> (AddOrEditAddressFragment.kt:155)");
                }
                // The scaffold sits in its own replace group. startReplaceGroup and
                // endReplaceGroup must stay paired.
                composer3.startReplaceGroup(-1915650418);
                AddOrEditAddressFragment addOrEditAddressFragment = (AddOrEditAddressFragment) this.b;
                // The loading flag is read once per composition from the state in c and shared by
                // the content and scaffold lambdas.
                boolean z = ((AddressUIState) ((State) this.c).getValue()).apiState.isLoading();
                ScaffoldKt.Scaffold_TvnljyQ((Modifier) null, ComposableLambdaKt.rememberComposableLambda(-1085635887, true, new AddressTopBarContent(addOrEditAddressFragment), composer3, 54), ComposableLambdaKt.rememberComposableLambda(-41847918, true, new AddressContentLambda(addOrEditAddressFragment, z), composer3, 54), (Function2) null, (Function2) null, 0, 0, 0, (WindowInsets) null, ComposableLambdaKt.rememberComposableLambda(2115366876, true, new AddressScaffoldContent(z, (State) this.c, addOrEditAddressFragment), composer3, 54), composer3, 805306800, 505);
                composer3.endReplaceGroup();
                // The back callback is kept in the slot table and rebuilt only when the fragment
                // instance changes, so BackHandler does not get a new lambda on every
                // recomposition.
                boolean changedInstance = composer3.changedInstance(this.b);
                Object rememberedValue = composer3.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ActionThunk((Object) this.b, 7);
                    composer3.updateRememberedValue(rememberedValue);
                }
                // The trailing 1 marks the first argument as defaulted, so the literal false is
                // not used and BackHandler's own default applies.
                BackHandlerKt.BackHandler(false, (Function0) rememberedValue, composer3, 0, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) arg1;
                int intValue4 = ((Number) arg2).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1076194848, intValue4, -1, "com.zoho.invoice.modules.settings.templates.screens.TemplateViewerScreen.<anonymous> (TemplateViewerScreen.kt:119)");
                }
                TemplateViewerState templateViewerState = (TemplateViewerState) this.b;
                // The dialog state and data come from the state in b. The callback in c is handed
                // to the dialog.
                DialogHelper.show(templateViewerState.dialogState, templateViewerState.dialogData, (Function1) this.c, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public d0_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }
}
