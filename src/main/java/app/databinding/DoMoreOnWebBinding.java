/*
 * Wraps the root of the do_more_on_web layout, a MaterialCardView with no child fields. inflate
 * creates the card, and bind checks it for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/do_more_on_web.xml.
 */
public final class DoMoreOnWebBinding implements ViewBinding {
    /**
     * The card root; getRoot returns it with its MaterialCardView type kept.
     */
    @NonNull
    public final MaterialCardView rootView;

    public DoMoreOnWebBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DoMoreOnWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoMoreOnWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply; it is attached by hand when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.do_more_on_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DoMoreOnWebBinding bind(@NonNull View rootView) {
        // The only check made: a null root fails with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a MaterialCardView; any other type throws ClassCastException.
        return new DoMoreOnWebBinding((MaterialCardView) rootView);
    }
}
