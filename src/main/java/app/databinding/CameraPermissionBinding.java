/*
 * bind looks up nine required children, ordered alphabetically by id name, and throws
 * NullPointerException naming the first one missing. Otherwise it passes them with the root to the
 * constructor, which stores them unchanged. Both inflate overloads create the view unattached and
 * then go through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/camera_permission.xml.
 */
public final class CameraPermissionBinding implements ViewBinding {
    /**
     * Typed as ViewGroup, so bind's cast accepts any container as root and getRoot returns that
     * broad type. Callers that need a specific layout class must cast.
     */
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final RobotoRegularTextView allowCameraPermission;

    @NonNull
    public final LottieAnimationView cameraPermissionGrantedIcon;

    @NonNull
    public final RelativeLayout cameraPermissionLayout;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final RobotoRegularTextView termsAgree;

    @NonNull
    public final LottieAnimationView termsAgreedIcon;

    /**
     * user_terms_layout and camera_permission_layout are both RelativeLayouts; only their ids tell
     * them apart.
     */
    @NonNull
    public final RelativeLayout userTermsLayout;

    @NonNull
    public final RobotoRegularTextView userTermsMessage;

    @NonNull
    public final RobotoMediumTextView userTermsTitle;

    /**
     * Stores the ten references unchanged. Callers building it directly must supply every view,
     * since nothing is looked up here.
     */
    public CameraPermissionBinding(@NonNull ViewGroup rootView, @NonNull RobotoRegularTextView allowCameraPermission, @NonNull LottieAnimationView cameraPermissionGrantedIcon, @NonNull RelativeLayout cameraPermissionLayout, @NonNull AppCompatImageView close, @NonNull RobotoRegularTextView termsAgree, @NonNull LottieAnimationView termsAgreedIcon, @NonNull RelativeLayout userTermsLayout, @NonNull RobotoRegularTextView userTermsMessage, @NonNull RobotoMediumTextView userTermsTitle) {
        this.rootView = rootView;
        this.allowCameraPermission = allowCameraPermission;
        this.cameraPermissionGrantedIcon = cameraPermissionGrantedIcon;
        this.cameraPermissionLayout = cameraPermissionLayout;
        this.close = close;
        this.termsAgree = termsAgree;
        this.termsAgreedIcon = termsAgreedIcon;
        this.userTermsLayout = userTermsLayout;
        this.userTermsMessage = userTermsMessage;
        this.userTermsTitle = userTermsTitle;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater drops layout params declared on the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; the view is added below
        // instead. Passing attachToParent as true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.camera_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CameraPermissionBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails the break leaves its id here for the
        // message.
        int id;
        missingId: {
            id = R.id.allow_camera_permission;
            RobotoRegularTextView allowCameraPermission = ViewBindings.findChildViewById(rootView, id);
            if (allowCameraPermission == null) {
                break missingId;
            }
            id = R.id.camera_permission_granted_icon;
            LottieAnimationView cameraPermissionGrantedIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraPermissionGrantedIcon == null) {
                break missingId;
            }
            id = R.id.camera_permission_layout;
            RelativeLayout cameraPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPermissionLayout == null) {
                break missingId;
            }
            // close is looked up between camera_permission_layout and terms_agree. When several
            // views are absent, only the earliest in this order is named.
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.terms_agree;
            RobotoRegularTextView termsAgree = ViewBindings.findChildViewById(rootView, id);
            if (termsAgree == null) {
                break missingId;
            }
            id = R.id.terms_agreed_icon;
            LottieAnimationView termsAgreedIcon = ViewBindings.findChildViewById(rootView, id);
            if (termsAgreedIcon == null) {
                break missingId;
            }
            id = R.id.user_terms_layout;
            RelativeLayout userTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (userTermsLayout == null) {
                break missingId;
            }
            id = R.id.user_terms_message;
            RobotoRegularTextView userTermsMessage = ViewBindings.findChildViewById(rootView, id);
            if (userTermsMessage == null) {
                break missingId;
            }
            id = R.id.user_terms_title;
            RobotoMediumTextView userTermsTitle = ViewBindings.findChildViewById(rootView, id);
            if (userTermsTitle == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed, so every field of an instance made by
            // bind is non-null.
            return new CameraPermissionBinding((ViewGroup) rootView, allowCameraPermission, cameraPermissionGrantedIcon, cameraPermissionLayout, close, termsAgree, termsAgreedIcon, userTermsLayout, userTermsMessage, userTermsTitle);
        }
        // The resource name is resolved only on failure, so a successful bind does no resource
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
