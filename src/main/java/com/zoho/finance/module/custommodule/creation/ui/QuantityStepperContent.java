/*
 * Two composable bodies share one Function2 class; which one runs depends on the constructor that
 * built the instance. The first constructor stores a view model, a sheet state and changed flags,
 * and invoke re-calls HandleMenuActions with them. The second stores a count and two Function0
 * actions, and invoke lays out a row. That row holds a minus icon, a spacer, the count as text, a
 * spacer and a plus icon. The count field therefore means changed flags in one mode and the
 * displayed quantity in the other.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.camera.camera2.internal.f4_2;
import androidx.camera.video.j_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.zoho.erp.retail.R;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.ui.voiceInput.components.QuantityStepperKt;

import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuantityStepperContent implements Function2 {
    // 0: recomposes the menu actions, otherwise draws the quantity stepper row
    public final int kind;
    /**
     * Changed flags when kind is 0, the displayed quantity when kind is 1.
     */
    public final int count;
    public final Object captured1;
    public final Object captured2;

    public QuantityStepperContent(CustomFieldCreationViewModel viewModel, BottomSheetState2 sheetState, int count) {
        this.kind = 0;
        this.captured1 = viewModel;
        this.captured2 = sheetState;
        this.count = count;
    }

    public QuantityStepperContent(int count, Function0 onDecrement, Function0 onIncrement) {
        this.kind = 1;
        this.count = count;
        this.captured1 = onDecrement;
        this.captured2 = onIncrement;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object second = this.captured2;
        Object first = this.captured1;
        int count = this.count;
        switch (kind) {
            case 0:
                ((Integer) p2).intValue();
                // ORing in 1 sets the force bit, so the re-call recomposes rather than skips. For
                // example, stored flags 0 go in as 1.
                CustomModuleCreationScreenKt.HandleMenuActions((CustomFieldCreationViewModel) first, (BottomSheetState2) second, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1 | count));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(824510774, intValue, -1, "com.zoho.invoice.ui.voiceInput.components.QuantityStepper.<anonymous> (QuantityStepper.kt:37)");
                    }
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    // The children are arranged from the start and centred vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> function0 = nodeCompanion.getConstructor();
                    // invalidApplier throws when there is no applier, so no node is started
                    // without one.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition (inserting) a new node is created from the constructor;
                    // otherwise the node already at this position is reused. This start must be
                    // matched by the endNode below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(function0);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    f4_2.g(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    f4_2.set(updater, materializeModifier, j_2.c(nodeCompanion, updater, hashCode, updater));
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // The minus icon is enabled only while count is above 1. At count 1 it is
                    // disabled; at 2 it is enabled.
                    QuantityStepperKt.StepperIcon("−", count > 1, (Function0) first, composer, 6);
                    SpacerKt.Spacer(QuantityStepperParts.stepperWidth(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_8dp, composer, 0)), composer, 0);
                    // A count of 3 is shown as "3".
                    String valueOf = String.valueOf(count);
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = materialTheme.getTypography(composer, stable).getBodyMedium();
                    QuantityStepperParts.CountText(valueOf, bodyMedium, composer, 0);
                    SpacerKt.Spacer(QuantityStepperParts.stepperWidth(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_8dp, composer, 0)), composer, 0);
                    // The plus icon is always enabled; no upper bound is applied here.
                    QuantityStepperKt.StepperIcon("+", true, (Function0) second, composer, 54);
                    // Closes the row node, so the icons, spacers and text above end up as its
                    // children.
                    composer.endNode();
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
