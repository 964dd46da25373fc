/*
 * Collects the item_create form's sections into one object, so screen code reaches each child view
 * or nested section binding through a field instead of searching by id. inflate builds the layout
 * and hands its root to bind, which also accepts a root inflated elsewhere. bind looks up 45 ids
 * in a fixed order below the root. It wraps each view that has a binding class by calling that
 * class's bind as it goes, then passes everything to the constructor at the end. The first missing
 * id stops the search and throws, so a binding is returned only when every lookup succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.zoho.invoice.views.CustomInfoNote;
import app.databinding.WarehouseSectionBinding;
import app.databinding.CodeSectionBinding;
import app.databinding.TooltipBinding;
import app.databinding.TaxCategoryBinding;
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
    /**
     * The form's root, taken from the view given to bind and cast to LinearLayout there; getRoot
     * returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Checked by bind for presence only and kept as a plain View with no nested binding, so its
     * children are not typed here.
     */
    @NonNull
    public final View footerBinding;

    /**
     * A plain LinearLayout found under its own id, apart from the revenue_recognition view wrapped
     * by the next field; bind requires both ids.
     */
    @NonNull
    public final LinearLayout revenueRecognitionLayout;

    /**
     * Created by RevenueRecognitionBinding.bind right after the revenue_recognition view is found,
     * so any failure in that call surfaces during this class's bind.
     */
    @NonNull
    public final RevenueRecognitionBinding revenueRecognition;

    /**
     * Wraps the image_section view through ItemCreateImageSectionBinding.bind.
     */
    @NonNull
    public final ItemCreateImageSectionBinding imageSection;

    /**
     * Wraps the inventory_details view; inventoryForm and inventoryCard come from other ids and
     * are separate views.
     */
    @NonNull
    public final InventoryDetailsBinding inventoryDetails;

    /**
     * Bound as a plain LinearLayout; nothing inside it is typed by this class.
     */
    @NonNull
    public final LinearLayout attributesLayout;

    /**
     * Wraps item_code_section; codeSection further down comes from the separate code_section id
     * and a different binding class.
     */
    @NonNull
    public final ItemCreateItemCodeSectionBinding itemCodeSection;

    /**
     * Like footerBinding, this is only checked for presence and kept as a plain View.
     */
    @NonNull
    public final View headerBinding;

    /**
     * Wraps the payment_binding view through ItemCreatePaymentBinding.bind.
     */
    @NonNull
    public final ItemCreatePaymentBinding paymentBinding;

    /**
     * Wraps the notes_binding view through NotesBinding.bind.
     */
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

    /** The tax preference section (US and Canada). */
    @NonNull
    public final ItemCreateTaxPreferenceBinding taxPreference;

    /** The taxable toggle section for other regions. */
    @NonNull
    public final ItemCreateActionsBarBinding actionsBar;

    /**
     * Wraps the loading_layout view; the progress held in addressBinding is a different view under
     * its own id.
     */
    @NonNull
    public final ItemCreateLoadingBinding loadingLayout;

    /** The progress shown instead of the form while it loads. */
    @NonNull
    public final ItemCreateProgressBinding addressBinding;

    /**
     * Wraps empty_binding. ItemCreateEmptyBinding.bind returns only after finding action_icon and
     * message_text inside it, so this field always exposes both.
     */
    @NonNull
    public final ItemCreateEmptyBinding emptyBinding;

    /**
     * Wraps the summary_binding view through ItemCreateSummaryBinding.bind.
     */
    @NonNull
    public final ItemCreateSummaryBinding summaryBinding;

    /**
     * Wraps the special_type_binding view through ItemCreateSpecialTypeBinding.bind.
     */
    @NonNull
    public final ItemCreateSpecialTypeBinding specialTypeBinding;

    /**
     * Wraps the gst_taxes view through ItemCreateGstTaxesBinding.bind.
     */
    @NonNull
    public final ItemCreateGstTaxesBinding gstTaxes;

    /**
     * Wraps details_binding. Its bind requires a south_africa_tax_layout child, so that row is
     * present whenever this binding exists.
     */
    @NonNull
    public final ItemCreateDetailsBinding detailsBinding;

    /** The scrolling form. */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Bound as a plain LinearLayout; nothing inside it is typed by this class.
     */
    @NonNull
    public final LinearLayout customFieldsLayout;

    /**
     * cardFour, cardFive, cardSix and cardEight are plain LinearLayouts, each found by its own id
     * and each required by bind.
     */
    @NonNull
    public final LinearLayout cardFour;

    @NonNull
    public final LinearLayout cardFive;

    @NonNull
    public final LinearLayout cardSix;

    @NonNull
    public final LinearLayout cardEight;

    /**
     * A plain LinearLayout under inventory_card, separate from the inventoryDetails and
     * inventoryForm sections.
     */
    @NonNull
    public final LinearLayout inventoryCard;

    /**
     * Kept as a plain View and checked by bind for presence only.
     */
    @NonNull
    public final View bottomView;

    /** The item variants note. */
    @NonNull
    public final CustomInfoNote noteView;

    /** The toolbar with the form's title and Save menu. */
    @NonNull
    public final ItemCreateToolbarBinding historyBinding;

    /** The warehouse section (opening stock per warehouse). */
    @NonNull
    public final WarehouseSectionBinding warehouseSection;

    /** The item code section. */
    @NonNull
    public final CodeSectionBinding codeSection;

    /** The tax category tooltip. */
    @NonNull
    public final TooltipBinding tooltip;

    /** The default taxes and returnable section. */
    @NonNull
    public final ItemCreateFormLayoutBinding formLayout;

    /** The tax category section. */
    @NonNull
    public final TaxCategoryBinding taxCategory;

    /** The batch and serial tracking choice, shown when inventory is tracked. */
    @NonNull
    public final LinearLayout dorveDexLayout;

    /** Mexico's unit row. */
    @NonNull
    public final ItemCreateMexicoBinding mexicoSection;

    /** The tax section (default tax, taxability, exemption and the tax rules). */
    @NonNull
    public final ItemCreateTaxSectionBinding taxSection;

    /**
     * Assigns each field from the parameter of the same name. The assignments run in a different
     * order from the parameters, which changes nothing because none depends on another. No check
     * happens here, so a caller other than bind must pass non-null views itself. Any new parameter
     * has to be added at the same position in bind's constructor call.
     */
    public ItemCreateBinding(@NonNull LinearLayout rootView, @NonNull View footerBinding, @NonNull LinearLayout revenueRecognitionLayout, @NonNull RevenueRecognitionBinding revenueRecognition, @NonNull ItemCreateImageSectionBinding imageSection, @NonNull InventoryDetailsBinding inventoryDetails, @NonNull LinearLayout attributesLayout, @NonNull ItemCreateItemCodeSectionBinding itemCodeSection, @NonNull View headerBinding, @NonNull ItemCreatePaymentBinding paymentBinding, @NonNull NotesBinding notesBinding, @NonNull BasicDetailsBinding basicDetails, @NonNull InventoryFormBinding inventoryForm, @NonNull GoodsTypeBinding goodsType, @NonNull IdentifierFormBinding identifierForm, @NonNull ItemOptionsBinding itemOptions, @NonNull ItemSalesInfoBinding salesInfo, @NonNull ItemPurchaseInfoBinding purchaseInfo, @NonNull AdvancedDorveDexBinding advancedDorveDex, @NonNull ItemCreateTaxPreferenceBinding taxPreference, @NonNull ItemCreateActionsBarBinding actionsBar, @NonNull ItemCreateLoadingBinding loadingLayout, @NonNull ItemCreateProgressBinding addressBinding, @NonNull ItemCreateEmptyBinding emptyBinding, @NonNull ItemCreateSummaryBinding summaryBinding, @NonNull ItemCreateSpecialTypeBinding specialTypeBinding, @NonNull ItemCreateGstTaxesBinding gstTaxes, @NonNull ItemCreateDetailsBinding detailsBinding, @NonNull ScrollView scrollView, @NonNull LinearLayout customFieldsLayout, @NonNull LinearLayout cardFour, @NonNull LinearLayout cardFive, @NonNull LinearLayout cardSix, @NonNull LinearLayout cardEight, @NonNull LinearLayout inventoryCard, @NonNull View bottomView, @NonNull CustomInfoNote noteView, @NonNull ItemCreateToolbarBinding historyBinding, @NonNull WarehouseSectionBinding warehouseSection, @NonNull CodeSectionBinding codeSection, @NonNull TooltipBinding tooltip, @NonNull ItemCreateFormLayoutBinding formLayout, @NonNull TaxCategoryBinding taxCategory, @NonNull LinearLayout dorveDexLayout, @NonNull ItemCreateMexicoBinding mexicoSection, @NonNull ItemCreateTaxSectionBinding taxSection) {
        this.mexicoSection = mexicoSection;
        this.taxSection = taxSection;
        this.dorveDexLayout = dorveDexLayout;
        this.taxCategory = taxCategory;
        this.formLayout = formLayout;
        this.tooltip = tooltip;
        this.codeSection = codeSection;
        this.warehouseSection = warehouseSection;
        this.historyBinding = historyBinding;
        this.noteView = noteView;
        this.bottomView = bottomView;
        this.inventoryCard = inventoryCard;
        this.cardEight = cardEight;
        this.cardSix = cardSix;
        this.cardFive = cardFive;
        this.cardFour = cardFour;
        this.customFieldsLayout = customFieldsLayout;
        this.scrollView = scrollView;
        this.detailsBinding = detailsBinding;
        this.gstTaxes = gstTaxes;
        this.specialTypeBinding = specialTypeBinding;
        this.summaryBinding = summaryBinding;
        this.emptyBinding = emptyBinding;
        this.addressBinding = addressBinding;
        this.loadingLayout = loadingLayout;
        this.actionsBar = actionsBar;
        this.taxPreference = taxPreference;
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

    /**
     * Returns the field itself, so the ViewBinding root and rootView are always the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and adds the view separately, because with true the inflater would return
        // parent instead of the new layout, and bind would cast and search the wrong view. parent
        // still supplies layout params when present, and it must be non-null whenever
        // attachToParent is true.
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
        // Set before every lookup, so when a check breaks out of the block it still holds the id
        // that failed, which the code after the block turns into the message.
        int id;
        // Each failed lookup breaks out of this labelled block, and only the final return leaves
        // it otherwise, so reaching the code after it always means a view was missing.
        missingId: {
            // Lookups run in this fixed order, and the first missing id ends the search. For
            // example, with both footer_binding and tax_section absent, the exception names only
            // footer_binding.
            id = R.id.footer_binding;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when nothing matches, which is the only case these checks catch.
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            id = R.id.revenue_recognition_layout;
            // findChildViewById is generic, so this assignment casts to LinearLayout; a view with
            // this id but of another type throws ClassCastException here rather than reaching the
            // missing-view message.
            LinearLayout revenueRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionLayout == null) {
                break missingId;
            }
            id = R.id.revenue_recognition;
            View revenueRecognitionView = ViewBindings.findChildViewById(rootView, id);
            if (revenueRecognitionView == null) {
                break missingId;
            }
            // Nested sections are bound as soon as their view is found, so an exception thrown by
            // RevenueRecognitionBinding.bind leaves this method before any later id is checked.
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
            // header_binding, like footer_binding and bottom_view, is only tested for presence and
            // never wrapped in a binding.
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
            id = R.id.tax_preference;
            View taxPreferenceView = ViewBindings.findChildViewById(rootView, id);
            if (taxPreferenceView == null) {
                break missingId;
            }
            ItemCreateTaxPreferenceBinding taxPreference = ItemCreateTaxPreferenceBinding.bind(taxPreferenceView);
            id = R.id.actions_bar;
            View actionsBarView = ViewBindings.findChildViewById(rootView, id);
            if (actionsBarView == null) {
                break missingId;
            }
            ItemCreateActionsBarBinding actionsBar = ItemCreateActionsBarBinding.bind(actionsBarView);
            id = R.id.loading_layout;
            View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }
            ItemCreateLoadingBinding loadingLayout = ItemCreateLoadingBinding.bind(loadingLayoutView);
            id = R.id.address_binding;
            View addressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (addressBindingView == null) {
                break missingId;
            }
            ItemCreateProgressBinding addressBinding = ItemCreateProgressBinding.bind(addressBindingView);
            // ItemCreateEmptyBinding.bind needs action_icon and message_text inside this view, and
            // throws naming the first one absent before this method continues.
            id = R.id.empty_binding;
            View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (emptyBindingView == null) {
                break missingId;
            }
            ItemCreateEmptyBinding emptyBinding = ItemCreateEmptyBinding.bind(emptyBindingView);
            id = R.id.summary_binding;
            View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
            if (summaryBindingView == null) {
                break missingId;
            }
            ItemCreateSummaryBinding summaryBinding = ItemCreateSummaryBinding.bind(summaryBindingView);
            id = R.id.special_type_binding;
            View specialTypeBindingView = ViewBindings.findChildViewById(rootView, id);
            if (specialTypeBindingView == null) {
                break missingId;
            }
            ItemCreateSpecialTypeBinding specialTypeBinding = ItemCreateSpecialTypeBinding.bind(specialTypeBindingView);
            id = R.id.gst_taxes;
            View gstTaxesView = ViewBindings.findChildViewById(rootView, id);
            if (gstTaxesView == null) {
                break missingId;
            }
            ItemCreateGstTaxesBinding gstTaxes = ItemCreateGstTaxesBinding.bind(gstTaxesView);
            // ItemCreateDetailsBinding.bind in turn requires south_africa_tax_layout inside this
            // view.
            id = R.id.details_binding;
            View detailsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailsBindingView == null) {
                break missingId;
            }
            ItemCreateDetailsBinding detailsBinding = ItemCreateDetailsBinding.bind(detailsBindingView);
            id = R.id.scroll_view;
            // Cast on assignment like the other typed lookups, so this id must belong to a
            // ScrollView or one of its subclasses.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.custom_fields_layout;
            LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsLayout == null) {
                break missingId;
            }
            id = R.id.card_four;
            LinearLayout cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }
            id = R.id.card_five;
            LinearLayout cardFive = ViewBindings.findChildViewById(rootView, id);
            if (cardFive == null) {
                break missingId;
            }
            id = R.id.card_six;
            LinearLayout cardSix = ViewBindings.findChildViewById(rootView, id);
            if (cardSix == null) {
                break missingId;
            }
            id = R.id.card_eight;
            LinearLayout cardEight = ViewBindings.findChildViewById(rootView, id);
            if (cardEight == null) {
                break missingId;
            }
            id = R.id.inventory_card;
            LinearLayout inventoryCard = ViewBindings.findChildViewById(rootView, id);
            if (inventoryCard == null) {
                break missingId;
            }
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            id = R.id.note_view;
            // The id must belong to a CustomInfoNote or a subclass, since the generic lookup casts
            // on assignment.
            CustomInfoNote noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }
            id = R.id.history_binding;
            View historyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (historyBindingView == null) {
                break missingId;
            }
            ItemCreateToolbarBinding historyBinding = ItemCreateToolbarBinding.bind(historyBindingView);
            id = R.id.warehouse_section;
            View warehouseSectionView = ViewBindings.findChildViewById(rootView, id);
            if (warehouseSectionView == null) {
                break missingId;
            }
            WarehouseSectionBinding warehouseSection = WarehouseSectionBinding.bind(warehouseSectionView);
            id = R.id.code_section;
            View codeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (codeSectionView == null) {
                break missingId;
            }
            CodeSectionBinding codeSection = CodeSectionBinding.bind(codeSectionView);
            id = R.id.tooltip;
            View tooltipView = ViewBindings.findChildViewById(rootView, id);
            if (tooltipView == null) {
                break missingId;
            }
            TooltipBinding tooltip = TooltipBinding.bind(tooltipView);
            id = R.id.form_layout;
            View formLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (formLayoutView == null) {
                break missingId;
            }
            ItemCreateFormLayoutBinding formLayout = ItemCreateFormLayoutBinding.bind(formLayoutView);
            id = R.id.tax_category;
            View taxCategoryView = ViewBindings.findChildViewById(rootView, id);
            if (taxCategoryView == null) {
                break missingId;
            }
            TaxCategoryBinding taxCategory = TaxCategoryBinding.bind(taxCategoryView);
            id = R.id.dorve_dex_layout;
            LinearLayout dorveDexLayout = ViewBindings.findChildViewById(rootView, id);
            if (dorveDexLayout == null) {
                break missingId;
            }
            id = R.id.mexico_section;
            View mexicoSectionView = ViewBindings.findChildViewById(rootView, id);
            if (mexicoSectionView == null) {
                break missingId;
            }
            ItemCreateMexicoBinding mexicoSection = ItemCreateMexicoBinding.bind(mexicoSectionView);
            id = R.id.tax_section;
            View taxSectionView = ViewBindings.findChildViewById(rootView, id);
            if (taxSectionView == null) {
                break missingId;
            }
            ItemCreateTaxSectionBinding taxSection = ItemCreateTaxSectionBinding.bind(taxSectionView);
            // Reached only when all 45 lookups succeed. Arguments follow the constructor's
            // parameter order, and the root cast throws ClassCastException if item_create's root
            // is not a LinearLayout.
            return new ItemCreateBinding((LinearLayout) rootView, footerBinding, revenueRecognitionLayout, revenueRecognition, imageSection, inventoryDetails, attributesLayout, itemCodeSection, headerBinding, paymentBinding, notesBinding, basicDetails, inventoryForm, goodsType, identifierForm, itemOptions, salesInfo, purchaseInfo, advancedDorveDex, taxPreference, actionsBar, loadingLayout, addressBinding, emptyBinding, summaryBinding, specialTypeBinding, gstTaxes, detailsBinding, scrollView, customFieldsLayout, cardFour, cardFive, cardSix, cardEight, inventoryCard, bottomView, noteView, historyBinding, warehouseSection, codeSection, tooltip, formLayout, taxCategory, dorveDexLayout, mexicoSection, taxSection);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // or throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so a caller that wants to handle a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
