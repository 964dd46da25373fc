/*
 * Groups a LinearLayout root with two plain containers and three nested bindings for included
 * layouts: a header, an empty-state progress view and a toolbar. Screens reach the included views
 * through those child bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContactListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final CurrentPlanBinding header;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ProgressBarBinding emptyState;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout root;

    /**
     * The order is root, header, empty state, list container, footer, toolbar. List container and
     * footer are both LinearLayout, so only their positions tell them apart.
     */
    public ContactListBinding(@NonNull LinearLayout linearLayout, @NonNull CurrentPlanBinding _header, @NonNull ProgressBarBinding _emptyState, @NonNull LinearLayout _listContainer, @NonNull LinearLayout _footer, @NonNull ToolbarBinding _toolbar) {
        this.root = linearLayout;
        this.listContainer = _listContainer;
        this.header = _header;
        this.footer = _footer;
        this.emptyState = _emptyState;
        this.toolbar = _toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
