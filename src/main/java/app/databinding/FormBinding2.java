/*
 * Holds the views of a single-field form inside a CoordinatorLayout root: a plain label, a
 * mandatory-marked label, an edit text, and a nested ToolbarLabelBinding for the button bar.
 * Callers supply each view; getRoot returns the CoordinatorLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularMandatoryTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * buttonBar is a nested binding, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarLabelBinding buttonBar;

    @NonNull
    public final RobotoRegularTextView label;

    @NonNull
    public final RobotoRegularMandatoryTextView mandatoryLabel;

    @NonNull
    public final RobotoRegularEditText inputField;

    /**
     * Arguments run mandatoryLabel, inputField, label, buttonBar, which is not the order of the
     * fields.
     */
    public FormBinding2(@NonNull CoordinatorLayout rootView,
                         @NonNull RobotoRegularMandatoryTextView mandatoryLabel, @NonNull RobotoRegularEditText inputField,
                         @NonNull RobotoRegularTextView label, @NonNull ToolbarLabelBinding buttonBar) {
        this.rootView = rootView;
        this.buttonBar = buttonBar;
        this.label = label;
        this.mandatoryLabel = mandatoryLabel;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
