/*
 * Holds typed references to the views of the item detail card, whose root is a MaterialCardView.
 * inflate builds the tree and passes its root to bind, which looks up fifteen required children in
 * order. Three of them are included layouts (error layout, progress bar, stock location), and bind
 * wraps each in its own binding class. The constructor also fetches receiptScanCount itself from
 * the root, so that one view is outside bind's checks. A missing required view ends in a
 * NullPointerException that names its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import databinding.StockLocationBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/retail_item_detail.xml.
 */
public final class RetailItemDetailBinding implements ViewBinding {
    /**
     * bind casts the root to MaterialCardView only after every child lookup succeeds.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final NestedScrollView contentLayout;

    /**
     * Nested binding for an included layout. Views inside it are reached through this object, and
     * the same pattern holds for progressBar and stockLocation.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final ViewPager2 imageViewPager;

    @NonNull
    public final RobotoMediumTextView itemAvailableQty;

    @NonNull
    public final LinearLayout itemAvailableQtyLayout;

    @NonNull
    public final LinearLayout itemDetailsLayout;

    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final RobotoMediumTextView itemPrice;

    @NonNull
    public final RobotoRegularTextView itemSku;

    @NonNull
    public final RobotoRegularTextView itemUnitText;

    @NonNull
    public final RobotoMediumTextView pageIndicator;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final StockLocationBinding stockLocation;

    /**
     * Not a constructor argument. The constructor reads it with findViewById on rootView, which
     * also matches the root itself and returns null when no view has this id.
     */
    @NonNull
    public final TextView receiptScanCount;

    /**
     * Stores the arguments unchecked, since bind is what guarantees they were found.
     * receiptScanCount is the one field this constructor looks up on its own.
     */
    public RetailItemDetailBinding(@NonNull MaterialCardView rootView, @NonNull ImageView close, @NonNull NestedScrollView contentLayout, @NonNull ErrorLayoutBinding errorLayout, @NonNull RelativeLayout imageContainer, @NonNull ViewPager2 imageViewPager, @NonNull RobotoMediumTextView itemAvailableQty, @NonNull LinearLayout itemAvailableQtyLayout, @NonNull LinearLayout itemDetailsLayout, @NonNull RobotoMediumTextView itemName, @NonNull RobotoMediumTextView itemPrice, @NonNull RobotoRegularTextView itemSku, @NonNull RobotoRegularTextView itemUnitText, @NonNull RobotoMediumTextView pageIndicator, @NonNull ProgressBarBinding progressBar, @NonNull StockLocationBinding stockLocation) {
        this.rootView = rootView;
        this.close = close;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.imageContainer = imageContainer;
        this.imageViewPager = imageViewPager;
        this.itemAvailableQty = itemAvailableQty;
        this.itemAvailableQtyLayout = itemAvailableQtyLayout;
        this.itemDetailsLayout = itemDetailsLayout;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.itemSku = itemSku;
        this.itemUnitText = itemUnitText;
        this.pageIndicator = pageIndicator;
        this.progressBar = progressBar;
        this.stockLocation = stockLocation;
        // Runs after the other fields are set. Unlike the views bind passes in, its result is not
        // checked here.
        this.receiptScanCount = rootView.findViewById(R.id.receipt_scan_count);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the card bind received, so ViewBinding callers get the MaterialCardView itself.
        return rootView;
    }

    @NonNull
    public static RetailItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // params, and addView attaches the root afterwards.
        View root = inflater.inflate(R.layout.retail_item_detail, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws once the root is already in parent.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailItemDetailBinding bind(@NonNull View rootView) {
        // Tracks the id of the latest lookup so the exception below can name the one that failed.
        int id;
        // The first null lookup breaks out of this block. If both close and stock_location are
        // absent, close is reported, because it is checked first.
        missingId: {
            id = R.id.close;
            // findChildViewById searches below rootView, not rootView itself. A view with the
            // right id but a different class fails the assignment cast with ClassCastException.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.content_layout;
            NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.error_layout;
            // The include is fetched as a plain View and only wrapped by ErrorLayoutBinding.bind
            // after the null check. A missing include is therefore reported under its own id,
            // error_layout.
            View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (errorLayoutView == null) {
                break missingId;
            }
            ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorLayoutView);
            id = R.id.image_container;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            id = R.id.image_view_pager;
            ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPager == null) {
                break missingId;
            }
            id = R.id.item_available_qty;
            RobotoMediumTextView itemAvailableQty = ViewBindings.findChildViewById(rootView, id);
            if (itemAvailableQty == null) {
                break missingId;
            }
            id = R.id.item_available_qty_layout;
            LinearLayout itemAvailableQtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAvailableQtyLayout == null) {
                break missingId;
            }
            id = R.id.item_details_layout;
            LinearLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailsLayout == null) {
                break missingId;
            }
            id = R.id.item_name;
            RobotoMediumTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.item_price;
            RobotoMediumTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }
            id = R.id.item_sku;
            RobotoRegularTextView itemSku = ViewBindings.findChildViewById(rootView, id);
            if (itemSku == null) {
                break missingId;
            }
            id = R.id.item_unit_text;
            RobotoRegularTextView itemUnitText = ViewBindings.findChildViewById(rootView, id);
            if (itemUnitText == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            RobotoMediumTextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // Same pattern for the progress_bar include: null check first, then
            // ProgressBarBinding.bind.
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.stock_location;
            // Same pattern for the stock_location include, wrapped by StockLocationBinding.bind.
            View stockLocationView = ViewBindings.findChildViewById(rootView, id);
            if (stockLocationView == null) {
                break missingId;
            }
            StockLocationBinding stockLocation = StockLocationBinding.bind(stockLocationView);
            // Reached only when all fifteen lookups succeed. receipt_scan_count is not among them.
            return new RetailItemDetailBinding((MaterialCardView) rootView, close, contentLayout, errorLayout, imageContainer, imageViewPager, itemAvailableQty, itemAvailableQtyLayout, itemDetailsLayout, itemName, itemPrice, itemSku, itemUnitText, pageIndicator, progressBar, stockLocation);
        }
        // getResourceName gives the full package:type/entry name, so the message ends in something
        // like id/close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
