/*
 * Holds one static composable lambda, created once when the class initialises, wrapping a b0
 * instance with tracking turned off; every caller shares that single instance.
 */
package register.selectRegister.screen;

import androidx.compose.foundation.lazy.grid.b0;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class SelectRegisterComposables {
   @NotNull
   public static final ComposableLambda screenComposable = ComposableLambdaKt.composableLambdaInstance(1996498793, false, new b0(7));
}
