/*
 * Holds a search list layout: a LinearLayout root, an editable search input, an icon, a count
 * text, an inset-aware RecyclerView, a filter container and the nested ProgressBarBinding of an
 * included loader. Here loadingView is final and passed in, unlike the optional one in
 * DetailsLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final RobotoRegularTextView countText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final InsetAwareRecyclerView itemList;

    @NonNull
    public final ProgressBarBinding loadingView;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RobotoRegularEditText searchInput;

    /**
     * Arguments arrive as root, icon, count, list, loader, search input, filter container. Of the
     * two LinearLayouts, the root comes first and the filter container last.
     */
    public SearchListBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RobotoRegularTextView robotoRegularTextView, @NonNull InsetAwareRecyclerView insetAwareRecyclerView, @NonNull ProgressBarBinding progressBarBinding, @NonNull RobotoRegularEditText robotoRegularEditText, @NonNull LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.iconView = imageView;
        this.countText = robotoRegularTextView;
        this.itemList = insetAwareRecyclerView;
        this.loadingView = progressBarBinding;
        this.searchInput = robotoRegularEditText;
        this.filterContainer = linearLayout2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
