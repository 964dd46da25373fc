/*
 * Binds the views of the dialog2 layout, a dialog with a title, a write-off date row, a reason
 * field, confirm and cancel actions and a loading area, to typed fields. A caller either inflates
 * the layout through inflate or hands an existing root to bind. bind checks that ten required
 * children exist before building the object. The constructor then resolves three more views from
 * the root on its own. The result is immutable once built, and getRoot returns the
 * ConstraintLayout that bind cast the view to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/dialog2.xml.
 */
public final class DialogBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RobotoRegularTextView cancelWriteOff;

    @NonNull
    public final InsetAwareLinearLayout containerLayout;

    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * A nested binding over the included title view, built by TitleLayoutBinding.bind only after
     * that view is found.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final RobotoRegularButton writeOffBtn;

    @NonNull
    public final ImageView writeOffDateImage;

    @NonNull
    public final RobotoRegularTextView writeOffDateView;

    @NonNull
    public final RobotoRegularEditText writeOffReasonEdittext;

    /**
     * Unlike the first ten fields, this field and the next two are resolved inside the
     * constructor, so bind's missing-id check does not cover them.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final DialogLoadingLayoutBottomsheetBinding loadingLayoutBottomsheet;

    @NonNull
    public final Button closeButton;

    /**
     * Takes the ten views bind has already checked and stores them, then searches rootView itself
     * for the other three.
     */
    public DialogBinding2(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView cancelWriteOff, @NonNull InsetAwareLinearLayout containerLayout, @NonNull LinearLayout fieldsContainer, @NonNull LinearLayout loadingLayout, @NonNull TitleLayoutBinding titleLayout, @NonNull RobotoRegularButton writeOffBtn, @NonNull ImageView writeOffDateImage, @NonNull RobotoRegularTextView writeOffDateView, @NonNull RobotoRegularEditText writeOffReasonEdittext) {
        this.rootView = rootView;
        this.cancelWriteOff = cancelWriteOff;
        this.containerLayout = containerLayout;
        this.fieldsContainer = fieldsContainer;
        this.loadingLayout = loadingLayout;
        this.titleLayout = titleLayout;
        this.writeOffBtn = writeOffBtn;
        this.writeOffDateImage = writeOffDateImage;
        this.writeOffDateView = writeOffDateView;
        this.writeOffReasonEdittext = writeOffReasonEdittext;
        // findViewById searches rootView and all its descendants and returns the first view with
        // this id.
        this.dateText = rootView.findViewById(R.id.date_text);
        // The found view goes straight into DialogLoadingLayoutBottomsheetBinding.bind, which
        // throws NullPointerException("rootView") when given null and casts a non-null view to
        // LinearLayout.
        this.loadingLayoutBottomsheet = DialogLoadingLayoutBottomsheetBinding.bind(rootView.findViewById(R.id.loading_layout_bottomsheet));
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root the parent's layout
        // params; attaching, if asked for, happens by hand on the next lines.
        View root = inflater.inflate(R.layout.dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DialogBinding2 bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so when a lookup fails the error path still
        // knows which one it was.
        int id;
        // Any break leaves this block and skips the return, falling through to the error lines
        // below; only a full run of lookups reaches the constructor.
        missingId: {
            id = R.id.cancel_write_off;
            RobotoRegularTextView cancelWriteOff = ViewBindings.findChildViewById(rootView, id);
            if (cancelWriteOff == null) {
                break missingId;
            }
            id = R.id.container;
            InsetAwareLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.fields_container;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // Built here, before the remaining ids are checked, so this nested bind runs even if a
            // later id turns out to be missing.
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            id = R.id.write_off_btn;
            RobotoRegularButton writeOffBtn = ViewBindings.findChildViewById(rootView, id);
            if (writeOffBtn == null) {
                break missingId;
            }
            id = R.id.write_off_date_image;
            ImageView writeOffDateImage = ViewBindings.findChildViewById(rootView, id);
            if (writeOffDateImage == null) {
                break missingId;
            }
            id = R.id.write_off_date_view;
            RobotoRegularTextView writeOffDateView = ViewBindings.findChildViewById(rootView, id);
            if (writeOffDateView == null) {
                break missingId;
            }
            id = R.id.write_off_reason_edittext;
            RobotoRegularEditText writeOffReasonEdittext = ViewBindings.findChildViewById(rootView, id);
            if (writeOffReasonEdittext == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other view type makes this cast throw
            // ClassCastException.
            return new DialogBinding2((ConstraintLayout) rootView, cancelWriteOff, containerLayout, fieldsContainer, loadingLayout, titleLayout, writeOffBtn, writeOffDateImage, writeOffDateView, writeOffReasonEdittext);
        }
        // getResourceName gives the full "package:type/entry" name; a missing write_off_btn, for
        // example, yields a message ending in ":id/write_off_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
