/*
 * Holds three untyped values, a changed-flags int and a kind. invoke() casts the three values as
 * its kind requires and forwards them with the Composer and changed int. Kind 0 treats them as a
 * menu session, a data provider and a Function0 and calls
 * DefaultTextContextMenuDropdownProvider_androidKt.d. Every other kind treats them as a Modifier,
 * TimePickerColors and TimePickerState and calls TimePickerKt.i.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class s implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * The flags and kind come first. first, second and third are stored in c, d and e in that
     * order.
     */
    public s(int changedFlags, int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                TextContextMenuSession session = (TextContextMenuSession) this.c;
                TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider) this.d;
                Function0 function0 = (Function0) this.e;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Here the stored flags b go before the Composer.
                return DefaultTextContextMenuDropdownProvider_androidKt.d(session, dataProvider, function0, this.b, composer, changed);
            }
            default: {
                Modifier modifier = (Modifier) this.c;
                TimePickerColors colors = (TimePickerColors) this.d;
                TimePickerState state = (TimePickerState) this.e;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The state, stored third, is passed first. The stored flags come after the
                // Composer instead of before it.
                return TimePickerKt.i(state, modifier, colors, composer, this.b, changed);
            }
        }
    }
}
