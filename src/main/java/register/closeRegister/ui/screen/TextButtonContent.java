/*
 * Restart lambda for a dropdown menu item. It keeps the modifier, a long value, text, an optional
 * count, the click callback and changed flags. On invoke, it calls RICustomDropDownMenuItem again
 * with them.
 */
package register.closeRegister.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonContent implements Function2 {
    public final Modifier modifier;
    public final long unitSeparator;
    public final String text;
    public final Integer count;
    public final Function0 onClick;
    public final int changed;

    public TextButtonContent(Modifier modifier, long j, String str, Integer num, Function0 function0, int i) {
        this.modifier = modifier;
        this.unitSeparator = j;
        this.text = str;
        this.count = num;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Flags are ORed with 1 and passed through updateChangedFlags. The trailing 0 is passed
        // unchanged as the last argument.
        CloseRegisterScreenKt.RICustomDropDownMenuItem(this.modifier, this.unitSeparator, this.text, this.count, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
