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
 * View binding for res/layout/template_details_layout.xml.
 */
public final class TemplateDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView setTemplateName;

    @NonNull
    public final View setModule;

    public TemplateDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView setTemplateName, @NonNull View setModule) {
        this.rootView = rootView;
        this.setTemplateName = setTemplateName;
        this.setModule = setModule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.template_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TemplateDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.set_template_name;
            TextView setTemplateName = ViewBindings.findChildViewById(rootView, id);
            if (setTemplateName == null) {
                break missingId;
            }
            id = R.id.set_module;
            View setModule = ViewBindings.findChildViewById(rootView, id);
            if (setModule == null) {
                break missingId;
            }
            return new TemplateDetailsLayoutBinding((LinearLayout) rootView, setTemplateName, setModule);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
