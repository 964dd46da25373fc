/*
 * Holds direct references to the views of an amount row: a LinearLayout root with a details
 * container, a medium-weight label and a regular-weight value, so callers reach them without
 * repeated id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class AmountRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final RobotoMediumTextView labelText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RobotoRegularTextView valueText;

    /**
     * Arguments arrive in the order root, details container, label, value, and the fields are
     * filled from them by position. The two LinearLayout parameters share a type, so swapping them
     * at a call site still compiles but binds the wrong view.
     */
    public AmountRowBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull RobotoRegularTextView robotoRegularTextView) {
        this.root = linearLayout;
        this.valueText = robotoRegularTextView;
        this.detailsContainer = linearLayout2;
        this.labelText = robotoMediumTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
