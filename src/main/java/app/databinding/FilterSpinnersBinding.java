/*
 * Groups the views of a filter bar, a label and two spinners inside a LinearLayout root, as stored
 * references; getRoot hands back the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class FilterSpinnersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView labelView;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    public FilterSpinnersBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner firstSpinner, @NonNull Spinner secondSpinner,
            @NonNull RobotoRegularTextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
