/*
 * Wraps the receive section layout, which ReceiveDetailsBinding binds from its receive_section
 * include root. bind looks up the section's four children in a fixed order and stops at the first
 * one missing, naming its id in the thrown exception. The inflate overloads inflate the layout
 * first and then delegate to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/receive_details_receive_section.xml.
 */
public final class ReceiveDetailsReceiveSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final LinearLayout receiveListLayout;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View receiveListHeader;

    /**
     * Also a plain View; like the header, it only has to exist.
     */
    @NonNull
    public final View receiveListFooter;

    public ReceiveDetailsReceiveSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView selectAllText, @NonNull LinearLayout receiveListLayout, @NonNull View receiveListHeader, @NonNull View receiveListFooter) {
        this.rootView = rootView;
        this.selectAllText = selectAllText;
        this.receiveListLayout = receiveListLayout;
        this.receiveListHeader = receiveListHeader;
        this.receiveListFooter = receiveListFooter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiveDetailsReceiveSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiveDetailsReceiveSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added, keeping the parent's layout params. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.receive_details_receive_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReceiveDetailsReceiveSectionBinding bind(@NonNull View rootView) {
        // id tracks the latest lookup, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.select_all_text;
            // This select_all_text is searched for only under this section's root, separate from
            // the one in the select-all include.
            TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
                break missingId;
            }
            id = R.id.receive_list_layout;
            LinearLayout receiveListLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveListLayout == null) {
                break missingId;
            }
            id = R.id.receive_list_header;
            View receiveListHeader = ViewBindings.findChildViewById(rootView, id);
            if (receiveListHeader == null) {
                break missingId;
            }
            id = R.id.receive_list_footer;
            View receiveListFooter = ViewBindings.findChildViewById(rootView, id);
            if (receiveListFooter == null) {
                break missingId;
            }
            // Reached only when all four views exist; the root must be a LinearLayout for the
            // cast.
            return new ReceiveDetailsReceiveSectionBinding((LinearLayout) rootView, selectAllText, receiveListLayout, receiveListHeader, receiveListFooter);
        }
        // Names the first missing view in lookup order. For example, receive_list_header is
        // reported when the text and list layout are present but the header is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
