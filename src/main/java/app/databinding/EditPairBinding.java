/*
 * Holds the root LinearLayout of a two-input form and its two edit texts, and returns the root
 * from getRoot so it can be attached to a parent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class EditPairBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularEditText primaryInput;

    @NonNull
    public final RobotoRegularEditText secondaryInput;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The two label views are accepted but not stored, so the binding exposes only the inputs and
     * the root; every view comes from the caller, not from a lookup.
     */
    public EditPairBinding(@NonNull LinearLayout rootView,
                            @NonNull RobotoRegularTextView primaryLabel,
                            @NonNull RobotoRegularEditText primaryInput,
                            @NonNull RobotoRegularEditText secondaryInput,
                            @NonNull RobotoRegularTextView secondaryLabel) {
        this.rootLayout = rootView;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
