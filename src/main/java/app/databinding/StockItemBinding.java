/*
 * Binds a stock row to six variables through Android data binding: type, description, quantity,
 * selected, hint and an ItemsList item. Each setter stores its value, sets one dirty bit under the
 * object's lock and schedules a rebind. executeBindings reads and clears the bits once and
 * rewrites only the views whose inputs changed; bit 0x40 from invalidateAll rewrites them all. The
 * type string sets the mode: "items" swaps the details and items sections. "putaways" and
 * "moveorders", together with selection, SKU and unit, decide which quantity views appear.
 */
package app.databinding;

import android.text.SpannedString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ItemsList;
import com.zoho.invoice.util.ViewBindingsKt;
import com.zoho.invoice.util.PreferenceUtil;
import com.zoho.invoice.util.StringUtils;

public final class StockItemBinding extends ImageBinding  {

    /**
     * Maps the divider's id to slot 18 so mapBindings finds that view by id rather than by a
     * binding tag; the slot count of 19 below must cover this highest slot.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.divider, 18);
    }
    // Dirty bits: 0x1 type, 0x2 description, 0x4 quantity, 0x8 selected, 0x10 hint, 0x20 item, 0x40 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RobotoRegularTextView availableText;
    @NonNull
    public final LinearLayout hintLayout;
    @NonNull
    public final RobotoRegularTextView hintText;
    @NonNull
    public final LinearLayout quantityLayout;

    public StockItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns 19 slots, and the private constructor casts each one to a fixed view
        // type, so slot positions must match the layout's binding order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewsWithIds));
    }

    private StockItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[5], (LinearLayout) bindings[0], (ImageView) bindings[8], (RobotoRegularTextView) bindings[9], (RobotoRegularTextView) bindings[4]
            , (RobotoRegularTextView) bindings[12], (RobotoRegularTextView) bindings[17], (LinearLayout) bindings[1], (RobotoMediumTextView) bindings[10], (RobotoRegularTextView) bindings[2]
            , (RobotoMediumTextView) bindings[3], (RobotoRegularTextView) bindings[13], (LinearLayout) bindings[6], (RobotoRegularTextView) bindings[7]);
        this.detailsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.itemImage.setTag(null);
        this.itemName.setTag(null);
        this.unitLabel.setTag(null);
        // The four views this class declares itself come from slots 11, 14, 15 and 16; the
        // remaining views go to the superclass constructor.
        this.quantityLayout = (LinearLayout) bindings[11];
        this.quantityLayout.setTag(null);
        this.hintLayout = (LinearLayout) bindings[14];
        this.hintLayout.setTag(null);
        this.availableText = (RobotoRegularTextView) bindings[15];
        this.availableText.setTag(null);
        this.hintText = (RobotoRegularTextView) bindings[16];
        this.hintText.setTag(null);
        this.skuText.setTag(null);
        this.unitText.setTag(null);
        this.itemsLayout.setTag(null);
        this.quantityText.setTag(null);
        this.requiredQuantityLabel.setTag(null);
        this.requiredQuantityText.setTag(null);
        this.quantityUnitText.setTag(null);
        this.descriptionLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The first pass then runs as a full rebind, filling every view, including the
        // preference-driven image visibility and the fixed labels.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x40 is enough, since every mask that guards a view write below
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed for field changes, so edits inside an ItemsList show only after
        // setItem or invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its setter; unknown ids return false. A wrong type throws
        // ClassCastException, and a null for id 33 throws NullPointerException when the Boolean is
        // unboxed for setSelected.
        if (38 == variableId) {
            setType((String) variable);
        }
        else if (64 == variableId) {
            setDescription((String) variable);
        }
        else if (60 == variableId) {
            setQuantity((String) variable);
        }
        else if (33 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (1 == variableId) {
            setHint((String) variable);
        }
        else if (35 == variableId) {
            setItem((ItemsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setType(@Nullable String Type) {
        // Every setter follows the same order: store the value, set its own bit under the lock,
        // notify the property id, then request a rebind.
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setQuantity(@Nullable String Quantity) {
        this.quantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setItem(@Nullable ItemsList Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step lets a setter running during this pass set
            // fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String type = this.type;
        String description = this.description;
        String quantity = this.quantity;
        boolean selected = this.selected;
        String hint = this.hint;
        ItemsList item = this.item;
        // Mask 0x61 (type, item or full rebind) guards the type- and item-derived values. When
        // none of those changed, the else branch fills neutral defaults that later steps either
        // ignore or recompute.
        long typeOrItemDirty = dirtyFlags & 0x61L;
        String noUnit = null;
        boolean skuEmpty;
        SpannedString formattedSku;
        int detailsVisibility;
        int itemsVisibility;
        int unitVisibility;
        int skuVisibility;
        String name;
        String imageDocumentId;
        boolean isPutaways;
        String unit;
        boolean unitEmpty;
        if (typeOrItemDirty != 0L) {
            if (type != null) {
                isPutaways = type.equals("putaways");
            } else {
                isPutaways = false;
            }
            if (typeOrItemDirty != 0L) {
                if (isPutaways) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            String sku;
            if (item != null) {
                sku = item.getSku();
            } else {
                sku = null;
            }
            skuEmpty = TextUtils.isEmpty(sku);
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= skuEmpty ? 16777216L : 8388608L;
            }
            long itemDirty = dirtyFlags & 0x60L;
            if (itemDirty != 0L && skuEmpty) {
                // 4 is View.INVISIBLE, so an empty SKU keeps its space in the row, unlike the GONE
                // (8) used for other empty fields.
                skuVisibility = 4;
            } else {
                skuVisibility = 0;
            }
            // On a type-only change formattedSku stays null, but skuText is not written then,
            // because its writes need mask 0x60.
            formattedSku = itemDirty != 0L ? ViewBindingsKt.buildSkuText(getRoot().getContext(), sku) : null;
            long typeDirty = dirtyFlags & 0x41L;
            if (typeDirty != 0L) {
                boolean isItems;
                if (type != null) {
                    isItems = type.equals("items");
                } else {
                    isItems = false;
                }
                if (typeDirty != 0L) {
                    dirtyFlags |= isItems ? 4294983680L : 2147491840L;
                }
                // Example: type "items" gives detailsVisibility 8 and itemsVisibility 0; any other
                // type, including null, gives the reverse.
                detailsVisibility = isItems ? 8 : 0;
                itemsVisibility = isItems ? 0 : 8;
            } else {
                detailsVisibility = 0;
                itemsVisibility = 0;
            }
            long itemFieldsDirty = dirtyFlags & 0x60L;
            if (itemFieldsDirty != 0L) {
                if (item != null) {
                    name = item.getName();
                    imageDocumentId = item.getImage_document_id();
                    unit = item.getUnit();
                } else {
                    name = null;
                    imageDocumentId = null;
                    unit = null;
                }
                unitEmpty = TextUtils.isEmpty(unit);
                if (itemFieldsDirty != 0L) {
                    if (unitEmpty) {
                        dirtyFlags |= 0x440000000L;
                    } else {
                        dirtyFlags |= 0x220000000L;
                    }
                }
                unitVisibility = unitEmpty ? 8 : 0;
            } else {
                name = null;
                unit = null;
                imageDocumentId = null;
                unitEmpty = false;
                unitVisibility = 0;
            }
        } else {
            name = null;
            formattedSku = null;
            unit = null;
            imageDocumentId = null;
            unitEmpty = false;
            isPutaways = false;
            detailsVisibility = 0;
            itemsVisibility = 0;
            skuEmpty = false;
            unitVisibility = 0;
            skuVisibility = 0;
        }
        long rootDirty = dirtyFlags & 0x40L;
        if (rootDirty != 0L && rootDirty != 0L) {
            dirtyFlags |= PreferenceUtil.isItemImageEnabled(getRoot().getContext()) ? 4194304L : 2097152L;
        }
        long descriptionDirty = dirtyFlags & 0x42L;
        int descriptionVisibility;
        if (descriptionDirty != 0L) {
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            if (descriptionDirty != 0L) {
                dirtyFlags |= descriptionEmpty ? 68719476736L : 34359738368L;
            }
            descriptionVisibility = descriptionEmpty ? 8 : 0;
        } else {
            descriptionVisibility = 0;
        }
        String formattedQuantity;
        if ((dirtyFlags & 0x44L) != 0L) {
            // The formatted result feeds both quantityText and requiredQuantityText.
            formattedQuantity = StringUtils.formatQuantity(quantity);
        } else {
            formattedQuantity = null;
        }
        long selectedDirty = dirtyFlags & 0x69L;
        boolean notSelected;
        if (selectedDirty != 0L) {
            notSelected = !selected;
            if (selectedDirty != 0L) {
                if (!selected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            notSelected = false;
        }
        long hintDirty = dirtyFlags & 0x50L;
        int hintVisibility;
        if (hintDirty != 0L) {
            // A null or empty hint hides the whole hint layout, while hintText still receives the
            // value.
            boolean hintEmpty = TextUtils.isEmpty(hint != null ? hint.toString() : null);
            if (hintDirty != 0L) {
                dirtyFlags |= hintEmpty ? 262144L : 131072L;
            }
            if (hintEmpty) {
                hintVisibility = 8;
            } else {
                hintVisibility = 0;
            }
        } else {
            hintVisibility = 0;
        }
        // isPutaways was computed above only when type, item or full rebind is dirty. After a
        // selection-only change it would still be the false default, so it is recomputed when bit
        // 0x800, set above for a selected row, is on.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (type != null) {
                isPutaways = type.equals("putaways");
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                if (isPutaways) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        long selectedOrTypeDirty = dirtyFlags & 0x69L;
        boolean hideQuantityLayout = true;
        boolean notSelectedOrPutaways;
        if (selectedOrTypeDirty != 0L) {
            if (notSelected) {
                notSelectedOrPutaways = true;
            } else {
                notSelectedOrPutaways = isPutaways;
            }
            if (selectedOrTypeDirty != 0L) {
                dirtyFlags |= notSelectedOrPutaways ? 1024L : 512L;
            }
        } else {
            notSelectedOrPutaways = false;
        }
        boolean isMoveOrders;
        // The "moveorders" check runs only when a derived bit shows the type is not putaways, or
        // that the row is selected and not putaways. In every other case hideQuantity is already
        // true or the type is putaways, so the result is not needed.
        if ((dirtyFlags & 0x8000200L) != 0L && type != null) {
            isMoveOrders = type.equals("moveorders");
        } else {
            isMoveOrders = false;
        }
        int quantityVisibility;
        boolean hideQuantity;
        if ((dirtyFlags & 0x69L) != 0L) {
            // Example: selected true with type "moveorders" gives notSelectedOrPutaways false and
            // isMoveOrders true, so hideQuantity is true and quantityText becomes GONE. With type
            // "items" instead, hideQuantity is false and the quantity shows.
            if (notSelectedOrPutaways) {
                hideQuantity = true;
            } else {
                hideQuantity = isMoveOrders;
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                dirtyFlags |= hideQuantity ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x69L) != 0L) {
                dirtyFlags |= hideQuantity ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                quantityVisibility = hideQuantity ? 8 : 0;
            } else {
                quantityVisibility = 0;
            }
        } else {
            quantityVisibility = 0;
            hideQuantity = false;
        }
        long transferDirty = dirtyFlags & 0x61L;
        boolean transferWithoutSku;
        if (transferDirty != 0L) {
            // True only for a putaways or moveorders type whose item has no SKU; in that case the
            // quantity layout is hidden outright.
            transferWithoutSku = skuEmpty & (isPutaways ? true : isMoveOrders);
            if (transferDirty != 0L) {
                if (transferWithoutSku) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        } else {
            transferWithoutSku = false;
        }
        boolean noSkuAndNoUnit;
        if ((dirtyFlags & 0x2002000000L) != 0L) {
            if (item != null) {
                // The unit is read again because the first read happens only when item or full
                // rebind is dirty. After a type- or selection-only change, unit would still be the
                // null default, and the quantity unit would be hidden as if empty.
                unit = item.getUnit();
            }
            unitEmpty = TextUtils.isEmpty(unit);
            if ((dirtyFlags & 0x60L) != 0L) {
                if (unitEmpty) {
                    dirtyFlags |= 0x440000000L;
                } else {
                    dirtyFlags |= 0x220000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                noSkuAndNoUnit = skuEmpty & unitEmpty;
            } else {
                noSkuAndNoUnit = false;
            }
        } else {
            noSkuAndNoUnit = false;
        }
        long quantityUnitDirty = dirtyFlags & 0x69L;
        int quantityUnitVisibility;
        if (quantityUnitDirty != 0L) {
            boolean hideQuantityUnit;
            // Example: hideQuantity false and unit "pcs" leave quantityUnitText VISIBLE; an empty
            // unit or a hidden quantity hides it.
            if (hideQuantity) {
                hideQuantityUnit = true;
            } else {
                hideQuantityUnit = unitEmpty;
            }
            if (quantityUnitDirty != 0L) {
                dirtyFlags |= hideQuantityUnit ? 256L : 128L;
            }
            quantityUnitVisibility = hideQuantityUnit ? 8 : 0;
        } else {
            quantityUnitVisibility = 0;
        }
        long quantityLayoutDirty = dirtyFlags & 0x61L;
        int quantityLayoutVisibility;
        if (quantityLayoutDirty != 0L) {
            // hideQuantityLayout starts true, so a transfer type without a SKU stays hidden;
            // otherwise the layout hides only when both SKU and unit are empty. Example: type
            // "items", empty SKU and unit "pcs" give noSkuAndNoUnit false, so the layout stays
            // visible.
            if (!transferWithoutSku) {
                hideQuantityLayout = noSkuAndNoUnit;
            }
            if (quantityLayoutDirty != 0L) {
                dirtyFlags |= hideQuantityLayout ? 65536L : 32768L;
            }
            if (hideQuantityLayout) {
                quantityLayoutVisibility = 8;
            } else {
                quantityLayoutVisibility = 0;
            }
        } else {
            quantityLayoutVisibility = 0;
        }
        long unitDirty = dirtyFlags & 0x60L;
        // unitLabel gets "" for an empty unit, while unitText and quantityUnitText receive the raw
        // unit, which may be null.
        String unitLabelValue = unitDirty != 0L ? unitEmpty ? "" : unit : noUnit;
        if ((dirtyFlags & 0x41L) != 0L) {
            detailsLayout.setVisibility(detailsVisibility);
            itemsLayout.setVisibility(itemsVisibility);
        }
        // Item-derived writes use mask 0x60, so a type-only change leaves the image, name, SKU and
        // unit texts as they were.
        if (unitDirty != 0L) {
            ViewBindingsKt.loadImage(itemImage, imageDocumentId);
            TextViewBindingAdapter.setText(itemName, name);
            TextViewBindingAdapter.setText(unitLabel, unitLabelValue);
            skuText.setVisibility(skuVisibility);
            TextViewBindingAdapter.setText(skuText, formattedSku);
            unitText.setVisibility(unitVisibility);
            TextViewBindingAdapter.setText(unitText, unit);
            TextViewBindingAdapter.setText(this.quantityUnitText, unit);
        }
        // Image visibility follows PreferenceUtil.isItemImageEnabled only on a full rebind, so a
        // later change in that setting shows only after invalidateAll. The label texts depend on
        // no variable, so they are also written only here.
        if ((dirtyFlags & 0x40L) != 0L) {
            itemImage.setVisibility(PreferenceUtil.isItemImageEnabled(getRoot().getContext()) ? 0 : 8);
            RobotoRegularTextView availableText = this.availableText;
            StringBuilder builder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.availableText, R.string.zb_available_in_receiving_storage, builder, ": ", availableText);
            RobotoRegularTextView requiredQuantityLabel = this.requiredQuantityLabel;
            StringBuilder builder1 = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.requiredQuantityLabel, R.string.zb_required_quantity, builder1, ": ", requiredQuantityLabel);
        }
        // The quantity layout depends on type and item, through SKU and unit, but not on
        // selection, hence mask 0x61 without 0x8.
        if ((dirtyFlags & 0x61L) != 0L) {
            quantityLayout.setVisibility(quantityLayoutVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            hintLayout.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(hintText, hint);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityText, formattedQuantity);
            TextViewBindingAdapter.setText(requiredQuantityText, formattedQuantity);
        }
        // quantityText visibility ignores the item (mask 0x49), while quantityUnitText visibility
        // (0x69) also depends on the item's unit.
        if ((dirtyFlags & 0x49L) != 0L) {
            this.quantityText.setVisibility(quantityVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0L) {
            this.quantityUnitText.setVisibility(quantityUnitVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            descriptionLayout.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(descriptionText, description);
        }
    }
}
