/*
 * Function1 that holds two strings and a kind. Kind 0 calls AndroidLog.d with both strings and a
 * LogWriter argument, and any other kind calls CheckboxElementUIKt.a with the strings and a
 * SemanticsPropertyReceiver. The call's result is returned as is.
 */
package stripe.lambdas;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.uicore.elements.CheckboxElementUIKt;
import com.stripe.logwriter.AndroidLog;
import com.stripe.logwriter.LogWriter;

import kotlin.jvm.functions.Function1;

public final class TextArgFunction implements Function1 {
    public final int kind;
    public final String first;
    public final String second;

    /**
     * Here the kind is the last constructor argument.
     */
    public TextArgFunction(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return AndroidLog.d(this.first, this.second, (LogWriter)o);
            }
            default: {
                return CheckboxElementUIKt.a(this.first, this.second, (SemanticsPropertyReceiver)o);
            }
        }
    }
}
