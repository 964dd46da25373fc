/*
 * Binds the toolbar_layout layout: a linear root holding a toolbar, a title text, a title row and
 * an icon. The inflate overloads inflate the layout and pass its root to bind, which finds the
 * four children in that order and throws a NullPointerException naming the first absent id. Every
 * field is final and set once in the constructor, so a binding never changes which views it refers
 * to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/toolbar_layout.xml.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /** The title row, a picker where the title can be switched. */
    @NonNull
    public final LinearLayout titleSpinner;

    /** The title's drop-down icon. */
    @NonNull
    public final ImageView icon;

    /**
     * The assignment order here has no effect, since each final field is set exactly once from its
     * own argument.
     */
    public ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull LinearLayout titleSpinner, @NonNull ImageView icon) {
        this.icon = icon;
        this.titleSpinner = titleSpinner;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate keeps the layout root as the result; a true attachToParent then adds
        // it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The toolbar is checked first and the icon last, so a layout missing both is reported as
        // missing the toolbar.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.title_spinner;
            // findChildViewById is generic, so the cast to LinearLayout happens at this
            // assignment, and a view of another type with this id throws ClassCastException.
            LinearLayout titleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (titleSpinner == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Requires a LinearLayout root; any other root type throws ClassCastException.
            return new ToolbarLayoutBinding((LinearLayout) rootView, toolbar, toolbarTitle, titleSpinner, icon);
        }
        // id still holds the failed lookup's id, for example R.id.icon when only the icon is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
