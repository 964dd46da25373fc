/*
 * Holds the views of a selectable list under a ConstraintLayout root: three rows each with a check
 * box, an options layout, an included loading row and an action button. The constructor stores
 * each view as given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;

public final class SelectableListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RobotoRegularButton actionButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final RelativeLayout firstRow;

    /**
     * A child binding of an included layout; reach its views through this binding.
     */
    @NonNull
    public final LoadingSpinnerBinding includedRow;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final RelativeLayout thirdRow;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RelativeLayout middleRow;

    @NonNull
    public final CheckBox middleCheckBox;

    /**
     * Several parameters share a type (three check boxes, three rows), so a swapped argument
     * compiles and silently mislabels a row. Keep the order firstCheckBox, firstRow,
     * optionsLayout, middleCheckBox, middleRow, thirdCheckBox, thirdRow.
     */
    public SelectableListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox firstCheckBox,
                                 @NonNull RelativeLayout firstRow,
                                 @NonNull LinearLayout optionsLayout,
                                 @NonNull CheckBox middleCheckBox,
                                 @NonNull RelativeLayout middleRow,
                                 @NonNull CheckBox thirdCheckBox,
                                 @NonNull RelativeLayout thirdRow,
                                 @NonNull LoadingSpinnerBinding includedRow,
                                 @NonNull RobotoRegularButton actionButton) {
        this.rootLayout = rootView;
        this.firstCheckBox = firstCheckBox;
        this.firstRow = firstRow;
        this.optionsLayout = optionsLayout;
        this.middleCheckBox = middleCheckBox;
        this.middleRow = middleRow;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdRow = thirdRow;
        this.includedRow = includedRow;
        this.actionButton = actionButton;
    }

    /**
     * Returns the ConstraintLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
