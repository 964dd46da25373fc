/*
 * Binds a LinearLayout root whose child with id content is itself wrapped in a
 * ListFragmentNotificationContentBinding, so the nested TextView is reachable as content.text.
 * bind first finds that child view, then delegates to the nested bind, and only then builds the
 * outer binding. A failure at either level ends in a NullPointerException naming the missing id.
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
 * View binding for res/layout/list_fragment_notification_banner.xml.
 */
public final class ListFragmentNotificationBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a raw view, created by
     * ListFragmentNotificationContentBinding.bind on the content child.
     */
    @NonNull
    public final ListFragmentNotificationContentBinding content;

    public ListFragmentNotificationBannerBinding(@NonNull LinearLayout rootView, @NonNull ListFragmentNotificationContentBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentNotificationBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_fragment_notification_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentNotificationBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            // Only this outer lookup jumps to the error path below.
            if (contentView == null) {
                break missingId;
            }
            // The nested bind can throw on its own if the content view lacks its text child. In
            // that case the error names R.id.text, not R.id.content.
            ListFragmentNotificationContentBinding content = ListFragmentNotificationContentBinding.bind(contentView);
            return new ListFragmentNotificationBannerBinding((LinearLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
