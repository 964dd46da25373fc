/*
 * Holds a banner layout whose root LinearLayout contains a nested LinearLayout with the id
 * banner_layout. Both inflate overloads end in bind, which finds that inner layout below the root
 * and wraps both views. If it cannot be found, bind throws with the resource name in the message.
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

/**
 * View binding for res/layout/list_fragment_voice_command_banner.xml.
 */
public final class ListFragmentVoiceCommandBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is a separate view found below the root, not the root itself, even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout bannerLayout;

    public ListFragmentVoiceCommandBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerLayout) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentVoiceCommandBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent: the view is detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentVoiceCommandBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater's return value is this layout's root, which
        // bind expects.
        View root = inflater.inflate(R.layout.list_fragment_voice_command_banner, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentVoiceCommandBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_layout;
            // The result is null when no child carries banner_layout, which sends control to the
            // throw below.
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            // The root cast succeeds only if the layout's top element is a LinearLayout.
            return new ListFragmentVoiceCommandBannerBinding((LinearLayout) rootView, bannerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
