package compose.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.module.custommodule.creation.ui.ComposableSingletonLambda;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared composable lambda created at class load; its key 150199637 must stay unchanged.
 */
public final class TopBarNavigationIcon {
    @NotNull
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(150199637, false, new ComposableSingletonLambda(2));
}
