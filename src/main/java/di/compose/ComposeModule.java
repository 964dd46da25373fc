/*
 * Empty Dagger module class that declares no bindings, marked with inferred stability.
 */
package di.compose;

import androidx.compose.runtime.internal.StabilityInferred;

@dagger.Module
@StabilityInferred(parameters = 1)
public final class ComposeModule {
}
