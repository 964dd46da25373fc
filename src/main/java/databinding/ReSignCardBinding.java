/*
 * Holds the views of the re-sign card layout so callers reach them as fields instead of by id
 * lookups. Two constructors exist: one keeps just a LinearLayout root, and the other takes a
 * CardView root plus the button, its container and the warning text. inflate builds the view tree
 * and passes it to bind, which goes through the root-only constructor.
 */
package databinding;

import androidx.cardview.widget.CardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/re_sign_card.xml.
 */
public final class ReSignCardBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so it can hold either the LinearLayout or the CardView root; getRoot
     * returns it unchanged.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * Null unless the four-argument constructor set it; the same holds for the two fields below.
     */
    @Nullable
    public RobotoMediumTextView reSignButton;

    @Nullable
    public LinearLayout resignButtonContainer;

    @Nullable
    public RobotoRegularTextView resignWarningMessage;

    public ReSignCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public ReSignCardBinding(@NonNull CardView cardRoot, @NonNull RobotoMediumTextView reSignButton, @NonNull LinearLayout resignButtonContainer, @NonNull RobotoRegularTextView resignWarningMessage) {
        this.rootView = cardRoot;
        this.reSignButton = reSignButton;
        this.resignButtonContainer = resignButtonContainer;
        this.resignWarningMessage = resignWarningMessage;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ReSignCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReSignCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. When
        // attaching is asked for, the next line adds the view, and parent must then be non-null.
        View root = inflater.inflate(R.layout.re_sign_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReSignCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ReSignCardBinding((LinearLayout) rootView);
    }
}
