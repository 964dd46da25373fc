/*
 * Draws one lazy-list row for a custom field: its label, followed by a red asterisk when the field
 * is mandatory. The row is built by hand as a layout node. Padding and spacing come from dimension
 * resources, and the row measure policy centres children vertically. The node is created when the
 * composer is inserting and reused otherwise. The text calls run between startReusableNode and
 * endNode, so they become the row's children. When the change flags let the composer skip, the row
 * stays as it was composed before.
 */
package androidx.compose.ui.text;

import androidx.camera.camera2.internal.f4_2;
import androidx.compose.foundation.layout.JavaLayoutCallsKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.response.CustomFieldItem;

import com.zoho.finance.core.ui.components.AppText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements Function3 {
    /**
     * Only one branch exists, so this value does not change what invoke does.
     */
    public final int caseId;
    /**
     * The CustomFieldItem whose label and mandatory flag are shown; any other type throws
     * ClassCastException.
     */
    public final Object captured;

    public c_2(Object captured, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int caseId = this.caseId;
        Object captured = this.captured;
        switch (caseId) {
            // Kind 0 (library internals under obfuscated names: AnnotatedStringKt) only the
            // libraries' own code could run; it was dropped.
            default:
                {
                    CustomFieldItem field = (CustomFieldItem) captured;
                    LazyItemScope scope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    Intrinsics.checkNotNullParameter(scope, "$this$item");
                    // Bits 0 and 4 of the flags decide. A value of 16 or 18 passes false and
                    // allows a skip, while 0 or 17 passes true.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(322377104, intValue, -1,
                                    "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:630)");
                        }
                        // Both padding values are read from dimension resources through the
                        // current composer: first the 16dp resource, then the 8dp one.
                        Modifier modifier = JavaLayoutCallsKt.padding(Modifier.Companion,
                                PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_16dp,
                                composer, 0),
                                PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_8dp,
                                composer, 0));
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Children are spaced by the 3dp resource and centred vertically.
                        MeasurePolicy policy = RowKt.rowMeasurePolicy(JavaLayoutCallsKt.spacedBy(PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_3dp,
                                composer, 0)), centerVertically, composer, 48);
                        // The composite key hash marks this position in the composition; it is
                        // handed to the node setup below along with the current composition
                        // locals.
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = companion.getConstructor();
                        // Node creation needs an applier, so invalidApplier is called before any
                        // node is started when there is none.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // On first composition a new ComposeUiNode is built from the constructor;
                        // on recomposition the existing node is reused instead.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer nodeComposer = composer;
                        // The measure policy and composition locals go to f4_2.g, and the
                        // materialized modifier goes to f4_2.set. Both calls run after the node is
                        // created or reused and before the children below are emitted.
                        f4_2.g(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
                        f4_2.set(nodeComposer, materialized,
                                androidx.camera.video.j_2.c(companion, nodeComposer, hashCode, nodeComposer));
                        RowScopeInstance instance = RowScopeInstance.INSTANCE;
                        AppText.Text(field.getLabel(), null, null, 0L, null, null, 0L, 0L, null, null, 0, composer, 0, 0, 2046);
                        // isMandatory is compared with Boolean.TRUE, so both false and null leave
                        // the asterisk out.
                        if (Intrinsics.areEqual(field.isMandatory(), Boolean.TRUE)) {
                            // Each branch opens a replace group under its own key, so switching
                            // between mandatory and optional replaces the group's content rather
                            // than mixing slot data. The single endReplaceGroup after the if
                            // closes whichever group was opened.
                            composer.startReplaceGroup(152079205);
                            AppText.ColoredText(0, 6, 1014,
                                    ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zf_core_negative_actions_red,
                                    composer, 0), 0L, 0L, composer, null, null, null, null, "*");
                        } else {
                            composer.startReplaceGroup(120819766);
                        }
                        composer.endReplaceGroup();
                        // Closes the row node opened by startReusableNode; the label and asterisk
                        // above are its children.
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
}
