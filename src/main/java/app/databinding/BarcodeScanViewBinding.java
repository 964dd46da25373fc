/*
 * Binds the camera scanning screen: a RelativeLayout root with a camera preview, a graphic overlay
 * drawn over it, a close icon, a more icon, a message text and a user info row. bind resolves
 * seven required children by id in a fixed order and only then constructs the binding, throwing a
 * NullPointerException that names the first missing id. Two further views, hint_view and
 * view_finder, are not required by bind; the constructor finds them with findViewById from the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.common.barcodeScan.CameraGraphicOverlay;

/**
 * View binding for res/layout/barcode_scan_view.xml.
 */
public final class BarcodeScanViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Resolved by id as its own custom type, so the layout's view with id camera_graphic_overlay
     * must be of this class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CameraGraphicOverlay cameraGraphicOverlay;

    @NonNull
    public final AppCompatImageView closeBarcodeScanner;

    @NonNull
    public final RobotoRegularTextView message;

    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * Filled from preview_view by bind; viewFinder below is a second PreviewView field, filled
     * separately from view_finder by the constructor.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final RobotoRegularTextView userInfo;

    @NonNull
    public final LinearLayout userInfoLayout;

    @NonNull
    public final View hintView;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * Every parameter except the root comes from bind's checked lookups; hintView and viewFinder
     * are instead found here by findViewById over the root's whole subtree.
     */
    public BarcodeScanViewBinding(@NonNull RelativeLayout rootView, @NonNull CameraGraphicOverlay cameraGraphicOverlay, @NonNull AppCompatImageView closeBarcodeScanner, @NonNull RobotoRegularTextView message, @NonNull AppCompatImageView moreIcon, @NonNull PreviewView previewView, @NonNull RobotoRegularTextView userInfo, @NonNull LinearLayout userInfoLayout) {
        this.rootView = rootView;
        this.cameraGraphicOverlay = cameraGraphicOverlay;
        this.closeBarcodeScanner = closeBarcodeScanner;
        this.message = message;
        this.moreIcon = moreIcon;
        this.previewView = previewView;
        this.userInfo = userInfo;
        this.userInfoLayout = userInfoLayout;
        this.hintView = rootView.findViewById(R.id.hint_view);
        this.viewFinder = rootView.findViewById(R.id.view_finder);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScanViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScanViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by addView below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.barcode_scan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BarcodeScanViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out on null, so the code after the block
        // reports the view that failed. The order runs from camera_graphic_overlay to
        // user_info_layout, so with message and user_info both absent, message is named.
        missingId: {
            id = R.id.camera_graphic_overlay;
            CameraGraphicOverlay cameraGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cameraGraphicOverlay == null) {
                break missingId;
            }
            id = R.id.close_barcode_scanner;
            AppCompatImageView closeBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (closeBarcodeScanner == null) {
                break missingId;
            }
            id = R.id.message;
            RobotoRegularTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.more_icon;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = R.id.preview_view;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.user_info;
            RobotoRegularTextView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }
            id = R.id.user_info_layout;
            LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }
            return new BarcodeScanViewBinding((RelativeLayout) rootView, cameraGraphicOverlay, closeBarcodeScanner, message, moreIcon, previewView, userInfo, userInfoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
