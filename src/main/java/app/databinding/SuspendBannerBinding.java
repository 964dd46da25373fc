/*
 * Binds the suspend banner layout, a LinearLayout root with one required text view stored as
 * lineItemSave. Both inflate overloads end in bind, so a binding is built only after that child
 * has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/suspend_banner.xml.
 */
public final class SuspendBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView lineItemSave;

    public SuspendBannerBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView lineItemSave) {
        this.rootView = rootView;
        this.lineItemSave = lineItemSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SuspendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuspendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The root is added to it just when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.suspend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SuspendBannerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return, so the code after it runs only when
        // line_item_save was not found and id still names it.
        missingId: {
            id = R.id.line_item_save;
            RobotoRegularTextView lineItemSave = ViewBindings.findChildViewById(rootView, id);
            if (lineItemSave == null) {
                break missingId;
            }
            return new SuspendBannerBinding((LinearLayout) rootView, lineItemSave);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
