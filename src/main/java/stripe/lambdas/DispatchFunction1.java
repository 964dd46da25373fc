/*
 * Function1 whose kind picks between two static targets, passing the two captured values and the
 * call's argument. Kind 0 calls TerminalLogWriter.a with two strings and a LogWriter. Any other
 * kind calls CardBrandDropdownKt.a with a callback, a state and a CardBrandChoice. Either way,
 * that method's result is returned unchanged.
 */
package stripe.lambdas;

import androidx.compose.runtime.MutableState;

import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;
import com.stripe.logwriter.LogWriter;
import com.stripe.logwriter.TerminalLogWriter;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction1(int kind, Object o, Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return TerminalLogWriter.a((String)this.first, (String)this.second, (LogWriter)o);
            }
            default: {
                return CardBrandDropdownKt.a((Function1)this.first, (MutableState)this.second, (CardBrandChoice)o);
            }
        }
    }
}
