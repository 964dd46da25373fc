/*
 * Binds a toolbar layout: bind requires seven children below the root and throws naming the first
 * one missing, while the constructor separately looks up an optional menu button. Other bindings
 * such as ThermalUSBFragmentBinding pass it their included toolbar view, so its required ids
 * become requirements of those layouts too.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/toolbar.xml.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout toolbarContainer;

    /** The toolbar's menu button (the details screen's task sync keys on it); null when the layout has none. */
    @Nullable
    public final View menuButton;

    /**
     * Unlike the other fields, menuButton is resolved here with findViewById, which also checks
     * the root itself; it is not among bind's checks, so its absence leaves the field null instead
     * of failing binding, and a direct constructor call still fills it.
     */
    public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull Button backButton, @NonNull ProgressBar progressBar, @NonNull TextView toolbarTitle, @NonNull TextView titleTextView, @NonNull LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.toolbarTitle = toolbarTitle;
        this.titleTextView = titleTextView;
        this.toolbarContainer = toolbarContainer;
        this.menuButton = rootView.findViewById(R.id.menu_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching happens only through addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id records which lookup is in progress so the code after the labeled block can name it.
        int id;
        missingId: {
            // title, toolbar_title and title_text_view are three separate required ids; a layout
            // providing only one title view fails at the first absent one.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Only reached after all seven lookups succeeded; the root must be a LinearLayout or
            // the cast throws.
            return new ToolbarBinding((LinearLayout) rootView, title, toolbar, backButton, progressBar, toolbarTitle, titleTextView, toolbarContainer);
        }
        // Example: a layout with title and toolbar but no back_button stops at the third check, so
        // the message names back_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
