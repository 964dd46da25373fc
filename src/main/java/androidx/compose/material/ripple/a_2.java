/*
 * Runs one of two UI tasks, chosen by the kind stored at construction, against a captured target.
 * Kind 1 treats the target as a view and asks the input method manager to show the soft keyboard
 * for it. Kind 2 treats the target as a tax update bottom sheet and attaches the sheet's treatment
 * listener to its tax treatment spinner. Any other kind throws.
 */
package androidx.compose.material.ripple;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import app.databinding.ContactTaxUpdateBinding;

import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        // a selects which task this instance runs
        switch (this.a) {
            // Kind 0 and the default (library internals under obfuscated names:
            // AnrProfilingIntegration, RippleHostView) only the libraries' own code could run; they
            // were dropped.
            case 1: {
                View view = (View) this.b;
                // SHOW_IMPLICIT flags the request as not directly asked for by the user.
                // ContextCompat.getSystemService can return null, and then this call throws.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 2: {
                TaxUpdateBottomSheet bottomSheet = (TaxUpdateBottomSheet) this.b;
                ContactTaxUpdateBinding binding = bottomSheet.getBinding();
                // If the binding is null, the spinner stays null and the task ends without setting
                // a listener.
                AdapterView adapterView = null;
                if (binding != null) {
                    adapterView = binding.taxTreatmentSpinner;
                }
                if (adapterView != null) {
                    adapterView.setOnItemSelectedListener(bottomSheet.treatmentSelectedListener);
                    return;
                }
                return;
            }
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
