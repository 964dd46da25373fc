/*
 * Holds a row with a Spinner for view binding: the outer LinearLayout returned by getRoot, an
 * inner LinearLayout holding the row, the spinner itself, and two text views for a label and a
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class SpinnerRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout spinnerRow;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final RobotoRegularTextView valueText;

    /**
     * The parameter contentLayout is stored as spinnerRow; the other arguments keep their names.
     */
    public SpinnerRowBinding(@NonNull LinearLayout rootLayout,
                             @NonNull LinearLayout contentLayout, @NonNull Spinner spinner,
                             @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView valueText) {
        this.rootLayout = rootLayout;
        this.spinnerRow = contentLayout;
        this.spinner = spinner;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
