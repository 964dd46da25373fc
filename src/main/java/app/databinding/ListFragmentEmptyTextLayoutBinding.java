/*
 * Binds a LinearLayout root to a nested LinearLayout, an ImageView and a TextView found beneath
 * it; all three are required. inflate builds the tree from its layout resource and defers to bind.
 * bind checks the three ids in declaration order and throws a NullPointerException naming the
 * first one that is absent, so a returned binding always has every field set.
 */
package app.databinding;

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
 * View binding for res/layout/list_fragment_empty_text_layout.xml.
 */
public final class ListFragmentEmptyTextLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout scrollContainer;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    public ListFragmentEmptyTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout scrollContainer, @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.scrollContainer = scrollContainer;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentEmptyTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the view is added
        // afterwards with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.list_fragment_empty_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentEmptyTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scroll_container;
            // findChildViewById skips the root itself, so this nested container has to be a
            // descendant; a root carrying the same id would not match.
            LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.empty_text;
            // This is the last lookup. When it fails, id still equals R.id.empty_text, so the
            // message names that id even though the image and container were found.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            return new ListFragmentEmptyTextLayoutBinding((LinearLayout) rootView, scrollContainer, emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
