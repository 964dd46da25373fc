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
 * View binding for res/layout/whats_app_status.xml.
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

    @NonNull
    public final ProgressBarBinding progressBinding;

    @NonNull
    public final TitleLayoutBinding titleBinding;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final ProgressBarBinding progressBar;

    public WhatsAppStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactListContainer, @NonNull LinearLayout contactListContainerLayout, @NonNull RobotoRegularTextView noRecordTextView, @NonNull ProgressBarBinding progressBinding, @NonNull TitleLayoutBinding titleBinding) {
        this.rootView = rootView;
        this.contactListContainer = contactListContainer;
        this.contactListContainerLayout = contactListContainerLayout;
        this.noRecordTextView = noRecordTextView;
        this.progressBinding = progressBinding;
        this.titleBinding = titleBinding;
        this.titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.title_layout));
        this.progressBar = ProgressBarBinding.bind(rootView.findViewById(R.id.progress_bar));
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
        View root = inflater.inflate(R.layout.whats_app_status, parent, false);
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
            id = R.id.progress_binding;
            View progressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (progressBindingView == null) {
                break missingId;
            }
            ProgressBarBinding progressBinding = ProgressBarBinding.bind(progressBindingView);
            id = R.id.title_binding;
            View titleBindingView = ViewBindings.findChildViewById(rootView, id);
            if (titleBindingView == null) {
                break missingId;
            }
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleBindingView);
            return new WhatsAppStatusBinding((LinearLayout) rootView, contactListContainer, contactListContainerLayout, noRecordTextView, progressBinding, titleBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
