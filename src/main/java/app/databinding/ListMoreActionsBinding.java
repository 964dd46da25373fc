/*
 * Wraps a more-actions panel for list screens whose root LinearLayout holds fifteen required
 * children: a ConstraintLayout body, image buttons and an image view, two LinearLayout groups, a
 * ProgressBar and several RobotoRegularTextView entries. Callers inflate the layout or pass an
 * existing root to bind. bind resolves the children one after another in a fixed order and
 * constructs the binding only when every lookup succeeds. The first absent child stops the search
 * and is reported by name in a NullPointerException, so later children are never looked up in that
 * case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/list_more_actions.xml.
 */
public final class ListMoreActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * Looked up under the id classic_view_image.
     */
    @NonNull
    public final AppCompatImageButton classicViewImage;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Resolved from the id compac_view_image, which differs in spelling from the field name.
     */
    @NonNull
    public final AppCompatImageButton compactViewImage;

    /**
     * compactView and compactViewImage are separate children with their own ids.
     */
    @NonNull
    public final RobotoRegularTextView compactView;

    @NonNull
    public final LinearLayout compactViewLayout;

    @NonNull
    public final RobotoRegularTextView fetchBillsFromEtims;

    @NonNull
    public final RobotoRegularTextView filterSelected;

    @NonNull
    public final RobotoRegularTextView listColumnCustomization;

    /**
     * Holds text for a count; the binding only stores the reference and never sets a value.
     */
    @NonNull
    public final RobotoRegularTextView listCountValue;

    @NonNull
    public final RobotoRegularTextView manageCustomFields;

    @NonNull
    public final RobotoRegularTextView normalView;

    @NonNull
    public final LinearLayout normalViewLayout;

    /**
     * A required child, so a layout variant without total_progress_bar cannot be bound.
     */
    @NonNull
    public final ProgressBar totalProgressBar;

    @NonNull
    public final RobotoRegularTextView uploadDocumentBtn;

    /**
     * The arguments follow the same order as the lookups in bind; the fields are final, so these
     * references cannot change after construction.
     */
    public ListMoreActionsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatImageButton classicViewImage, @NonNull AppCompatImageView close, @NonNull AppCompatImageButton compactViewImage, @NonNull RobotoRegularTextView compactView, @NonNull LinearLayout compactViewLayout, @NonNull RobotoRegularTextView fetchBillsFromEtims, @NonNull RobotoRegularTextView filterSelected, @NonNull RobotoRegularTextView listColumnCustomization, @NonNull RobotoRegularTextView listCountValue, @NonNull RobotoRegularTextView manageCustomFields, @NonNull RobotoRegularTextView normalView, @NonNull LinearLayout normalViewLayout, @NonNull ProgressBar totalProgressBar, @NonNull RobotoRegularTextView uploadDocumentBtn) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.classicViewImage = classicViewImage;
        this.close = close;
        this.compactViewImage = compactViewImage;
        this.compactView = compactView;
        this.compactViewLayout = compactViewLayout;
        this.fetchBillsFromEtims = fetchBillsFromEtims;
        this.filterSelected = filterSelected;
        this.listColumnCustomization = listColumnCustomization;
        this.listCountValue = listCountValue;
        this.manageCustomFields = manageCustomFields;
        this.normalView = normalView;
        this.normalViewLayout = normalViewLayout;
        this.totalProgressBar = totalProgressBar;
        this.uploadDocumentBtn = uploadDocumentBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListMoreActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return this layout's root, which bind
        // needs; the optional attach is done by hand just after.
        View root = inflater.inflate(R.layout.list_more_actions, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListMoreActionsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the child that was not found.
        int id;
        missingId: {
            // Lookups go in a fixed order. For example, if both body_layout and close were absent,
            // the message names body_layout, because the break happens before close is looked up.
            id = R.id.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.classic_view_image;
            AppCompatImageButton classicViewImage = ViewBindings.findChildViewById(rootView, id);
            if (classicViewImage == null) {
                break missingId;
            }
            // The id close belongs to this layout's R class; another layout can use the same name
            // for a different view.
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // The id spelling differs from the field's; renaming either one alone breaks this
            // lookup.
            id = R.id.compac_view_image;
            AppCompatImageButton compactViewImage = ViewBindings.findChildViewById(rootView, id);
            if (compactViewImage == null) {
                break missingId;
            }
            id = R.id.compact_view;
            RobotoRegularTextView compactView = ViewBindings.findChildViewById(rootView, id);
            if (compactView == null) {
                break missingId;
            }
            id = R.id.compact_view_layout;
            LinearLayout compactViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (compactViewLayout == null) {
                break missingId;
            }
            id = R.id.fetch_bills_from_etims;
            RobotoRegularTextView fetchBillsFromEtims = ViewBindings.findChildViewById(rootView, id);
            if (fetchBillsFromEtims == null) {
                break missingId;
            }
            id = R.id.filter_selected;
            RobotoRegularTextView filterSelected = ViewBindings.findChildViewById(rootView, id);
            if (filterSelected == null) {
                break missingId;
            }
            id = R.id.list_column_customization;
            RobotoRegularTextView listColumnCustomization = ViewBindings.findChildViewById(rootView, id);
            if (listColumnCustomization == null) {
                break missingId;
            }
            id = R.id.list_count_value;
            RobotoRegularTextView listCountValue = ViewBindings.findChildViewById(rootView, id);
            if (listCountValue == null) {
                break missingId;
            }
            id = R.id.manage_custom_fields;
            RobotoRegularTextView manageCustomFields = ViewBindings.findChildViewById(rootView, id);
            if (manageCustomFields == null) {
                break missingId;
            }
            id = R.id.normal_view;
            RobotoRegularTextView normalView = ViewBindings.findChildViewById(rootView, id);
            if (normalView == null) {
                break missingId;
            }
            id = R.id.normal_view_layout;
            LinearLayout normalViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalViewLayout == null) {
                break missingId;
            }
            id = R.id.total_progress_bar;
            ProgressBar totalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (totalProgressBar == null) {
                break missingId;
            }
            // Last of fifteen checks; passing it means every required child exists.
            id = R.id.upload_document_btn;
            RobotoRegularTextView uploadDocumentBtn = ViewBindings.findChildViewById(rootView, id);
            if (uploadDocumentBtn == null) {
                break missingId;
            }
            // Constructed only here, after all fifteen lookups return non-null; a root that is not
            // a LinearLayout fails the cast.
            return new ListMoreActionsBinding((LinearLayout) rootView, bodyLayout, classicViewImage, close, compactViewImage, compactView, compactViewLayout, fetchBillsFromEtims, filterSelected, listColumnCustomization, listCountValue, manageCustomFields, normalView, normalViewLayout, totalProgressBar, uploadDocumentBtn);
        }
        // Turns the numeric id into its full resource name, so the message identifies which child
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
