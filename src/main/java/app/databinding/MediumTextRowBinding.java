/*
 * Pairs a RelativeLayout root with its single medium-weight title text view; the constructor
 * stores both as given, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;

public final class MediumTextRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RobotoMediumTextView titleText;

    public MediumTextRowBinding(@NonNull RelativeLayout rootView, @NonNull RobotoMediumTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
