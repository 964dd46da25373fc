/*
 * Holds six required children of the zf_camera_view_manager layout: the camera_container frame, a
 * progress bar, gallery and capture image views, the attachment_count text and a done button.
 * Either inflate overload hands the inflated root to bind, which searches in that order and builds
 * the binding only when every child is found. The first absent id is named in the exception.
 * Fields are final, so the binding keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/zf_camera_view_manager.xml.
 */
public final class ZfCameraViewManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout cameraContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView galleryButton;

    @NonNull
    public final TextView attachmentCount;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final Button doneButton;

    public ZfCameraViewManagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cameraContainer, @NonNull ProgressBar progressBar, @NonNull ImageView galleryButton, @NonNull TextView attachmentCount, @NonNull ImageView captureButton, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.cameraContainer = cameraContainer;
        this.progressBar = progressBar;
        this.galleryButton = galleryButton;
        this.attachmentCount = attachmentCount;
        this.captureButton = captureButton;
        this.doneButton = doneButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZfCameraViewManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's own layout_ attributes have no
        // container to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZfCameraViewManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to build the root's layout params. Attaching happens through
        // addView, so bind always gets the inflated root, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.zf_camera_view_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ZfCameraViewManagerBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in turn. For example, if only capture_button and done_button are absent,
        // camera_container, progress_bar, gallery_button and attachment_count pass, capture_button
        // fails, and the message names capture_button alone.
        missingId: {
            id = R.id.camera_container;
            FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
            if (cameraContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.gallery_button;
            ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }
            id = R.id.attachment_count;
            TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
            if (attachmentCount == null) {
                break missingId;
            }
            id = R.id.capture_button;
            ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
            if (captureButton == null) {
                break missingId;
            }
            id = R.id.done_button;
            // The declared type is Button, so a done_button view of another class fails the
            // implicit cast with ClassCastException, not with the missing-id message.
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            return new ZfCameraViewManagerBinding((LinearLayout) rootView, cameraContainer, progressBar, galleryButton, attachmentCount, captureButton, doneButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
