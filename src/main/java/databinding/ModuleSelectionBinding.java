/*
 * Binds the module selection layout: a RelativeLayout root holding a FlexboxLayout of modules, an
 * organisation logo and name, and a settings icon. Both inflate overloads end in bind. bind checks
 * the four ids in a fixed order and builds the instance only when every one is found. The first id
 * not found stops the search and is named in a NullPointerException, so later ids are never
 * checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/module_selection.xml.
 */
public final class ModuleSelectionBinding implements ViewBinding {
    /**
     * The root from bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The Flexbox container that wraps its children onto new lines as space runs out.
     */
    @NonNull
    public final FlexboxLayout modules;

    @NonNull
    public final AppCompatImageView orgLogo;

    @NonNull
    public final RobotoMediumTextView orgName;

    @NonNull
    public final AppCompatImageView settings;

    /**
     * Only bind calls this in the shown code; it copies the references without checks.
     */
    public ModuleSelectionBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout modules, @NonNull AppCompatImageView orgLogo, @NonNull RobotoMediumTextView orgName, @NonNull AppCompatImageView settings) {
        this.rootView = rootView;
        this.modules = modules;
        this.orgLogo = orgLogo;
        this.orgName = orgName;
        this.settings = settings;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params; attaching is a separate step, so
        // bind gets this layout's root and not the parent.
        View root = inflater.inflate(R.layout.module_selection, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ModuleSelectionBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the missing view.
        int id;
        missingId: {
            id = R.id.modules;
            FlexboxLayout modules = ViewBindings.findChildViewById(rootView, id);
            if (modules == null) {
                break missingId;
            }
            id = R.id.org_logo;
            AppCompatImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
            if (orgLogo == null) {
                break missingId;
            }
            id = R.id.org_name;
            // The lookup returns a type inferred from the target, so a view with this id of
            // another class fails with ClassCastException at this assignment.
            RobotoMediumTextView orgName = ViewBindings.findChildViewById(rootView, id);
            if (orgName == null) {
                break missingId;
            }
            id = R.id.settings;
            AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or the cast throws.
            return new ModuleSelectionBinding((RelativeLayout) rootView, modules, orgLogo, orgName, settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
