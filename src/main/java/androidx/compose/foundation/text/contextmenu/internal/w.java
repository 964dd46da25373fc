/*
 * Holds a kind and two untyped values. invoke() casts the values as the kind requires, performs
 * one side effect and returns Unit.INSTANCE in every branch. Kind 2 opens a URL in a browser from
 * a SettingsFragment's activity. Kind 3 runs a callback and then clears a Boolean state. Kind 4
 * passes a FieldOption to a Function1, and kind 5 resets an int state to -1 and a float state to
 * 0. Every other kind sends a time-changed form event in table context to a Function2.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zoho.finance.core.custommodules.model.FieldOption;
import com.zoho.finance.core.custommodules.viewmodel.FieldContext;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.util.InvoiceUtil;

import app.form.events.FormFieldChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class w implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Unlike the other kind-switched callbacks here, the kind is the first constructor argument.
     */
    public w(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            // Kinds 0 and 1 (Compose's context-menu dropdown and recomposer internals, under their
            // obfuscated names) only the library's own code could run; they were dropped.
            case 2:
                // The first value must be a SettingsFragment, though only its BaseFragment
                // activity getter is used.
                BaseFragment fragment = (SettingsFragment) first;
                String url = (String) second;
                InvoiceUtil invoiceUtil = InvoiceUtil.instance;
                BaseActivity mActivity = fragment.getMActivity();
                // getClass() only dereferences the singleton instance. The browser call that
                // follows is static.
                invoiceUtil.getClass();
                InvoiceUtil.openUrlInBrowser(mActivity, url);
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) first;
                MutableState mutableState = (MutableState) second;
                // The callback runs before the flag is cleared. If it throws, the state keeps its
                // current value.
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                ((Function1) first).invoke((FieldOption) second);
                return Unit.INSTANCE;
            // -1 goes into the int state and 0.0f into the float state, in that order.
            case 5:
                ((MutableIntState) first).setIntValue(-1);
                ((MutableFloatState) second).setFloatValue(0.0f);
                return Unit.INSTANCE;
            // Every unlisted kind ends up here. The string becomes the event's time value,
            // alongside a null second argument.
            default:
                ((Function2) first).invoke(new FormFieldChange.OnTimeChanged((String) second, null), FieldContext.TABLE);
                return Unit.INSTANCE;
        }
    }
}
