/*
 * Holds references to a pair of radio buttons under an included title layout, rooted in a
 * LinearLayout returned by getRoot; no data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularRadioButton;

public final class RadioButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    /**
     * The title layout is included, so it is exposed as its own binding rather than as a plain
     * view.
     */
    @NonNull
    public final TitleLayoutBinding2 includedLayout;
    @NonNull
    public final RobotoRegularRadioButton firstRadioButton;
    @NonNull
    public final RobotoRegularRadioButton secondRadioButton;

    public RadioButtonsBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBinding2 includedLayout, @NonNull RobotoRegularRadioButton firstRadioButton, @NonNull RobotoRegularRadioButton secondRadioButton) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
