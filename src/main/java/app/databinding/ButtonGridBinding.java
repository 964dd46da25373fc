/*
 * Keeps the views of a layout made of a LinearLayout root, a subtitle, five medium-weight value
 * texts and a Material submit button. Each is exposed as a final field, and getRoot returns the
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ButtonGridBinding implements ViewBinding {
    @NonNull
    public final RobotoMediumTextView fifthValue;

    @NonNull
    public final RobotoMediumTextView firstValue;

    @NonNull
    public final RobotoMediumTextView fourthValue;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RobotoRegularTextView subtitleText;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final RobotoMediumTextView thirdValue;

    @NonNull
    public final RobotoMediumTextView secondValue;

    /**
     * The five RobotoMediumTextView parameters map in order to firstValue through fifthValue.
     * Because they share one type, only their position decides which text view each field holds,
     * so callers must pass them in the layout's order; a reordered call compiles and silently
     * swaps values.
     */
    public ButtonGridBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull RobotoMediumTextView robotoMediumTextView, @NonNull RobotoMediumTextView robotoMediumTextView2, @NonNull RobotoMediumTextView robotoMediumTextView3, @NonNull RobotoMediumTextView robotoMediumTextView4, @NonNull RobotoMediumTextView robotoMediumTextView5) {
        this.root = linearLayout;
        this.submitButton = materialButton;
        this.subtitleText = robotoRegularTextView;
        this.firstValue = robotoMediumTextView;
        this.secondValue = robotoMediumTextView2;
        this.thirdValue = robotoMediumTextView3;
        this.fourthValue = robotoMediumTextView4;
        this.fifthValue = robotoMediumTextView5;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
