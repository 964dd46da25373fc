package com.zoho.finance.core.util;

import androidx.compose.foundation.g0_2;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.stripe.android.paymentsheet.ui.k2_2;
import com.zoho.apptics.DebugLogger;
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph;
import com.zoho.apptics.analytics.internal.screen.ScreenTracker;
import com.zoho.finance.common.BaseAppDelegate;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppticsScreenTrackingHelper {

    @Composable
    public static final void trackScreen(@NotNull String screenName, @Nullable Composer $composer, int $changed) {
        final int $changed2;
        int $dirty;
        Composer $composer2;
        $changed2 = $changed;
        Composer $composer3 = $composer.startRestartGroup(-82558419);
        $dirty = $changed2;
        // The bits under mask 6 say whether screenName's change state is already known. If it is
        // not, the composer is asked: 4 means changed and 2 means unchanged.
        if (($changed2 & 6) == 0) {
            $dirty |= $composer3.changed(screenName) ? 4 : 2;
        }
        // The body is skipped only when no parameter changed and the call is not forced.
        if ($composer3.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82558419, $dirty, -1, "com.zoho.finance.core.util.TrackScreen (AppticsScreenTrackingHelper.kt:11)");
            }
            Lifecycle lifecycle = $composer3.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle();
            // The remembered factory is rebuilt when screenName changed (bits under 14 equal 4) or
            // when a different lifecycle instance arrives.
            boolean invalid$iv$iv = (($dirty & 14) == 4) | $composer3.changedInstance(lifecycle);
            Object it$iv$iv = $composer3.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                Object value$iv$iv = new g0_2(4, lifecycle, screenName);
                $composer3.updateRememberedValue(value$iv$iv);
                it$iv$iv = value$iv$iv;
            }
            $composer2 = $composer3;
            // The effect is keyed on lifecycle alone. A new screenName with the same lifecycle
            // does not restart it, even though the factory is remembered again.
            EffectsKt.DisposableEffect(lifecycle, (Function1) it$iv$iv, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
            $composer2 = $composer3;
        }
        // Lets this call recompose on its own with the same screenName and flags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new k2_2(screenName, $changed2, 1));
        }
    }

    /**
     * Result returned by the effect. dispose ends screen tracking for this name and unhooks the
     * observer.
     */
    public static final class ScreenDisposableEffect implements DisposableEffectResult {
        public final String $screenName;
        public final Lifecycle $lifecycle;
        public final ScreenLifecycleObserver $observer;

        public ScreenDisposableEffect(String $screenName, Lifecycle $lifecycle, ScreenLifecycleObserver $observer) {
            this.$screenName = $screenName;
            this.$lifecycle = $lifecycle;
            this.$observer = $observer;
        }

        @Override
        public final void dispose() {
            BaseAppDelegate it = BaseAppDelegate.instance;
            if (it == null) {
                it = null;
            }
            // The detach is reported only when an app delegate exists and analytics is enabled.
            if (it != null && it.isAppticsEnabled) {
                ScreenTracker tracker = ZAnalyticsGraph.a();
                String screenName = this.$screenName;
                tracker.e(screenName);
                DebugLogger logger = DebugLogger.a;
                screenName.concat(" screen detached");
                DebugLogger.a(logger);
            }
            // Runs even with analytics off, so the observer is always removed from the lifecycle.
            this.$lifecycle.removeObserver(this.$observer);
        }
    }
}
