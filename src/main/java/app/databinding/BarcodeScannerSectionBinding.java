package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.common.UnitConversions;
import com.zoho.invoice.model.list.ItemsList;
/**
 * Abstract data binding for the views and variables that UnitQuantityBinding binds.
 */
public abstract class BarcodeScannerSectionBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView primaryUnitNameText;

    @NonNull
    public final RobotoMediumTextView secondaryUnitNameText;

    @NonNull
    public final LinearLayout unitConversionLabel;

    @NonNull
    public final RobotoRegularTextView pendingQtyLabel;

    @NonNull
    public final RobotoMediumTextView pendingQty;

    @NonNull
    public final LinearLayout exceededQtyLayout;

    @NonNull
    public final RobotoRegularTextView exceededQtyLabel;

    @NonNull
    public final RobotoMediumTextView exceededQty;

    @NonNull
    public final RobotoRegularTextView selectedQtyLabel;

    @NonNull
    public final LinearLayout selectedQuantityLayout;

    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected UnitConversions mUnitConversion;

    @Bindable
    protected String mUnitName;

    /** The item and search values the screens including this section hand it (kept for its rebinds). */
    @Nullable
    protected ItemsList mItem;

    @Nullable
    protected String mItemName;

    @Nullable
    protected String mItemDescription;

    @Nullable
    protected String mStorageName;

    @Nullable
    protected String mBinLocation;

    @Nullable
    protected String mHint;

    @Nullable
    protected String mSku;

    @Nullable
    protected String mSearchQuery;

    @Nullable
    protected String mTitleText;

    @Nullable
    protected ItemsList mItemDetails;

    @Nullable
    protected String mHintText;

    @Nullable
    protected String mPrimaryText;

    @Nullable
    protected String mSecondaryText;

    @Nullable
    protected String mOrganizationId;

    @Nullable
    protected String mItemId;

    @Nullable
    protected String mCompanyId;

    protected BarcodeScannerSectionBinding(Object bindingComponent, View root, RobotoMediumTextView primaryUnitNameText, RobotoMediumTextView secondaryUnitNameText, LinearLayout unitConversionLabel, RobotoRegularTextView pendingQtyLabel, RobotoMediumTextView pendingQty, LinearLayout exceededQtyLayout, RobotoRegularTextView exceededQtyLabel, RobotoMediumTextView exceededQty, RobotoRegularTextView selectedQtyLabel, LinearLayout selectedQuantityLayout) {
        super(bindingComponent, root, 0);
        this.primaryUnitNameText = primaryUnitNameText;
        this.secondaryUnitNameText = secondaryUnitNameText;
        this.unitConversionLabel = unitConversionLabel;
        this.pendingQtyLabel = pendingQtyLabel;
        this.pendingQty = pendingQty;
        this.exceededQtyLayout = exceededQtyLayout;
        this.exceededQtyLabel = exceededQtyLabel;
        this.exceededQty = exceededQty;
        this.selectedQtyLabel = selectedQtyLabel;
        this.selectedQuantityLayout = selectedQuantityLayout;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setUnitName(@Nullable String unitName);

    public abstract void setUnitConversion(@Nullable UnitConversions unitConversion);

    public void setItem(@Nullable ItemsList item) {
        this.mItem = item;
        requestRebind();
    }

    public void setItemName(@Nullable String itemName) {
        this.mItemName = itemName;
        requestRebind();
    }

    public void setItemDescription(@Nullable String itemDescription) {
        this.mItemDescription = itemDescription;
        requestRebind();
    }

    public void setStorageName(@Nullable String storageName) {
        this.mStorageName = storageName;
        requestRebind();
    }

    public void setBinLocation(@Nullable String binLocation) {
        this.mBinLocation = binLocation;
        requestRebind();
    }

    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        requestRebind();
    }

    public void setSku(@Nullable String sku) {
        this.mSku = sku;
        requestRebind();
    }

    public void setSearchQuery(@Nullable String searchQuery) {
        this.mSearchQuery = searchQuery;
        requestRebind();
    }

    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        requestRebind();
    }

    public void setItemDetails(@Nullable ItemsList itemDetails) {
        this.mItemDetails = itemDetails;
        requestRebind();
    }

    public void setHintText(@Nullable String hintText) {
        this.mHintText = hintText;
        requestRebind();
    }

    public void setPrimaryText(@Nullable String primaryText) {
        this.mPrimaryText = primaryText;
        requestRebind();
    }

    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        requestRebind();
    }

    public void setOrganizationId(@Nullable String organizationId) {
        this.mOrganizationId = organizationId;
        requestRebind();
    }

    public void setItemId(@Nullable String itemId) {
        this.mItemId = itemId;
        requestRebind();
    }

    public void setCompanyId(@Nullable String companyId) {
        this.mCompanyId = companyId;
        requestRebind();
    }

}
