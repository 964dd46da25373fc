/*
 * Binds a section made of a content view and a drop-down arrow image under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind requires section_content and then
 * drop_down_arrow, and throws a NullPointerException naming the first one missing.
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
 * View binding for res/layout/expandable_section.xml.
 */
public final class ExpandableSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view class under section_content satisfies bind. Callers cast
     * it for anything more specific.
     */
    @NonNull
    public final View sectionContent;

    @NonNull
    public final ImageView dropDownArrow;

    public ExpandableSectionBinding(@NonNull LinearLayout rootView, @NonNull View sectionContent, @NonNull ImageView dropDownArrow) {
        this.rootView = rootView;
        this.sectionContent = sectionContent;
        this.dropDownArrow = dropDownArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expandable_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpandableSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.section_content;
            View sectionContent = ViewBindings.findChildViewById(rootView, id);
            if (sectionContent == null) {
                break missingId;
            }
            id = R.id.drop_down_arrow;
            // Reached only when section_content exists. If this id resolves to a view that is not
            // an ImageView, the assignment throws ClassCastException instead of the missing-view
            // report.
            ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow == null) {
                break missingId;
            }
            return new ExpandableSectionBinding((LinearLayout) rootView, sectionContent, dropDownArrow);
        }
        // id still holds the failing lookup, so a missing arrow reports drop_down_arrow, not
        // section_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
