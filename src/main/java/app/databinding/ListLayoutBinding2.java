/*
 * Binds a list screen's views for view binding: header and footer layouts, two RecyclerViews, a
 * scroll view, an included toolbar layout, a progress bar, an overlay with a message text and a
 * bottom layout. inflate builds the view tree from list_layout2 and hands it to bind. bind looks
 * up each child by id, wraps the included layout in its own binding and builds the holder. getRoot
 * returns the InsetAwareLinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class ListLayoutBinding2 implements ViewBinding {

    @NonNull
    public final InsetAwareLinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView secondaryList;

    /**
     * Bound through DetailsToolbarBinding.bind on the included view, so that layout's children are
     * reached through this nested object.
     */
    @NonNull
    public final DetailsToolbarBinding emptyStateInclude;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RobotoRegularTextView messageText;

    @NonNull
    public final LinearLayout bottomLayout;

    public ListLayoutBinding2(@NonNull InsetAwareLinearLayout rootLayout,
                              @NonNull LinearLayout header,
                              @NonNull RecyclerView primaryList,
                              @NonNull InsetAwareScrollView scrollView,
                              @NonNull LinearLayout footer,
                              @NonNull RecyclerView secondaryList,
                              @NonNull DetailsToolbarBinding include,
                              @NonNull ProgressBar loadingBar,
                              @NonNull RelativeLayout overlay,
                              @NonNull RobotoRegularTextView message,
                              @NonNull LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = header;
        this.itemsList = primaryList;
        this.scrollView = scrollView;
        this.footerLayout = footer;
        this.secondaryList = secondaryList;
        this.emptyStateInclude = include;
        this.loadingBar = loadingBar;
        this.overlayLayout = overlay;
        this.messageText = message;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static ListLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot set to false lets the parent build the root's
        // layout params, while attachment is left to the explicit addView below. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.list_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListLayoutBinding2 bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup failed. Lookups run in field order, so if both scroll_view and loading_bar
        // were absent, the message would name scroll_view.
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.items_list;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.empty_state_include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The included layout is bound as soon as it is found, before the later lookups. If a
            // later view turns out missing, the exception is thrown and this nested binding is
            // simply dropped.
            DetailsToolbarBinding includeBinding = DetailsToolbarBinding.bind(include);
            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.overlay_layout;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.message_text;
            RobotoRegularTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // The cast requires the layout's root to be an InsetAwareLinearLayout. Any other root
            // type throws ClassCastException here, even when every child was found.
            return new ListLayoutBinding2((InsetAwareLinearLayout) rootView, header, primaryList, scrollView, footer,
                    secondaryList, includeBinding, loadingBar, overlay, message, bottomLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
