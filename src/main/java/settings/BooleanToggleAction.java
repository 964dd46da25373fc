/*
 * Click callback that flips a captured checked state and hands the new value to a listener; for
 * example, with isChecked true, onChanged receives false.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function0 {
    public final Function1 $onChanged;
    public final boolean $isChecked;

    public BooleanToggleAction(Function1 $onChanged, boolean $isChecked) {
        this.$onChanged = $onChanged;
        this.$isChecked = $isChecked;
    }

    @Override public final Object invoke() {
        Boolean value = !this.$isChecked;
        this.$onChanged.invoke(value);
        return Unit.INSTANCE;
    }
}
