package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Parameter names differ from the fields: header becomes headerLayout, primaryList itemsList,
     * include emptyStateInclude, overlay overlayLayout, message messageText. Both lists are
     * RecyclerView, so swapping them compiles silently.
     */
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
}
