/*
 * Holds the views of one attachment entry: its name, icons, action buttons, error text, progress
 * bar and portal display checkbox. bind looks up ten required children in a fixed order and stops
 * at the first one it cannot find. headerTitle and btnVoidImage are not part of that check; the
 * constructor looks them up separately, so they may be null. Both inflate overloads end in bind,
 * and bind ends in the public constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/attachment.xml.
 */
public final class AttachmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout attachmentViewLayout;

    @NonNull
    public final TextView docName;

    @NonNull
    public final LinearLayout documentLayoutView;

    @NonNull
    public final AppCompatButton downloadButton;

    @NonNull
    public final TextView errorInfoView;

    @NonNull
    public final ImageView fileTypeIconView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CheckBox portalDisplayCheckbox;

    /** The title of the attachments section (res/layout/attachment.xml has it; null in a root without it). */
    public final TextView headerTitle;

    /** The section's void image action (res/layout/attachment.xml has it; null in a root without it). */
    public final ImageView btnVoidImage;

    @NonNull
    public final AppCompatButton previewButton;

    @NonNull
    public final ProgressBar progressBarView;

    /**
     * Public, so callers that already hold the views can build the binding without the checks in
     * bind. The two optional views are still resolved from rootView here.
     */
    public AttachmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout attachmentViewLayout, @NonNull TextView docName, @NonNull LinearLayout documentLayoutView, @NonNull AppCompatButton downloadButton, @NonNull TextView errorInfoView, @NonNull ImageView fileTypeIconView, @NonNull ImageView imageView, @NonNull CheckBox portalDisplayCheckbox, @NonNull AppCompatButton previewButton, @NonNull ProgressBar progressBarView) {
        this.rootView = rootView;
        // These come from a plain findViewById on the root, so a missing view leaves the field
        // null instead of failing bind. Callers must null-check headerTitle and btnVoidImage
        // before use.
        this.headerTitle = rootView.findViewById(R.id.header_title);
        this.btnVoidImage = rootView.findViewById(R.id.btn_void_image);
        this.attachmentViewLayout = attachmentViewLayout;
        this.docName = docName;
        this.documentLayoutView = documentLayoutView;
        this.downloadButton = downloadButton;
        this.errorInfoView = errorInfoView;
        this.fileTypeIconView = fileTypeIconView;
        this.imageView = imageView;
        this.portalDisplayCheckbox = portalDisplayCheckbox;
        this.previewButton = previewButton;
        this.progressBarView = progressBarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the attachment root itself; attaching, when
        // asked for, happens just below.
        View root = inflater.inflate(R.layout.attachment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AttachmentBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks decides which id is reported when several views are missing.
        // attachment_view_layout is tried first and progressBar last, so progressBar is named only
        // when all the others were found.
        missingId: {
            id = R.id.attachment_view_layout;
            RelativeLayout attachmentViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentViewLayout == null) {
                break missingId;
            }
            id = R.id.doc_name;
            TextView docName = ViewBindings.findChildViewById(rootView, id);
            if (docName == null) {
                break missingId;
            }
            id = R.id.document_layout;
            LinearLayout documentLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (documentLayoutView == null) {
                break missingId;
            }
            id = R.id.download_button;
            AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.error_info;
            TextView errorInfoView = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoView == null) {
                break missingId;
            }
            id = R.id.file_type_icon;
            ImageView fileTypeIconView = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeIconView == null) {
                break missingId;
            }
            // The image id is plain "image", distinct from file_type_icon, which is looked up just
            // before it.
            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.portal_display_checkbox;
            CheckBox portalDisplayCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (portalDisplayCheckbox == null) {
                break missingId;
            }
            id = R.id.preview_button;
            AppCompatButton previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }
            // This resource id is written progressBar in camel case, unlike the snake_case ids
            // above it.
            id = R.id.progressBar;
            ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a LinearLayout, otherwise
            // ClassCastException is thrown after every lookup has already succeeded.
            return new AttachmentBinding((LinearLayout) rootView, attachmentViewLayout, docName, documentLayoutView, downloadButton, errorInfoView, fileTypeIconView, imageView, portalDisplayCheckbox, previewButton, progressBarView);
        }
        // getResourceName converts the id into a package:type/name string. It throws
        // Resources.NotFoundException if the id is unknown to the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
