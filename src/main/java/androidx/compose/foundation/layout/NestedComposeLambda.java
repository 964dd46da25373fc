/*
 * Three composable bodies that other lambdas in this package nest as slot content. Kind 2 draws a
 * search bar's close button, whose click reaches the receiver Function1 through a remembered
 * ClearSearchAction. Kind 3 emits a column node padded for the navigation bar, which holds the
 * fragment's subtotal layout; ComposeContentLambda kind 1 passes it to its scaffold as the bottom
 * bar. The default shows the sender email preference screen with a remembered back action; it is
 * the theme content in ComposeContentLambda's default branch. Every body checks the change mask
 * first and calls skipToGroupEnd when skipping is allowed.
 */
package androidx.compose.foundation.layout;

import androidx.camera.camera2.internal.f4_2;
import androidx.camera.video.j_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.finance.core.ui.components.ClearSearchAction;
import com.zoho.finance.core.ui.components.CloseIconButton;
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment;
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity;
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceScreen;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.TaggedAction3;

/**
 * One Function2 type serves several lambda bodies, chosen by kind. Kinds 2 to 4 and the default
 * are composable bodies taking a composer and a change mask. Any kind above 3 is treated as the
 * SenderEmailPreferenceActivity body. Kinds 0 and 1 were lambdas of the libraries themselves
 * (wrap-content alignment, snapshot observer) merged into this class; the libraries keep their
 * own, and nothing in the app builds this class with those kinds.
 */
public final class NestedComposeLambda implements Function2 {
    /**
     * Chosen once in the constructor and used to dispatch on every invoke.
     */
    public final int kind;
    /**
     * Cast per branch: a Function1 for kind 2, an ItemDetailsBottomSheetFragment for kind 3, and a
     * SenderEmailPreferenceActivity otherwise.
     */
    public final Object receiver;

    public NestedComposeLambda(Object arg1, int i) {
        this.kind = i;
        this.receiver = arg1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj4 = this.receiver;
        switch (i) {
            case 2:
                {
                    Function1 function = (Function1) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Low two bits equal to 2 mean the caller saw no input change, which lets the
                    // composer skip. Mask 2 passes false, mask 3 passes true.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1898173501, intValue, -1,
                                    "com.zoho.finance.core.ui.components.CustomSearchBar.<anonymous>.<anonymous> (CustomLayout.kt:100)");
                        }
                        // Opens a group around the remembered click action and the button. The
                        // endReplaceGroup after the button must close it on this path.
                        composer.startReplaceGroup(947807554);
                        // Size is applied first and padding is applied to its result, both read
                        // from dimension resources through the composer.
                        Modifier modifier = JavaLayoutCallsKt.padding(JavaLayoutCallsKt.size(Modifier.Companion,
                                PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_core_45dp,
                                composer, 0)),
                                PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.zf_size_4dp,
                                composer, 0));
                        // Click handler is remembered and rebuilt only when the callback changes
                        boolean changed = composer.changed(function);
                        Object onClick = composer.rememberedValue();
                        // On the first composition rememberedValue returns Composer's Empty
                        // marker, so the action is built and stored. Later passes keep the stored
                        // instance unless changed reports a new callback.
                        if (changed || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ClearSearchAction(function, 0);
                            composer.updateRememberedValue(onClick);
                        }
                        // Description, colour filter and icon padding at their defaults (mask 28).
                        CloseIconButton.INSTANCE.invoke(
                                com.zoho.erp.retail.R.drawable.ic_zf_core_close_white_encircled, modifier, null, null, null,
                                (Function0) onClick, composer, 0, 28);
                        // Balances startReplaceGroup(947807554); the skipped path has no such call
                        // because skipToGroupEnd jumps past the whole group.
                        composer.endReplaceGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Supplied by ComposeContentLambda kind 1, which builds this lambda with kind
                    // 3.
                    ItemDetailsBottomSheetFragment fragment = (ItemDetailsBottomSheetFragment) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Same key that ComposeContentLambda used to remember this lambda, so
                            // the traced section lines up with that slot.
                            ComposerKt.traceEventStart(-856600696, intValue, -1,
                                    "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment.updateDisplay.<anonymous>.<anonymous>.<anonymous> (ItemDetailsBottomSheetFragment.kt:126)");
                        }
                        // Only the bottom side of the navigation-bar insets pads the column, so
                        // the bar sits above the system navigation area without top or side
                        // padding.
                        Modifier modifier = WindowInsetsPaddingKt.windowInsetsPadding(Modifier.Companion,
                                JavaLayoutCallsKt.onlyBottom(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion,
                                composer, 6)));
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                Alignment.Companion.getStart(), composer, 0);
                        // The composite key hash is a long folded to int by Long.hashCode, which
                        // XORs its upper and lower halves. For example, 0x0000000100000002 becomes
                        // 3.
                        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = companion2.getConstructor();
                        // With no applier there is nothing to attach a node to, and invalidApplier
                        // throws before any node is started.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // When inserting, meaning the first composition at this position, a new
                        // node is made from the constructor. Otherwise the node already in the
                        // tree is reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Composer nodeComposer = composer;
                        f4_2.g(companion2, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
                        f4_2.set(nodeComposer, materializeModifier,
                                j_2.c(companion2, nodeComposer, hashCode, nodeComposer));
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        // The screen composes inside the open column node, so its layout children
                        // attach to that node. endNode has to come after it.
                        // The bar is the fragment's subtotal layout (its scaffold's bottom bar).
                        fragment.SubTotalLayout(composer, 0);
                        // Closes the node opened by startReusableNode; without it the column's
                        // group would stay open into the caller's.
                        composer.endNode();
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
                    // Reached for kind 4, which is what ComposeContentLambda's default branch
                    // builds.
                    SenderEmailPreferenceActivity activity = (SenderEmailPreferenceActivity) obj4;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stability = SenderEmailPreferenceActivity.stability;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1294032566, intValue, -1,
                                    "com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity.onCreate.<anonymous>.<anonymous> (SenderEmailPreferenceActivity.kt:25)");
                        }
                        // changedInstance compares by identity, so the back action is rebuilt only
                        // on the first pass, when the slot is Empty, or when a different activity
                        // instance arrives.
                        boolean changedInstance = composer.changedInstance(activity);
                        Object onBack = composer.rememberedValue();
                        if (changedInstance || onBack == Composer.Companion.getEmpty()) {
                            // The 17 is TaggedAction3's own selector. The stored instance is
                            // reused as long as the activity stays the same.
                            onBack = new TaggedAction3(activity, 17);
                            composer.updateRememberedValue(onBack);
                        }
                        // Only the back callback is passed; the two leading nulls and mask 0 leave
                        // the screen's other parameters to its own handling.
                        SenderEmailPreferenceScreen.Content(null, null, (Function0) onBack, composer, 0);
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
