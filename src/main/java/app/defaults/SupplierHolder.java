/*
 * Holds one DefaultValueSupplier in a public mutable field that the empty constructor never
 * assigns.
 */
package app.defaults;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SupplierHolder {

    @NotNull
    public DefaultValueSupplier supplier;

    public SupplierHolder() {
    }
}
