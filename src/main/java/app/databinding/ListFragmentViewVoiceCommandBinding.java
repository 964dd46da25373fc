/*
 * Binds a LinearLayout-rooted layout with a single child typed as a plain View under the id
 * btn_try_now. The binding comes from inflate, whose result is handed straight to bind, or from
 * bind on an existing view. bind checks that the child exists, and a missing child ends in a
 * NullPointerException carrying its resource name.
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
 * View binding for res/layout/list_fragment_view_voice_command.xml.
 */
public final class ListFragmentViewVoiceCommandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View btnTryNow;

    public ListFragmentViewVoiceCommandBinding(@NonNull LinearLayout rootView, @NonNull View btnTryNow) {
        this.rootView = rootView;
        this.btnTryNow = btnTryNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFragmentViewVoiceCommandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFragmentViewVoiceCommandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag ensures the returned view is the layout root even when a parent is given
        // for its layout params.
        View root = inflater.inflate(R.layout.list_fragment_view_voice_command, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFragmentViewVoiceCommandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_try_now;
            View btnTryNow = ViewBindings.findChildViewById(rootView, id);
            if (btnTryNow == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ListFragmentViewVoiceCommandBinding((LinearLayout) rootView, btnTryNow);
        }
        // Only reachable by breaking out of the block, when btn_try_now had no match under
        // rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
