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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/contact_list_selection.xml.
 */
public final class ContactListSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TitleLayoutBinding bind;

    @NonNull
    public final View robotoRegularTextView;

    @NonNull
    public final RobotoRegularTextView robotoRegularTextView2;

    @NonNull
    public final RobotoRegularTextView robotoRegularTextView3;

    @NonNull
    public final TextView whatsappShareLinkTv;

    @NonNull
    public final TextView whatsappSharePdfTv;

    @NonNull
    public final LinearLayout shareTypeLayout;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final LinearLayout contactListContainer;

    @NonNull
    public final TextView verifyNumber;

    public ContactListSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3, @NonNull TitleLayoutBinding bind, @NonNull View robotoRegularTextView, @NonNull RobotoRegularTextView robotoRegularTextView2, @NonNull RobotoRegularTextView robotoRegularTextView3) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.linearLayout3 = linearLayout3;
        this.bind = bind;
        this.robotoRegularTextView = robotoRegularTextView;
        this.robotoRegularTextView2 = robotoRegularTextView2;
        this.robotoRegularTextView3 = robotoRegularTextView3;
        this.whatsappShareLinkTv = rootView.findViewById(R.id.whatsapp_share_link_tv);
        this.whatsappSharePdfTv = rootView.findViewById(R.id.whatsapp_share_pdf_tv);
        this.shareTypeLayout = rootView.findViewById(R.id.share_type_layout);
        this.titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.title_layout));
        this.contactListContainer = rootView.findViewById(R.id.contact_list_container);
        this.verifyNumber = rootView.findViewById(R.id.verify_number);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_list_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactListSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_list_container_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.title_layout;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.verify_number;
            View bindView = ViewBindings.findChildViewById(rootView, id);
            if (bindView == null) {
                break missingId;
            }
            TitleLayoutBinding bind = TitleLayoutBinding.bind(bindView);
            id = R.id.whatsapp_share_link_tv;
            View robotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
            if (robotoRegularTextView == null) {
                break missingId;
            }
            id = R.id.whatsapp_share_pdf_tv;
            RobotoRegularTextView robotoRegularTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (robotoRegularTextView2 == null) {
                break missingId;
            }
            id = R.id.whatsapp_share_pdf_tv;
            RobotoRegularTextView robotoRegularTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (robotoRegularTextView3 == null) {
                break missingId;
            }
            return new ContactListSelectionBinding((LinearLayout) rootView, linearLayout, linearLayout3, bind, robotoRegularTextView, robotoRegularTextView2, robotoRegularTextView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
