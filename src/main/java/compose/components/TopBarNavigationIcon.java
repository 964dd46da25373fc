package compose.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.finance.module.custommodule.creation.ui.ComposableSingletonLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared composable lambda created at class load; its key 150199637 must stay unchanged.
 * It is TopBarWithTitle's default actions: none. The body is handed on as a plain Function3 (a
 * ComposableLambda inside another is read as arity 2 and can't take the row scope).
 */
public final class TopBarNavigationIcon {
    @NotNull
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(150199637, false,
            (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletonLambda.emptyTopBarActions::invoke);
}
