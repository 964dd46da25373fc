package androidx.compose.foundation.text.input.internal;

import android.content.Context;
import android.view.View;
import app.databinding.LineItemViewBindingHelper;

import com.zoho.finance.util.PreferencesKt;
import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

import expense.intent.ExpenseIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda bodies selected by a, each reading its captures from b and c.
public final class s2_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public s2_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        // Any a other than 0 to 3 runs the default branch, so b and c must match its casts.
        switch (this.a) {
            // Cases 0 to 2 (Compose's text field and retain internals, the payment SDK's
            // update-payment-method screen) only the libraries' own code could run; they were
            // dropped.
            case 3: {
                // b and c must hold exactly these types, or the cast throws.
                ExpenseLineItemFragment fragment = (ExpenseLineItemFragment) this.b;
                String value = (String) this.c;
                // The sheet is dismissed before the cleared selection (no entry) of the spinner
                // named by value reaches the view model.
                fragment.dismissBottomSheet();
                fragment.getViewModel().onIntent(new ExpenseIntent.SetSpinnerValue(value, null));
                return Unit.INSTANCE;
            }
            default: {
                BaseFragment fragment = (BaseTransactionsFragment) this.b;
                LineItemViewBindingHelper binding = (LineItemViewBindingHelper) this.c;
                // Mode 0 is Context.MODE_PRIVATE; the flag is written before the tooltip is
                // hidden.
                PreferencesKt.putPreferenceValueIn(fragment.getMActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), "is_line_item_tax_category_tooltip_closed", Boolean.TRUE);
                // 8 is View.GONE, so the tooltip also stops taking layout space.
                binding.taxCategoryTooltip.container.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}
