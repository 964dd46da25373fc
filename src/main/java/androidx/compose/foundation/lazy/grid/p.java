/*
 * One no-argument callback runs one of several actions on two captured values, first and second,
 * chosen by variant. Variant 3 sends an update event to an expense screen's view model. Variant 4
 * passes a template's id to a callback. Every other variant clears a boolean state and closes a
 * voice input activity.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.MutableState;

import com.zoho.invoice.model.templates.model.Template;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;

import expense.intent.ExpenseEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class p implements Function0 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public p(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            // Cases 0 and 1 (Compose's lazy-grid item provider and drawer internals) only the
            // libraries' own code could run; they were dropped.
            case 3:
                ExpenseFragment expenseFragment = (ExpenseFragment) obj2;
                String str = (String) obj;
                // The captured string goes in the second argument of UpdateValue, with null for
                // the first.
                expenseFragment.getViewModel().onAction(new ExpenseEvent.UpdateValue(null, str));
                return Unit.INSTANCE;
            case 4:
                Function1 function1 = (Function1) obj2;
                Template template = (Template) obj;
                String templateId = template.getTemplateId();
                // A template without an id is reported as the empty string, so the callback never
                // receives null.
                if (templateId == null) {
                    templateId = "";
                }
                function1.invoke(templateId);
                return Unit.INSTANCE;
            default:
                VoiceInputActivity voiceInputActivity = (VoiceInputActivity) obj2;
                MutableState mutableState = (MutableState) obj;
                // Reading the static field forces the class to be initialized.
                int stableFlag = VoiceInputActivity.stableFlag;
                // The flag is set to false before finish() is called, so the state already holds
                // false when the activity starts closing.
                mutableState.setValue(Boolean.FALSE);
                voiceInputActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
