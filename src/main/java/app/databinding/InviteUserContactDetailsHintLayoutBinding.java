/*
 * Wraps the hint include as nothing more than its root LinearLayout, since bind resolves no child
 * ids. bind only checks for null and casts, and only the three-argument inflate is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/invite_user_contact_details_hint_layout.xml (the hint row shown
 * under the name and email fields of the invite user form).
 */
public final class InviteUserContactDetailsHintLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public InviteUserContactDetailsHintLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteUserContactDetailsHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite_user_contact_details_hint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteUserContactDetailsHintLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later at the cast; a root
        // that is not a LinearLayout still fails at the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InviteUserContactDetailsHintLayoutBinding((LinearLayout) rootView);
    }
}
