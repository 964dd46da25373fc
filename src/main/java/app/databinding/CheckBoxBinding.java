/*
 * Holds direct references to the views of a check-box row: a LinearLayout root with title and
 * subtitle texts, a divider, the check box, and primary and secondary texts. Callers pass in views
 * they have already found, and getRoot hands back the root LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularTextView;

public final class CheckBoxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularCheckBox checkBox;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView primaryText;

    @NonNull
    public final RobotoRegularTextView secondaryText;

    @NonNull
    public final RobotoMediumTextView subtitleText;

    @NonNull
    public final RobotoMediumTextView titleText;

    /**
     * Parameters come in a different order from the fields, and several share a type, so
     * titleText/subtitleText or primaryText/secondaryText can be swapped without a compile error.
     * Each argument is stored in the field of the same name.
     */
    public CheckBoxBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView titleText,
        @NonNull RobotoMediumTextView subtitleText, @NonNull View divider,
        @NonNull RobotoRegularCheckBox checkBox, @NonNull RobotoRegularTextView primaryText,
        @NonNull RobotoRegularTextView secondaryText) {
        this.rootView = rootView;
        this.divider = divider;
        this.checkBox = checkBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
