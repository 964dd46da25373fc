/*
 * Holds the views of a profile header inside an inset-aware RelativeLayout root: an image view and
 * three texts, held as emailText, nameText and statusText. The constructor stores what it is given
 * in the matching fields, and getRoot returns the root for attaching to a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final InsetAwareRelativeLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final RobotoMediumTextView emailText;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final RobotoRegularTextView statusText;

    /**
     * emailText and nameText share a type, so swapping those two arguments compiles but shows each
     * value in the other's view.
     */
    public ProfileHeaderBinding(@NonNull InsetAwareRelativeLayout rootView,
        @NonNull AppCompatImageView avatar, @NonNull RobotoMediumTextView emailText,
        @NonNull RobotoMediumTextView nameText, @NonNull RobotoRegularTextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.emailText = emailText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
