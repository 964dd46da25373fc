/*
 * Binds the bottom-sheet layout: a LinearLayout root holding two contact list containers, a
 * no-record text view and two included layouts. bind resolves each child in turn. For the included
 * progress bar and title layout, it passes the found view to that layout's own bind and stores the
 * nested binding rather than the view. A missing child at this level ends in one
 * NullPointerException naming its resource id.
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
import app.databinding.ProgressBarBinding;
import app.databinding.TitleLayoutBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/whatsapp_business_share_details_bottomsheet.xml.
 */
public final class WhatsAppStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contactListContainer;

    @NonNull
    public final LinearLayout contactListContainerLayout;

    @NonNull
    public final RobotoRegularTextView noRecordTextView;

    /**
     * The progress bar and the title layout fields are nested bindings, so the views inside each
     * included layout are reached through that binding's own fields.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    public WhatsAppStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactListContainer, @NonNull LinearLayout contactListContainerLayout, @NonNull RobotoRegularTextView noRecordTextView, @NonNull ProgressBarBinding progressBar, @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.contactListContainer = contactListContainer;
        this.contactListContainerLayout = contactListContainerLayout;
        this.noRecordTextView = noRecordTextView;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatsAppStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsAppStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout parameters; the root is attached solely by
        // addView, which requires a parent when attachToParent is true.
        View root = inflater.inflate(R.layout.whatsapp_business_share_details_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WhatsAppStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of lookups decides which id is reported when more than one child is
            // missing. contact_list_container is checked first.
            id = R.id.contact_list_container;
            LinearLayout contactListContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactListContainer == null) {
                break missingId;
            }
            id = R.id.contact_list_container_layout;
            LinearLayout contactListContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactListContainerLayout == null) {
                break missingId;
            }
            id = R.id.no_record_text_view;
            RobotoRegularTextView noRecordTextView = ViewBindings.findChildViewById(rootView, id);
            if (noRecordTextView == null) {
                break missingId;
            }
            id = R.id.progressbar;
            // An included layout is found by the id on its include tag. It is typed as View
            // because only the nested binding knows its root type.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            // This nested bind runs before title_layout is looked up. A failure inside the
            // included progress bar therefore surfaces before title_layout is even checked, and it
            // surfaces through that binding's own handling.
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new WhatsAppStatusBinding((LinearLayout) rootView, contactListContainer, contactListContainerLayout, noRecordTextView, progressBar, titleLayout);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
