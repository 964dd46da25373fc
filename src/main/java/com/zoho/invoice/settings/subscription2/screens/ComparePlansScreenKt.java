/*
 * Builds the compare-plans screen. It collects the view model's plan state with lifecycle
 * awareness and flattens every plan item's price into one list. Each price becomes a formatted
 * monthly price string, and the strings go in a Bundle to a subscription-feature table placed
 * inside a column, which reads them under the "priceslist" key. The function follows the Compose
 * restartable pattern: it opens a restart group, skips the body when its only parameter is
 * unchanged, and registers itself to run again with the force flag set.
 */
package com.zoho.invoice.settings.subscription2.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.FunctionKeyMeta;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;
import com.zoho.invoice.ui.table.TableKt;
import com.zoho.invoice.ui.table.TableUtil;
import com.zoho.invoice.util.InvoiceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plans.PlanItem;
import plans.PlansState;

public final class ComparePlansScreenKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @FunctionKeyMeta(endOffset = 1707, key = 2033391851, startOffset = 644)
    public static final void ComparePlansScreen(@NotNull InAppSubscribeViewModel viewModel,
            @Nullable Composer composer, int changed) {
        // Opens the restart group that endRestartGroup closes below. Both the execute path and the
        // skip path must reach that call.
        Composer restartComposer = composer.startRestartGroup(2033391851);
        int dirty;
        // When the caller left the view model's bits (mask 6) unknown, the instance is compared
        // with the stored one: 4 marks it different, 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Runs the body unless the view model is known to be the same (low bits equal 2) and no
        // forced recomposition is requested.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2033391851, dirty, -1,
                        "com.zoho.invoice.settings.subscription2.screens.ComparePlansScreen (ComparePlansScreen.kt:16)");
            }
            // Starts empty on every composition and is filled in price order. With no plans, the
            // table receives an empty list.
            ArrayList<String> formattedPrices = new ArrayList<>();
            ArrayList prices = new ArrayList<>();
            // Collects plansState while the lifecycle is active, using the default owner, minimum
            // state and context (default mask 7). Reading getValue makes this composable recompose
            // when new plan state arrives.
            State state = FlowExtKt.collectAsStateWithLifecycle((StateFlow) viewModel.plansState,
                    (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, restartComposer, 0, 7);
            Map plans = ((PlansState) state.getValue()).plans;
            // A null plans map yields no prices. Otherwise every item in every value list adds one
            // entry, in the map's key order because it is a TreeMap.
            if (plans != null) {
                Iterator iterator = plans.entrySet().iterator();
                while (iterator.hasNext()) {
                    for (PlanItem planItem : (Iterable<PlanItem>) ((Map.Entry) iterator.next()).getValue()) {
                        Float price = planItem.price;
                        // A missing price becomes 0, so the list length always equals the number
                        // of plan items.
                        prices.add(Float.valueOf(price != null ? price.floatValue() : 0.0F));
                    }
                }
            }
            // The loop sits in a replace group, so a change in the number of prices replaces its
            // emitted content as one unit.
            restartComposer.startReplaceGroup(-120536016);
            int index = 0;
            for (Object item : prices) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow, as Kotlin's indexed iteration
                // does.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Float price = (Float) item;
                Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Divides the stored price by 12000000 in float arithmetic; for example, 240000000
                // gives 20.0. The null branch is never taken because every entry was added as a
                // non-null Float.
                double monthlyPrice = price != null ? price.floatValue() / 12000000 : 0.0;
                TreeMap<Integer, ArrayList<PlanItem>> planMap = ((PlansState) state.getValue()).plans;
                ArrayList<PlanItem> firstPlans;
                PlanItem firstPlan;
                String displayPrice;
                String currencySymbol;
                // The first character of the first plan's price text is taken as the currency symbol
                if (planMap != null && (firstPlans = planMap.get(0)) != null && (firstPlan = firstPlans.get(0)) != null
                        && (displayPrice = firstPlan.displayPrice) != null) {
                    currencySymbol = String.valueOf(displayPrice.charAt(0));
                } else {
                    // Without a plan list under key 0, a first item or its price text, a null
                    // symbol is passed to formatPriceWithSymbol.
                    currencySymbol = null;
                }
                // The insert index always equals the list's current size, so this appends and
                // formattedPrices keeps the order of prices.
                formattedPrices.add(index, InvoiceUtil.formatPriceWithSymbol(context, monthlyPrice, currencySymbol));
                index = nextIndex;
            }
            restartComposer.endReplaceGroup();
            // The bundle holds a single entry, the formatted prices under "priceslist".
            Bundle bundle = BundleKt.bundleOf();
            bundle.putStringArrayList("priceslist", formattedPrices);
            // Column with its children at the top, centered horizontally; the table is emitted inside it.
            ComparePlansLayoutCallsKt.ComparePlansColumn((ColumnScope columnScope, Composer columnComposer, Integer columnChanged) -> {
                TableKt.Table(columnScope, TableUtil.TableType.TABLE_SUBSCRIPTION_FEATURE, bundle,
                        columnComposer, 54);
                return Unit.INSTANCE;
            }, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means the group can be restarted. The lambda registered here reruns
        // ComparePlansScreen with the same view model and the force flag set.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Composer scopeComposer, Integer scopeChanged) -> {
                ComparePlansScreen(viewModel, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
