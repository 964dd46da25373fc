/*
 * Abstract item with a mutable selection flag and two optional label fields; subclasses must
 * supply non-null label text through the two getters.
 */
package expense.visibility;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class ExpenseItemBase {
    public boolean selected;
    @Nullable
    public String firstLabel;
    @Nullable
    public String secondLabel;
    @NotNull
    public abstract String getFirstLabel();
    @NotNull
    public abstract String getSecondLabel();
}
