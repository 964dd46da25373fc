package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.AdvancedDorveDexBinding;
import app.databinding.BasicDetailsBinding;
import app.databinding.GoodsTypeBinding;
import app.databinding.IdentifierFormBinding;
import app.databinding.ItemOptionsBinding;
import app.databinding.ItemPurchaseInfoBinding;
import app.databinding.ItemSalesInfoBinding;
import app.databinding.InventoryDetailsBinding;
import app.databinding.InventoryFormBinding;
import app.databinding.NotesBinding;
import app.databinding.RevenueRecognitionBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create.xml.
 */
public final class ItemCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View footerBinding;

    @NonNull
    public final LinearLayout revenueRecognitionLayout;

    @NonNull
    public final RevenueRecognitionBinding revenueRecognition;

    @NonNull
    public final ItemCreateImageSectionBinding imageSection;

    @NonNull
    public final InventoryDetailsBinding inventoryDetails;

    @NonNull
    public final LinearLayout attributesLayout;

    @NonNull
    public final ItemCreateItemCodeSectionBinding itemCodeSection;

    @NonNull
    public final View headerBinding;

    @NonNull
    public final ItemCreatePaymentBinding paymentBinding;

    @NonNull
    public final NotesBinding notesBinding;

    /** The basic details section (name, SKU, unit). */
    @NonNull
    public final BasicDetailsBinding basicDetails;

    /** The inventory section (opening stock, its account and warehouse or location). */
    @NonNull
    public final InventoryFormBinding inventoryForm;

    /** The goods type section. */
    @NonNull
    public final GoodsTypeBinding goodsType;

    /** The identifiers section (codes with their scanners, package dimensions and weight). */
    @NonNull
    public final IdentifierFormBinding identifierForm;

    /** The options section (HSN/SAC checkbox, inventory tracking, Avalara tax code). */
    @NonNull
    public final ItemOptionsBinding itemOptions;

    /** The sales information section. */
    @NonNull
    public final ItemSalesInfoBinding salesInfo;

    /** The purchase information section. */
    @NonNull
    public final ItemPurchaseInfoBinding purchaseInfo;

    /** The batch and serial number tracking section. */
    @NonNull
    public final AdvancedDorveDexBinding advancedDorveDex;

    public ItemCreateBinding(@NonNull LinearLayout rootView, @NonNull View footerBinding, @NonNull LinearLayout revenueRecognitionLayout, @NonNull RevenueRecognitionBinding revenueRecognition, @NonNull ItemCreateImageSectionBinding imageSection, @NonNull InventoryDetailsBinding inventoryDetails, @NonNull LinearLayout attributesLayout, @NonNull ItemCreateItemCodeSectionBinding itemCodeSection, @NonNull View headerBinding, @NonNull ItemCreatePaymentBinding paymentBinding, @NonNull NotesBinding notesBinding, @NonNull BasicDetailsBinding basicDetails, @NonNull InventoryFormBinding inventoryForm, @NonNull GoodsTypeBinding goodsType, @NonNull IdentifierFormBinding identifierForm, @NonNull ItemOptionsBinding itemOptions, @NonNull ItemSalesInfoBinding salesInfo, @NonNull ItemPurchaseInfoBinding purchaseInfo, @NonNull AdvancedDorveDexBinding advancedDorveDex) {
        this.rootView = rootView;
        this.footerBinding = footerBinding;
        this.revenueRecognitionLayout = revenueRecognitionLayout;
        this.revenueRecognition = revenueRecognition;
        this.imageSection = imageSection;
        this.inventoryDetails = inventoryDetails;
        this.attributesLayout = attributesLayout;
        this.itemCodeSection = itemCodeSection;
        this.headerBinding = headerBinding;
        this.paymentBinding = paymentBinding;
        this.notesBinding = notesBinding;
        this.basicDetails = basicDetails;
        this.inventoryForm = inventoryForm;
        this.goodsType = goodsType;
        this.identifierForm = identifierForm;
        this.itemOptions = itemOptions;
        this.salesInfo = salesInfo;
        this.purchaseInfo = purchaseInfo;
        this.advancedDorveDex = advancedDorveDex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footer_binding;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            id = R.id.revenue_recognition_layout;
            LinearLayout revenueRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionLayout == null) {
                break missingId;
            }
            id = R.id.revenue_recognition;
            View revenueRecognitionView = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionView == null) {
                break missingId;
            }
            RevenueRecognitionBinding revenueRecognition = RevenueRecognitionBinding.bind(revenueRecognitionView);
            id = R.id.image_section;
            View imageSectionView = ViewBindings.findChildViewById(rootView, id);
            if (imageSectionView == null) {
                break missingId;
            }
            ItemCreateImageSectionBinding imageSection = ItemCreateImageSectionBinding.bind(imageSectionView);
            id = R.id.inventory_details;
            View inventoryDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (inventoryDetailsView == null) {
                break missingId;
            }
            InventoryDetailsBinding inventoryDetails = InventoryDetailsBinding.bind(inventoryDetailsView);
            id = R.id.attributes_layout;
            LinearLayout attributesLayout = ViewBindings.findChildViewById(rootView, id);
            if (attributesLayout == null) {
                break missingId;
            }
            id = R.id.item_code_section;
            View itemCodeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeSectionView == null) {
                break missingId;
            }
            ItemCreateItemCodeSectionBinding itemCodeSection = ItemCreateItemCodeSectionBinding.bind(itemCodeSectionView);
            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            id = R.id.payment_binding;
            View paymentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (paymentBindingView == null) {
                break missingId;
            }
            ItemCreatePaymentBinding paymentBinding = ItemCreatePaymentBinding.bind(paymentBindingView);
            id = R.id.notes_binding;
            View notesBindingView = ViewBindings.findChildViewById(rootView, id);
            if (notesBindingView == null) {
                break missingId;
            }
            NotesBinding notesBinding = NotesBinding.bind(notesBindingView);
            id = R.id.basic_details;
            View basicDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (basicDetailsView == null) {
                break missingId;
            }
            BasicDetailsBinding basicDetails = BasicDetailsBinding.bind(basicDetailsView);
            id = R.id.inventory_form;
            View inventoryFormView = ViewBindings.findChildViewById(rootView, id);
            if (inventoryFormView == null) {
                break missingId;
            }
            InventoryFormBinding inventoryForm = InventoryFormBinding.bind(inventoryFormView);
            id = R.id.goods_type;
            View goodsTypeView = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeView == null) {
                break missingId;
            }
            GoodsTypeBinding goodsType = GoodsTypeBinding.bind(goodsTypeView);
            id = R.id.identifier_form;
            View identifierFormView = ViewBindings.findChildViewById(rootView, id);
            if (identifierFormView == null) {
                break missingId;
            }
            IdentifierFormBinding identifierForm = IdentifierFormBinding.bind(identifierFormView);
            id = R.id.item_options;
            View itemOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (itemOptionsView == null) {
                break missingId;
            }
            ItemOptionsBinding itemOptions = ItemOptionsBinding.bind(itemOptionsView);
            id = R.id.sales_info;
            View salesInfoView = ViewBindings.findChildViewById(rootView, id);
            if (salesInfoView == null) {
                break missingId;
            }
            ItemSalesInfoBinding salesInfo = ItemSalesInfoBinding.bind(salesInfoView);
            id = R.id.purchase_info;
            View purchaseInfoView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseInfoView == null) {
                break missingId;
            }
            ItemPurchaseInfoBinding purchaseInfo = ItemPurchaseInfoBinding.bind(purchaseInfoView);
            id = R.id.advanced_dorve_dex;
            View advancedDorveDexView = ViewBindings.findChildViewById(rootView, id);
            if (advancedDorveDexView == null) {
                break missingId;
            }
            AdvancedDorveDexBinding advancedDorveDex = AdvancedDorveDexBinding.bind(advancedDorveDexView);
            return new ItemCreateBinding((LinearLayout) rootView, footerBinding, revenueRecognitionLayout, revenueRecognition, imageSection, inventoryDetails, attributesLayout, itemCodeSection, headerBinding, paymentBinding, notesBinding, basicDetails, inventoryForm, goodsType, identifierForm, itemOptions, salesInfo, purchaseInfo, advancedDorveDex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
