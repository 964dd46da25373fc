/*
 * Holds direct references to the views of a small form: a label, two text inputs, a dropdown, an
 * inner layout and an included header binding. All of them sit under one LinearLayout root, which
 * getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormBinding implements ViewBinding {
    @NonNull public final Spinner dropdownView;
    @NonNull public final LinearLayout inputLayout;
    @NonNull public final RobotoRegularEditText firstInputView;
    @NonNull public final RobotoRegularTextView labelView;
    @NonNull public final RobotoRegularEditText secondInputView;
    @NonNull public final DialogHeaderBinding attachmentBinding;
    @NonNull public final LinearLayout rootLayout;

    /**
     * The arguments come in a different order from the field declarations. Callers must pass them
     * as: root, first input, second input, inner layout, dropdown, label, then the header binding.
     */
    public FormBinding(@NonNull LinearLayout linearLayout, @NonNull RobotoRegularEditText robotoRegularEditText, @NonNull RobotoRegularEditText robotoRegularEditText2, @NonNull LinearLayout linearLayout2, @NonNull Spinner spinner, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull DialogHeaderBinding dialogHeaderBinding) {
        this.rootLayout = linearLayout;
        this.firstInputView = robotoRegularEditText;
        this.secondInputView = robotoRegularEditText2;
        this.inputLayout = linearLayout2;
        this.dropdownView = spinner;
        this.labelView = robotoRegularTextView;
        this.attachmentBinding = dialogHeaderBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
