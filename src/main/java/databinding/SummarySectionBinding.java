/*
 * Binds the summary_section layout: a linear root with a header, a section arrow, a content view,
 * an arrow icon and three image buttons. bind checks the four children that the constructor takes
 * as arguments, in the order header, section arrow, content, arrow icon, and throws a
 * NullPointerException naming the first absent one. The three buttons are found afterwards inside
 * the constructor by plain findViewById on the root, so bind's missing-id check does not cover
 * them. Both inflate overloads inflate the layout and finish through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/summary_section.xml.
 */
public final class SummarySectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View sectionHeader;

    @NonNull
    public final ImageView sectionArrow;

    @NonNull
    public final View summaryContent;

    @NonNull
    public final ImageView arrowIcon;

    /** The section's action buttons (the payment e-invoice section: toggle, stamps, copy id). */
    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView shareButton;

    /**
     * Unlike the other views, the button fields are filled here rather than passed in, so a
     * binding built directly with this constructor still searches rootView for them.
     */
    public SummarySectionBinding(@NonNull LinearLayout rootView, @NonNull View sectionHeader, @NonNull ImageView sectionArrow, @NonNull View summaryContent, @NonNull ImageView arrowIcon) {
        this.rootView = rootView;
        this.sectionHeader = sectionHeader;
        this.sectionArrow = sectionArrow;
        this.summaryContent = summaryContent;
        this.arrowIcon = arrowIcon;
        // findViewById searches rootView and its descendants and returns the first view with the
        // id, or null if none has it.
        this.editButton = rootView.findViewById(R.id.summary_edit_button);
        this.deleteButton = rootView.findViewById(R.id.summary_delete_button);
        this.shareButton = rootView.findViewById(R.id.summary_share_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummarySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and applies attachToParent by hand afterwards, so the returned root is
        // the layout's own root and not the parent; the parent still supplies the layout params,
        // and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.summary_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SummarySectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id; the
        // return inside the block is the only normal exit.
        missingId: {
            id = R.id.section_header;
            View sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            id = R.id.section_arrow;
            ImageView sectionArrow = ViewBindings.findChildViewById(rootView, id);
            if (sectionArrow == null) {
                break missingId;
            }
            id = R.id.summary_content;
            View summaryContent = ViewBindings.findChildViewById(rootView, id);
            if (summaryContent == null) {
                break missingId;
            }
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new SummarySectionBinding((LinearLayout) rootView, sectionHeader, sectionArrow, summaryContent, arrowIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
