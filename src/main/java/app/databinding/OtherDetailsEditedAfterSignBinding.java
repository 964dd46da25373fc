/*
 * Ties the inflated edited-after-sign warning layout to typed fields for its section, message and
 * edit action. An instance comes from bind, which finds the three children under the given root
 * and hands them, with the root, to the constructor. Any absent child stops bind with an exception
 * that names its id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_edited_after_sign.xml: the warning shown when a
 * signed transaction was edited afterwards, its message and an edit action.
 */
public final class OtherDetailsEditedAfterSignBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout warningSection;

    @NonNull
    public final TextView warningMessage;

    @NonNull
    public final TextView editAction;

    public OtherDetailsEditedAfterSignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout warningSection, @NonNull TextView warningMessage, @NonNull TextView editAction) {
        this.rootView = rootView;
        this.warningSection = warningSection;
        this.warningMessage = warningMessage;
        this.editAction = editAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsEditedAfterSignBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the early exit. Each lookup first stores its id in id, so a break
        // leaves id naming the child that was missing, and the code after the block turns that id
        // into the error.
        missingId: {
            id = R.id.warning_section;
            LinearLayout warningSection = ViewBindings.findChildViewById(rootView, id);
            if (warningSection == null) {
                break missingId;
            }
            id = R.id.warning_message;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }
            id = R.id.edit_action;
            TextView editAction = ViewBindings.findChildViewById(rootView, id);
            if (editAction == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other view type throws
            // ClassCastException here.
            return new OtherDetailsEditedAfterSignBinding((LinearLayout) rootView, warningSection, warningMessage, editAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
