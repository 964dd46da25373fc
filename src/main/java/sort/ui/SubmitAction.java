/*
 * Click action that submits two text states and then closes: it reads both MutableState values
 * when invoked, passes them to the submit callback and only then calls dismiss.
 */
package sort.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitAction implements Function0 {
    public final Function2 onSubmit;
    public final Function0 onDismiss;
    public final MutableState firstState;
    public final MutableState secondState;

    public SubmitAction(Function2 onSubmit, Function0 onDismiss, MutableState firstState, MutableState secondState) {
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The values are read on each call, so edits made after construction are submitted; both
        // states must hold Strings or null for the casts.
        String firstValue = (String) this.firstState.getValue();
        String secondValue = (String) this.secondState.getValue();
        this.onSubmit.invoke(firstValue, secondValue);
        // Dismiss runs after submit, and it is skipped if submit throws.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
