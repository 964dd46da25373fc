/*
 * Holds typed references to the filter bottom sheet's views: a close button, a title, a search
 * layout, a recycler of filter entries, and an empty state with an image and text. inflate builds
 * the tree from the layout and passes it to bind. bind looks up seven required children in a fixed
 * order and fails on the first one that is absent. The constructor then adds progressBar and
 * clearSearch by a plain findViewById on the root, so bind never checks those two.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout;

/**
 * View binding for res/layout/list_filter_bottom_sheet.xml.
 */
public final class ListFilterBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final InsetAwareLinearLayout emptyLayout;

    @NonNull
    public final ImageView emptyMessageImage;

    @NonNull
    public final RobotoRegularTextView emptyText;

    @NonNull
    public final InsetAwareRecyclerView filterRecyclerview;

    @NonNull
    public final ListFilterSearchLayout searchFilterLayout;

    @NonNull
    public final RobotoMediumTextView title;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View clearSearch;

    /**
     * Public, so a caller holding the views can build a binding itself. Even then, progressBar and
     * clearSearch are looked up here from rootView after the other fields are set.
     */
    public ListFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull InsetAwareLinearLayout emptyLayout, @NonNull ImageView emptyMessageImage, @NonNull RobotoRegularTextView emptyText, @NonNull InsetAwareRecyclerView filterRecyclerview, @NonNull ListFilterSearchLayout searchFilterLayout, @NonNull RobotoMediumTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.emptyLayout = emptyLayout;
        this.emptyMessageImage = emptyMessageImage;
        this.emptyText = emptyText;
        this.filterRecyclerview = filterRecyclerview;
        this.searchFilterLayout = searchFilterLayout;
        this.title = title;
        // findViewById searches the whole tree under rootView, so these views may sit at any
        // depth. It returns null when the id is absent.
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.clearSearch = rootView.findViewById(R.id.clear_search);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens below, so bind always
        // receives the new layout's own root.
        View root = inflater.inflate(R.layout.list_filter_bottom_sheet, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ListFilterBottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block is a shared failure exit: each null lookup breaks out to the single
        // throw below instead of repeating it seven times.
        missingId: {
            // The order of lookups decides which id is reported when several are missing. If both
            // close and title are absent, id is still R.id.close at the break, so close is named.
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.empty_layout;
            InsetAwareLinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.empty_message_image;
            ImageView emptyMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessageImage == null) {
                break missingId;
            }
            id = R.id.empty_text;
            RobotoRegularTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.filter_recyclerview;
            InsetAwareRecyclerView filterRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerview == null) {
                break missingId;
            }
            id = R.id.search_filter_layout;
            ListFilterSearchLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLayout == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new ListFilterBottomSheetBinding((LinearLayout) rootView, close, emptyLayout, emptyMessageImage, emptyText, filterRecyclerview, searchFilterLayout, title);
        }
        // For example, a layout missing the title view gives a message ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
