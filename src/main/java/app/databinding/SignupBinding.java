/*
 * Binds a sign-up screen whose root is an inset-aware RelativeLayout holding a sign-up text
 * button. bind requires that button and throws NullPointerException with its resource name if it
 * is absent; otherwise it builds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;

public final class SignupBinding implements ViewBinding {
    @NonNull
    public final InsetAwareRelativeLayout rootView;

    @NonNull
    public final InsetAwareRelativeLayout contentLayout;

    @NonNull
    public final RobotoMediumTextView signupButton;

    public SignupBinding(@NonNull InsetAwareRelativeLayout rootView,
        @NonNull InsetAwareRelativeLayout contentLayout,
        @NonNull RobotoMediumTextView signupButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.signupButton = signupButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SignupBinding bind(@NonNull View rootView) {
        // contentLayout is the root itself, cast, so both fields point to the same view. The cast
        // throws ClassCastException if the root has another type.
        InsetAwareRelativeLayout contentLayout = (InsetAwareRelativeLayout) rootView;

        // signupBtn is the only child that bind looks up.
        int id = R.id.signupBtn;
        RobotoMediumTextView signupButton = ViewBindings.findChildViewById(rootView, id);
        if (signupButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SignupBinding((InsetAwareRelativeLayout) rootView, contentLayout, signupButton);
    }
}
