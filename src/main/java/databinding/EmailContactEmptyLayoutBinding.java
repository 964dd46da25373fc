/*
 * Binds the empty-state section of the email contact screen: a text view and an image view under a
 * LinearLayout root. inflate creates the view tree and hands its root to bind, which requires
 * empty_text and then empty_image, throwing a NullPointerException that names the first one
 * missing. EmailContactBinding.bind calls this bind for its included empty_layout view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/email_contact_empty_layout.xml.
 */
public final class EmailContactEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView emptyImage;

    public EmailContactEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText, @NonNull ImageView emptyImage) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailContactEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailContactEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_contact_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EmailContactEmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_text;
            // empty_text is checked first, so when both children are absent the message names
            // empty_text only.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            // Both children were found by this point. The cast needs a LinearLayout root and
            // throws ClassCastException for any other root class.
            return new EmailContactEmptyLayoutBinding((LinearLayout) rootView, emptyText, emptyImage);
        }
        // This is reached only through a break. getResourceName turns the integer id into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
