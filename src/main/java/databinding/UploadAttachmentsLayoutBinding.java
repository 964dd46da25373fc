/*
 * Wraps the upload attachments layout. inflate builds the views and passes the root to bind, which
 * looks up the attachment header by id and keeps it with the root. If the header is absent, bind
 * throws a NullPointerException instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/upload_attachments_layout.xml.
 */
public final class UploadAttachmentsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView attachmentHeader;

    /**
     * Takes views as given. Only bind checks that they exist.
     */
    public UploadAttachmentsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView attachmentHeader) {
        this.rootView = rootView;
        this.attachmentHeader = attachmentHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadAttachmentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadAttachmentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflater only borrows the parent's layout parameters. Adding
        // is done just below when asked.
        View root = inflater.inflate(R.layout.upload_attachments_layout, parent, false);
        // Requesting attachment with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static UploadAttachmentsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves the block with id still set, so the code after it names the missing
        // view.
        missingId: {
            id = R.id.attachment_header;
            RobotoMediumTextView attachmentHeader = ViewBindings.findChildViewById(rootView, id);
            if (attachmentHeader == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new UploadAttachmentsLayoutBinding((LinearLayout) rootView, attachmentHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
