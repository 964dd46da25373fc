package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareRelativeLayout;

/**
 * View binding for res/layout/demo_footer.xml: the demo-mode banner with its sign-up button.
 */
public final class DemoFooterBinding implements ViewBinding {
    @NonNull
    public final InsetAwareRelativeLayout rootView;

    @NonNull
    public final InsetAwareRelativeLayout contentLayout;

    @NonNull
    public final RobotoMediumTextView signupButton;

    public DemoFooterBinding(@NonNull InsetAwareRelativeLayout rootView, @NonNull InsetAwareRelativeLayout contentLayout, @NonNull RobotoMediumTextView signupButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.signupButton = signupButton;
    }

    @Override
    @NonNull
    public InsetAwareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DemoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.demo_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself is the content layout; only the sign-up button is looked up by id.
     */
    @NonNull
    public static DemoFooterBinding bind(@NonNull View rootView) {
        int id = R.id.signup_button;
        RobotoMediumTextView signupButton = ViewBindings.findChildViewById(rootView, id);
        if (signupButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        InsetAwareRelativeLayout root = (InsetAwareRelativeLayout) rootView;
        return new DemoFooterBinding(root, root, signupButton);
    }
}
