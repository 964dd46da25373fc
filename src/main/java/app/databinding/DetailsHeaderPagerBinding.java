package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details_header_pager.xml: the details screen's collapsible header
 * with its pager controls (previous/next page, download and void).
 */
public final class DetailsHeaderPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ImageView prevPage;

    @NonNull
    public final ImageView nextPage;

    @NonNull
    public final ImageView downloadImage;

    @NonNull
    public final ImageView voidImage;

    private DetailsHeaderPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView arrowIcon, @NonNull ImageView prevPage, @NonNull ImageView nextPage, @NonNull ImageView downloadImage, @NonNull ImageView voidImage) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.arrowIcon = arrowIcon;
        this.prevPage = prevPage;
        this.nextPage = nextPage;
        this.downloadImage = downloadImage;
        this.voidImage = voidImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsHeaderPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_header_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailsHeaderPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) break missingId;
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) break missingId;
            id = R.id.prev_page;
            ImageView prevPage = ViewBindings.findChildViewById(rootView, id);
            if (prevPage == null) break missingId;
            id = R.id.next_page;
            ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
            if (nextPage == null) break missingId;
            id = R.id.download_image;
            ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
            if (downloadImage == null) break missingId;
            id = R.id.void_image;
            ImageView voidImage = ViewBindings.findChildViewById(rootView, id);
            if (voidImage == null) break missingId;
            return new DetailsHeaderPagerBinding((LinearLayout) rootView, headerLayout, arrowIcon, prevPage, nextPage, downloadImage, voidImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
