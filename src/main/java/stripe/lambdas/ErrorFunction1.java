/*
 * Function1 that forwards three captured values plus its argument to one of two static methods,
 * chosen by kind. Kind 0 passes two strings, a Throwable and a LogWriter to TerminalLogWriter.c.
 * Any other kind passes a Context, an ErrorReporter, a Logger and a GooglePayEnvironment to
 * GooglePayLauncherModule.a. The result is returned as is.
 */
package stripe.lambdas;

import android.content.Context;

import com.stripe.android.core.Logger;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.injection.GooglePayLauncherModule;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.logwriter.LogWriter;
import com.stripe.logwriter.TerminalLogWriter;

import kotlin.jvm.functions.Function1;

public final class ErrorFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind is the third constructor argument, between the second and third captured values,
     * which differs from the field order.
     */
    public ErrorFunction1(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return TerminalLogWriter.c((String)this.first, (String)this.second, (Throwable)this.third, (LogWriter)o);
            }
            default: {
                return GooglePayLauncherModule.a((Context)this.first, (ErrorReporter)this.second, (Logger)this.third, (GooglePayEnvironment)o);
            }
        }
    }
}
