/*
 * Holds the views of a form row laid out in a ConstraintLayout: an icon, a radio group, two radio
 * buttons, label, value and hint texts, a progress bar and an inner LinearLayout. Views are stored
 * as given, and getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;

public final class RadioFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RobotoRegularRadioButton radioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RobotoRegularTextView hintText;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * secondRadioButton comes last among the constructor arguments, far from radioButton, although
     * the two share a type.
     */
    @NonNull
    public final RobotoRegularRadioButton secondRadioButton;

    @NonNull
    public final RobotoRegularTextView valueText;

    /**
     * Arguments follow icon, radioButton, labelText, valueText, hintText, radioGroup, container,
     * progressBar, secondRadioButton, unlike the field order. The three texts share a type, as do
     * the two radio buttons, so a swap among them compiles unnoticed.
     */
    public RadioFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
        @NonNull RobotoRegularRadioButton radioButton, @NonNull RobotoRegularTextView labelText,
        @NonNull RobotoRegularTextView valueText, @NonNull RobotoRegularTextView hintText,
        @NonNull RadioGroup radioGroup, @NonNull LinearLayout container,
        @NonNull ProgressBar progressBar, @NonNull RobotoRegularRadioButton secondRadioButton) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.secondRadioButton = secondRadioButton;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
