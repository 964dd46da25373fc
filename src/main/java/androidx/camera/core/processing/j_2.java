/*
 * One three-slot holder serves three callback interfaces, each reading the slots as different
 * types: a resolver for DefaultSurfaceProcessor.i, a hint consumer for EnvelopeSender.c, and a
 * Sentry options configuration for SentryAndroid.b. Only the interface that matches how the
 * instance was built can be called without a ClassCastException.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.stripe.stripeterminal.io.sentry.EnvelopeSender;
import com.stripe.stripeterminal.io.sentry.ILogger;
import com.stripe.stripeterminal.io.sentry.Sentry;
import com.stripe.stripeterminal.io.sentry.SentryOptions;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroid;
import com.stripe.stripeterminal.io.sentry.android.core.SentryAndroidOptions;
import com.stripe.stripeterminal.io.sentry.hints.Retryable;
import com.stripe.stripeterminal.io.sentry.util.HintUtils;

import java.io.File;
import java.util.Map;

public final class j_2 implements CallbackToFutureAdapter.Resolver, HintUtils.SentryConsumer, Sentry.OptionsConfiguration {
    public final Object a;
    public final Object b;
    public final Object c;

    public j_2(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The completer from CallbackToFutureAdapter is passed last, after the processor, the
        // dynamic range and the map.
        return DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.a, (DynamicRange) this.b, (Map) this.c, completer);
    }

    @Override // com.stripe.stripeterminal.io.sentry.util.HintUtils.SentryConsumer
    public void accept(Object obj) {
        // The consumed hint is cast to Retryable and passed along with the stored throwable and
        // file.
        EnvelopeSender.c((EnvelopeSender) this.a, (Throwable) this.b, (File) this.c, (Retryable) obj);
    }

    @Override // com.stripe.stripeterminal.io.sentry.Sentry.OptionsConfiguration
    public void configure(SentryOptions sentryOptions) {
        // The options are downcast to SentryAndroidOptions, so a plain SentryOptions fails here; c
        // is passed on as a nested configuration.
        SentryAndroid.b((ILogger) this.a, (Context) this.b, (Sentry.OptionsConfiguration) this.c, (SentryAndroidOptions) sentryOptions);
    }
}
