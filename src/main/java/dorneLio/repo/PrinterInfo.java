/*
 * Holds a printer's nullable address and enabled flag, both fixed at construction, plus a mutable
 * label and selection flag that start as null and false.
 */
package dorneLio.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PrinterInfo {
    @Nullable
    public final String address;
    @Nullable
    public String label;
    public boolean selected;
    public final boolean enabled;

    public PrinterInfo(@Nullable String address, boolean enabled) {
        this.address = address;
        this.enabled = enabled;
    }
}
