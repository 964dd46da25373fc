package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/invite_user_contact_details.xml.
 */
public final class InviteUserContactDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InviteUserContactDetailsMobileNumberLayoutBinding mobileNumberLayout;

    @NonNull
    public final TextView roleDescription;

    @NonNull
    public final InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout;

    @NonNull
    public final InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout;

    @NonNull
    public final TextView nameInfoText;

    @NonNull
    public final TextView nameValue;

    @NonNull
    public final TextView emailValue;

    @NonNull
    public final ImageView emailInfoIcon;

    @NonNull
    public final Spinner roleSpinner;

    public InviteUserContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull InviteUserContactDetailsMobileNumberLayoutBinding mobileNumberLayout, @NonNull TextView roleDescription, @NonNull InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout, @NonNull InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout, @NonNull TextView nameInfoText, @NonNull TextView nameValue, @NonNull TextView emailValue, @NonNull ImageView emailInfoIcon, @NonNull Spinner roleSpinner) {
        this.rootView = rootView;
        this.mobileNumberLayout = mobileNumberLayout;
        this.roleDescription = roleDescription;
        this.nameAutocompleteLayout = nameAutocompleteLayout;
        this.emailAutocompleteLayout = emailAutocompleteLayout;
        this.nameInfoText = nameInfoText;
        this.nameValue = nameValue;
        this.emailValue = emailValue;
        this.emailInfoIcon = emailInfoIcon;
        this.roleSpinner = roleSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteUserContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteUserContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite_user_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InviteUserContactDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mobile_number_layout;
            View mobileNumberLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberLayoutView == null) {
                break missingId;
            }
            InviteUserContactDetailsMobileNumberLayoutBinding mobileNumberLayout = InviteUserContactDetailsMobileNumberLayoutBinding.bind(mobileNumberLayoutView);
            id = R.id.role_description;
            TextView roleDescription = ViewBindings.findChildViewById(rootView, id);
            if (roleDescription == null) {
                break missingId;
            }
            id = R.id.name_autocomplete_layout;
            View nameAutocompleteLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (nameAutocompleteLayoutView == null) {
                break missingId;
            }
            InviteUserContactDetailsNameAutocompleteLayoutBinding nameAutocompleteLayout = InviteUserContactDetailsNameAutocompleteLayoutBinding.bind(nameAutocompleteLayoutView);
            id = R.id.email_autocomplete_layout;
            View emailAutocompleteLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emailAutocompleteLayoutView == null) {
                break missingId;
            }
            InviteUserContactDetailsEmailAutocompleteLayoutBinding emailAutocompleteLayout = InviteUserContactDetailsEmailAutocompleteLayoutBinding.bind(emailAutocompleteLayoutView);
            id = R.id.name_info_text;
            TextView nameInfoText = ViewBindings.findChildViewById(rootView, id);
            if (nameInfoText == null) {
                break missingId;
            }
            id = R.id.name_value;
            TextView nameValue = ViewBindings.findChildViewById(rootView, id);
            if (nameValue == null) {
                break missingId;
            }
            id = R.id.email_value;
            TextView emailValue = ViewBindings.findChildViewById(rootView, id);
            if (emailValue == null) {
                break missingId;
            }
            id = R.id.email_info_icon;
            ImageView emailInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailInfoIcon == null) {
                break missingId;
            }
            id = R.id.role_spinner;
            Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roleSpinner == null) {
                break missingId;
            }
            return new InviteUserContactDetailsBinding((LinearLayout) rootView, mobileNumberLayout, roleDescription, nameAutocompleteLayout, emailAutocompleteLayout, nameInfoText, nameValue, emailValue, emailInfoIcon, roleSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
