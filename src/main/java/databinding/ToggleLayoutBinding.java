/*
 * Binds the toggle_layout layout: a linear root plus a toggle row and a checkbox. bind only
 * rejects a null root and casts it, and the constructor itself finds the two children with
 * findViewById, so this binding never raises a missing-id error.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/toggle_layout.xml.
 */
public final class ToggleLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The clickable toggle row. */
    @Nullable
    public final LinearLayout toggleLayout;

    @NonNull
    public final CheckBox toggleCheckbox;

    /**
     * findViewById returns null when no view under rootView has the id; toggleLayout is declared
     * nullable to allow for that.
     */
    public ToggleLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toggleLayout = rootView.findViewById(R.id.toggle_layout);
        this.toggleCheckbox = rootView.findViewById(R.id.toggle_checkbox);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches by hand when requested, which needs a non-null parent;
        // the binding wraps the layout root either way.
        View root = inflater.inflate(R.layout.toggle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ToggleLayoutBinding bind(@NonNull View rootView) {
        // The explicit null check gives the message rootView before the cast or the constructor's
        // lookups run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A non-null root that is not a LinearLayout throws ClassCastException.
        return new ToggleLayoutBinding((LinearLayout) rootView);
    }
}
