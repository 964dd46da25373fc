/*
 * Binds a LinearLayout root to its one required TextView. It serves both as a standalone binding
 * and as the nested binding inside ListFragmentNotificationBannerBinding, whose bind calls this
 * bind on its content child. Only the three-argument inflate exists here. bind throws a
 * NullPointerException naming the id when the TextView is absent.
 */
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
 * View binding for res/layout/list_fragment_notification_content.xml: the notification banner's
 * content (its background and its message).
 */
public final class ListFragmentNotificationContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    public ListFragmentNotificationContentBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentNotificationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_fragment_notification_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentNotificationContentBinding bind(@NonNull View rootView) {
        // The lookup covers only descendants of rootView, so when called from the banner, the
        // TextView must sit under the content view.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root passed in must be a LinearLayout, or this cast throws a ClassCastException.
        return new ListFragmentNotificationContentBinding((LinearLayout) rootView, text);
    }
}
