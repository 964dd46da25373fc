/*
 * Holds one composable lambda, built once at class load under a fixed key and shared through the
 * static field lambda.
 */
package compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class BaseFragment {
    @NotNull
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(88594888, false, new com.stripe.android.paymentsheet.forms.b_2(2));
}
