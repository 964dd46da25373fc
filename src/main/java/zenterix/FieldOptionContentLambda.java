package zenterix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import com.zoho.finance.core.custommodules.model.FieldOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ColoredBackgroundOptionItem. Compose calls it with the composer to re-run that
 * item with the same captured option, selection, colour and click callback.
 */
public final class FieldOptionContentLambda implements Function2 {
    public final FieldOption fieldOption;
    public final boolean isSelected;
    public final Color color;
    public final Function1 onOptionClick;
    public final int changed;

    public FieldOptionContentLambda(FieldOption fieldOption, boolean isSelected, Color color, Function1 onOptionClick, int changed) {
        this.fieldOption = fieldOption;
        this.isSelected = isSelected;
        this.color = color;
        this.onOptionClick = onOptionClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of the original changed flags marks the re-run as forced, so the item is
        // not skipped as unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ZenteRixKt.ColoredBackgroundOptionItem(this.fieldOption, this.isSelected, this.color, this.onOptionClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
