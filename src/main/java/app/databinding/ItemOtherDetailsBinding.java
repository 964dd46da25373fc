/*
 * Holds the views of the item other-details panel. Ten of these are included sections wrapped in
 * nested bindings, and the panel also carries four untyped binding variables: inventory summary,
 * restricted-user flag, item details and module. There are two construction paths. The static bind
 * checks every child with ViewBindings and throws on the first one missing. The protected View
 * constructor passes findViewById results and nested binds straight to the full constructor. Each
 * variable setter stores its value, ors in one bit of a dirty mask guarded by the object's lock,
 * and requests a rebind; executeBindings later takes and clears the whole mask.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import databinding.SummarySectionBinding;

/**
 * View binding for res/layout/item_other_details.xml.
 */
public class ItemOtherDetailsBinding extends ViewDataBinding {
    /**
     * The same view passed to the base constructor; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout expandableLayout;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final Button stockGuideButton;

    @NonNull
    public final Button physicalStockButton;

    @NonNull
    public final Button storageInfoButton;

    @NonNull
    public final Button warehouseStockButton;

    @NonNull
    public final ImageView warehouseStockIcon;

    /**
     * Nested bindings such as this one are built by their own bind methods from the included view
     * found under the matching id.
     */
    @NonNull
    public final ItemOtherDetailsOpeningStockAlertBinding openingStockAlert;

    @NonNull
    public final ItemOtherDetailsExtraDetailsBinding extraDetails;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ItemOtherDetailsRegionalDetailsBinding regionalDetails;

    /**
     * Held as a plain View, so only its presence matters here; no particular view class is relied
     * on.
     */
    @NonNull
    public final View salesPurchaseInfo;

    @NonNull
    public final View salesInfo;

    @NonNull
    public final View purchaseInfo;

    @NonNull
    public final ItemOtherDetailsEtimsDetailsBinding etimsDetails;

    @NonNull
    public final TextView warehouseStockTitle;

    @NonNull
    public final View hsnInfo;

    @NonNull
    public final LinearLayout customFieldsLayout;

    @NonNull
    public final ItemOtherDetailsInventorySummaryLayoutBinding inventorySummaryLayout;

    @NonNull
    public final LinearLayout storageLocationLayout;

    @NonNull
    public final ItemCodeDetailsViewBinding itemCodeDetails;

    @NonNull
    public final LinearLayout scrollTargetLayout;

    @NonNull
    public final ItemOtherDetailsStockGuideHintBinding stockGuideHint;

    @NonNull
    public final LinearLayout warehouseLocationsLayout;

    @NonNull
    public final LinearLayout hintSection;

    @NonNull
    public final View hintAnchor;

    @NonNull
    public final ItemOtherDetailsHintLayoutBinding hintLayout;

    @NonNull
    public final View curvedPointedRectangle;

    @NonNull
    public final SummarySectionBinding summarySection;

    @NonNull
    public final View salesDescriptionView;

    @NonNull
    public final ItemOtherDetailsWarehouseStockBinding warehouseStock;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final View scrollAnchor;

    @NonNull
    public final LinearLayout toggleLayout;

    @NonNull
    public final ImageView stockIcon;

    /**
     * The four variables are typed Object, so their setters accept any value and store it without
     * a cast.
     */
    @Nullable
    protected Object mInventorySummary;

    @Nullable
    protected Object mIsRestrictedUser;

    @Nullable
    protected Object mItemDetails;

    @Nullable
    protected Object mModule;

    /**
     * Dirty bits: inventory summary 0x1, restricted user 0x2, item details 0x4, module 0x8; -1
     * marks everything dirty and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores every view as given and then marks all bits dirty; nothing is looked up here, so
     * callers pass views that are already resolved.
     */
    public ItemOtherDetailsBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull LinearLayout expandableLayout, @NonNull ImageView expandIcon, @NonNull Button stockGuideButton, @NonNull Button physicalStockButton, @NonNull Button storageInfoButton, @NonNull Button warehouseStockButton, @NonNull ImageView warehouseStockIcon, @NonNull ItemOtherDetailsOpeningStockAlertBinding openingStockAlert, @NonNull ItemOtherDetailsExtraDetailsBinding extraDetails, @NonNull ImageView helpIcon, @NonNull ItemOtherDetailsRegionalDetailsBinding regionalDetails, @NonNull View salesPurchaseInfo, @NonNull View salesInfo, @NonNull View purchaseInfo, @NonNull ItemOtherDetailsEtimsDetailsBinding etimsDetails, @NonNull TextView warehouseStockTitle, @NonNull View hsnInfo, @NonNull LinearLayout customFieldsLayout, @NonNull ItemOtherDetailsInventorySummaryLayoutBinding inventorySummaryLayout, @NonNull LinearLayout storageLocationLayout, @NonNull ItemCodeDetailsViewBinding itemCodeDetails, @NonNull LinearLayout scrollTargetLayout, @NonNull ItemOtherDetailsStockGuideHintBinding stockGuideHint, @NonNull LinearLayout warehouseLocationsLayout, @NonNull LinearLayout hintSection, @NonNull View hintAnchor, @NonNull ItemOtherDetailsHintLayoutBinding hintLayout, @NonNull View curvedPointedRectangle, @NonNull SummarySectionBinding summarySection, @NonNull View salesDescriptionView, @NonNull ItemOtherDetailsWarehouseStockBinding warehouseStock, @NonNull LinearLayout detailsContainer, @NonNull ImageView arrowImage, @NonNull View scrollAnchor, @NonNull LinearLayout toggleLayout, @NonNull ImageView stockIcon) {
        // The 0 passed to the base class means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
        this.expandIcon = expandIcon;
        this.stockGuideButton = stockGuideButton;
        this.physicalStockButton = physicalStockButton;
        this.storageInfoButton = storageInfoButton;
        this.warehouseStockButton = warehouseStockButton;
        this.warehouseStockIcon = warehouseStockIcon;
        this.openingStockAlert = openingStockAlert;
        this.extraDetails = extraDetails;
        this.helpIcon = helpIcon;
        this.regionalDetails = regionalDetails;
        this.salesPurchaseInfo = salesPurchaseInfo;
        this.salesInfo = salesInfo;
        this.purchaseInfo = purchaseInfo;
        this.etimsDetails = etimsDetails;
        this.warehouseStockTitle = warehouseStockTitle;
        this.hsnInfo = hsnInfo;
        this.customFieldsLayout = customFieldsLayout;
        this.inventorySummaryLayout = inventorySummaryLayout;
        this.storageLocationLayout = storageLocationLayout;
        this.itemCodeDetails = itemCodeDetails;
        this.scrollTargetLayout = scrollTargetLayout;
        this.stockGuideHint = stockGuideHint;
        this.warehouseLocationsLayout = warehouseLocationsLayout;
        this.hintSection = hintSection;
        this.hintAnchor = hintAnchor;
        this.hintLayout = hintLayout;
        this.curvedPointedRectangle = curvedPointedRectangle;
        this.summarySection = summarySection;
        this.salesDescriptionView = salesDescriptionView;
        this.warehouseStock = warehouseStock;
        this.detailsContainer = detailsContainer;
        this.arrowImage = arrowImage;
        this.scrollAnchor = scrollAnchor;
        this.toggleLayout = toggleLayout;
        this.stockIcon = stockIcon;
        // setRootTag ties this binding to the root view, so DataBindingUtil can later find the
        // binding from that view.
        setRootTag(rootView);
        // Sets the mask to -1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * The binding the app's mapper builds for item_other_details (ItemOtherDetailsBinding2): the same views, found by id
     * in the inflated root.
     */
    protected ItemOtherDetailsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Arguments follow the full constructor's parameter order exactly; swapping two ids of the
        // same view type would bind the wrong views without any error.
        this(bindingComponent, (LinearLayout) root, root.findViewById(R.id.expandable_layout), root.findViewById(R.id.expand_icon),
                root.findViewById(R.id.stock_guide_button), root.findViewById(R.id.physical_stock_button),
                root.findViewById(R.id.storage_info_button), root.findViewById(R.id.warehouse_stock_button),
                root.findViewById(R.id.warehouse_stock_icon),
                ItemOtherDetailsOpeningStockAlertBinding.bind(root.findViewById(R.id.opening_stock_alert)),
                ItemOtherDetailsExtraDetailsBinding.bind(root.findViewById(R.id.extra_details)), root.findViewById(R.id.help_icon),
                ItemOtherDetailsRegionalDetailsBinding.bind(root.findViewById(R.id.regional_details)),
                root.findViewById(R.id.sales_purchase_info), root.findViewById(R.id.sales_info), root.findViewById(R.id.purchase_info),
                ItemOtherDetailsEtimsDetailsBinding.bind(root.findViewById(R.id.etims_details)),
                root.findViewById(R.id.warehouse_stock_title), root.findViewById(R.id.hsn_info),
                root.findViewById(R.id.custom_fields_layout),
                ItemOtherDetailsInventorySummaryLayoutBinding.bind(root.findViewById(R.id.inventory_summary_layout)),
                root.findViewById(R.id.storage_location_layout),
                ItemCodeDetailsViewBinding.bind(root.findViewById(R.id.item_code_details)),
                root.findViewById(R.id.scroll_target_layout),
                ItemOtherDetailsStockGuideHintBinding.bind(root.findViewById(R.id.stock_guide_hint)),
                root.findViewById(R.id.warehouse_locations_layout), root.findViewById(R.id.hint_section),
                root.findViewById(R.id.hint_anchor), ItemOtherDetailsHintLayoutBinding.bind(root.findViewById(R.id.hint_layout)),
                root.findViewById(R.id.curved_pointed_rectangle),
                SummarySectionBinding.bind(root.findViewById(R.id.summary_section)),
                root.findViewById(R.id.sales_description_view),
                ItemOtherDetailsWarehouseStockBinding.bind(root.findViewById(R.id.warehouse_stock)),
                root.findViewById(R.id.details_container), root.findViewById(R.id.arrow_image), root.findViewById(R.id.scroll_anchor),
                root.findViewById(R.id.toggle_layout), root.findViewById(R.id.stock_icon));
    }

    public void setInventorySummary(@Nullable Object inventorySummary) {
        this.mInventorySummary = inventorySummary;
        // Only the mask update is locked; the field write above happens before it, outside the
        // lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getInventorySummary() {
        return mInventorySummary;
    }

    public void setIsRestrictedUser(@Nullable Object isRestrictedUser) {
        this.mIsRestrictedUser = isRestrictedUser;
        synchronized (this) {
            // Bit 0x2. Example: setIsRestrictedUser followed by setModule leaves the mask at 0x2 |
            // 0x8 = 0xA until executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public Object getIsRestrictedUser() {
        return mIsRestrictedUser;
    }

    public void setItemDetails(@Nullable Object itemDetails) {
        this.mItemDetails = itemDetails;
        synchronized (this) {
            // Bit 0x4; setting the same value again still marks it dirty and requests another
            // rebind.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public Object getItemDetails() {
        return mItemDetails;
    }

    public void setModule(@Nullable Object module) {
        this.mModule = module;
        synchronized (this) {
            // Bit 0x8, the highest of the four variable bits.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public Object getModule() {
        return mModule;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 35 is routed to setItemDetails and id 38 to setModule; any other id returns
        // false and leaves every variable unchanged, so inventory summary and restricted user are
        // set only through their own setters.
        if (variableId == 35) {
            setItemDetails((Object) variable);
            return true;
        }
        if (variableId == 38) {
            setModule((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll sets every bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks every variable as changed at once and requests a rebind.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear happen in one synchronized step, so a setter running at the same time
            // either lands in this pass or leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_* attributes get no parent layout
        // params to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false and the attaching is
        // done below.
        View root = inflater.inflate(R.layout.item_other_details, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the checking bind, not the View constructor.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below breaks out here on null, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.expandable_layout;
            // findChildViewById searches the root's descendants; the assignment casts the match,
            // so a view with this id but another class throws a ClassCastException instead of
            // breaking out.
            LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.stock_guide_button;
            Button stockGuideButton = ViewBindings.findChildViewById(rootView, id);
            if (stockGuideButton == null) {
                break missingId;
            }
            id = R.id.physical_stock_button;
            Button physicalStockButton = ViewBindings.findChildViewById(rootView, id);
            if (physicalStockButton == null) {
                break missingId;
            }
            id = R.id.storage_info_button;
            Button storageInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (storageInfoButton == null) {
                break missingId;
            }
            id = R.id.warehouse_stock_button;
            Button warehouseStockButton = ViewBindings.findChildViewById(rootView, id);
            if (warehouseStockButton == null) {
                break missingId;
            }
            id = R.id.warehouse_stock_icon;
            ImageView warehouseStockIcon = ViewBindings.findChildViewById(rootView, id);
            if (warehouseStockIcon == null) {
                break missingId;
            }
            id = R.id.opening_stock_alert;
            // Included sections are first located as plain Views; the nested bind runs only after
            // this null check.
            View openingStockAlertView = ViewBindings.findChildViewById(rootView, id);
            if (openingStockAlertView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates unchanged, since it is outside the
            // break path.
            ItemOtherDetailsOpeningStockAlertBinding openingStockAlert = ItemOtherDetailsOpeningStockAlertBinding.bind(openingStockAlertView);
            id = R.id.extra_details;
            View extraDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (extraDetailsView == null) {
                break missingId;
            }
            ItemOtherDetailsExtraDetailsBinding extraDetails = ItemOtherDetailsExtraDetailsBinding.bind(extraDetailsView);
            id = R.id.help_icon;
            ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }
            id = R.id.regional_details;
            View regionalDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (regionalDetailsView == null) {
                break missingId;
            }
            ItemOtherDetailsRegionalDetailsBinding regionalDetails = ItemOtherDetailsRegionalDetailsBinding.bind(regionalDetailsView);
            id = R.id.sales_purchase_info;
            // Views typed as View only need to exist; no class check applies to them.
            View salesPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (salesPurchaseInfo == null) {
                break missingId;
            }
            id = R.id.sales_info;
            View salesInfo = ViewBindings.findChildViewById(rootView, id);
            if (salesInfo == null) {
                break missingId;
            }
            id = R.id.purchase_info;
            View purchaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (purchaseInfo == null) {
                break missingId;
            }
            id = R.id.etims_details;
            View etimsDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (etimsDetailsView == null) {
                break missingId;
            }
            ItemOtherDetailsEtimsDetailsBinding etimsDetails = ItemOtherDetailsEtimsDetailsBinding.bind(etimsDetailsView);
            id = R.id.warehouse_stock_title;
            TextView warehouseStockTitle = ViewBindings.findChildViewById(rootView, id);
            if (warehouseStockTitle == null) {
                break missingId;
            }
            id = R.id.hsn_info;
            View hsnInfo = ViewBindings.findChildViewById(rootView, id);
            if (hsnInfo == null) {
                break missingId;
            }
            id = R.id.custom_fields_layout;
            LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsLayout == null) {
                break missingId;
            }
            id = R.id.inventory_summary_layout;
            View inventorySummaryLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (inventorySummaryLayoutView == null) {
                break missingId;
            }
            ItemOtherDetailsInventorySummaryLayoutBinding inventorySummaryLayout = ItemOtherDetailsInventorySummaryLayoutBinding.bind(inventorySummaryLayoutView);
            id = R.id.storage_location_layout;
            LinearLayout storageLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (storageLocationLayout == null) {
                break missingId;
            }
            id = R.id.item_code_details;
            View itemCodeDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeDetailsView == null) {
                break missingId;
            }
            ItemCodeDetailsViewBinding itemCodeDetails = ItemCodeDetailsViewBinding.bind(itemCodeDetailsView);
            id = R.id.scroll_target_layout;
            LinearLayout scrollTargetLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollTargetLayout == null) {
                break missingId;
            }
            id = R.id.stock_guide_hint;
            View stockGuideHintView = ViewBindings.findChildViewById(rootView, id);
            if (stockGuideHintView == null) {
                break missingId;
            }
            ItemOtherDetailsStockGuideHintBinding stockGuideHint = ItemOtherDetailsStockGuideHintBinding.bind(stockGuideHintView);
            id = R.id.warehouse_locations_layout;
            LinearLayout warehouseLocationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (warehouseLocationsLayout == null) {
                break missingId;
            }
            id = R.id.hint_section;
            LinearLayout hintSection = ViewBindings.findChildViewById(rootView, id);
            if (hintSection == null) {
                break missingId;
            }
            id = R.id.hint_anchor;
            View hintAnchor = ViewBindings.findChildViewById(rootView, id);
            if (hintAnchor == null) {
                break missingId;
            }
            id = R.id.hint_layout;
            View hintLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (hintLayoutView == null) {
                break missingId;
            }
            ItemOtherDetailsHintLayoutBinding hintLayout = ItemOtherDetailsHintLayoutBinding.bind(hintLayoutView);
            id = R.id.curved_pointed_rectangle;
            View curvedPointedRectangle = ViewBindings.findChildViewById(rootView, id);
            if (curvedPointedRectangle == null) {
                break missingId;
            }
            id = R.id.summary_section;
            View summarySectionView = ViewBindings.findChildViewById(rootView, id);
            if (summarySectionView == null) {
                break missingId;
            }
            // SummarySectionBinding comes from the databinding package, not from app.databinding.
            SummarySectionBinding summarySection = SummarySectionBinding.bind(summarySectionView);
            id = R.id.sales_description_view;
            View salesDescriptionView = ViewBindings.findChildViewById(rootView, id);
            if (salesDescriptionView == null) {
                break missingId;
            }
            id = R.id.warehouse_stock;
            View warehouseStockView = ViewBindings.findChildViewById(rootView, id);
            if (warehouseStockView == null) {
                break missingId;
            }
            ItemOtherDetailsWarehouseStockBinding warehouseStock = ItemOtherDetailsWarehouseStockBinding.bind(warehouseStockView);
            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.scroll_anchor;
            View scrollAnchor = ViewBindings.findChildViewById(rootView, id);
            if (scrollAnchor == null) {
                break missingId;
            }
            id = R.id.toggle_layout;
            LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toggleLayout == null) {
                break missingId;
            }
            id = R.id.stock_icon;
            ImageView stockIcon = ViewBindings.findChildViewById(rootView, id);
            if (stockIcon == null) {
                break missingId;
            }
            // Reached only when all 36 lookups succeeded. The default DataBindingComponent is
            // passed as the binding component, and the root is cast to LinearLayout, so a root of
            // another type fails with a ClassCastException.
            return new ItemOtherDetailsBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, expandableLayout, expandIcon, stockGuideButton, physicalStockButton, storageInfoButton, warehouseStockButton, warehouseStockIcon, openingStockAlert, extraDetails, helpIcon, regionalDetails, salesPurchaseInfo, salesInfo, purchaseInfo, etimsDetails, warehouseStockTitle, hsnInfo, customFieldsLayout, inventorySummaryLayout, storageLocationLayout, itemCodeDetails, scrollTargetLayout, stockGuideHint, warehouseLocationsLayout, hintSection, hintAnchor, hintLayout, curvedPointedRectangle, summarySection, salesDescriptionView, warehouseStock, detailsContainer, arrowImage, scrollAnchor, toggleLayout, stockIcon);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
