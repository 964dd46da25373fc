/*
 * Maps one print template's settings from JSON through Gson: each private field is filled by
 * reflection from the key named in its SerializedName annotation, and only plain getters are
 * exposed, with no setters. Values are therefore fixed when the object is deserialized. The nested
 * ItemColumnWidths object is filled the same way from the "item_column_widths" object. Primitive
 * boolean fields read false when their key is absent, while Double, String and nested-object
 * fields read null. Callers must handle both defaults.
 */
package templatesettings;

import com.google.gson.annotations.SerializedName;

/**
 * The print template's settings as the template edit page returns them: which item table columns
 * show and their labels and widths, the page margins and width, and the colours and font sizes of
 * each block of the receipt. Kept as JSON in the preferences and read back for printing; a value
 * the template does not set stays null (or false) and the printer falls back to its default.
 */
public final class TemplateDetails {
    /**
     * The item table's column flags start here. Each is a primitive boolean, so a JSON document
     * without the key gives false. A missing key cannot be told apart from an explicit false.
     */
    @SerializedName("is_amount_visible")
    private boolean isAmountVisible;

    @SerializedName("is_description_visible")
    private boolean isDescriptionVisible;

    @SerializedName("is_discount_visible")
    private boolean isDiscountVisible;

    @SerializedName("is_hsn_sac_visible")
    private boolean isHsnSacVisible;

    @SerializedName("is_item_name_visible")
    private boolean isItemNameVisible;

    /**
     * This flag follows the same rule as the column flags around it: an absent "is_logo_exist" key
     * reads as false.
     */
    @SerializedName("is_logo_exist")
    private boolean isLogoExist;

    @SerializedName("is_quantity_visible")
    private boolean isQuantityVisible;

    @SerializedName("is_rate_visible")
    private boolean isRateVisible;

    @SerializedName("is_sno_visible")
    private boolean isSnoVisible;

    /**
     * Colours are kept as the strings the JSON holds. Nothing here parses or checks them, so any
     * conversion, and its failure on an unexpected value, happens in the code that reads the
     * getter.
     */
    @SerializedName("alternate_item_row_bg_color")
    private String alternateItemRowBgColor;

    @SerializedName("alternate_item_row_font_color")
    private String alternateItemRowFontColor;

    @SerializedName("amount_label")
    private String amountLabel;

    @SerializedName("balance_bg_color")
    private String balanceBgColor;

    @SerializedName("balance_font_color")
    private String balanceFontColor;

    /**
     * Font sizes are boxed Doubles and stay null when the key is absent. For example,
     * {"balance_font_size": 12} gives 12.0, and an empty object gives null. Assigning that null to
     * a primitive double throws a NullPointerException.
     */
    @SerializedName("balance_font_size")
    private Double balanceFontSize;

    @SerializedName("body_bg_color")
    private String bodyBgColor;

    @SerializedName("body_font_color")
    private String bodyFontColor;

    @SerializedName("body_font_size")
    private Double bodyFontSize;

    @SerializedName("customer_name_font_color")
    private String customerNameFontColor;

    @SerializedName("customer_name_font_size")
    private Double customerNameFontSize;

    /**
     * Column labels are text to print in the item table header. Each stays null when the template
     * leaves its key out.
     */
    @SerializedName("description_label")
    private String descriptionLabel;

    @SerializedName("discount_label")
    private String discountLabel;

    @SerializedName("footer_bg_color")
    private String footerBgColor;

    @SerializedName("footer_font_color")
    private String footerFontColor;

    @SerializedName("footer_font_size")
    private Double footerFontSize;

    @SerializedName("header_bg_color")
    private String headerBgColor;

    @SerializedName("header_font_color")
    private String headerFontColor;

    @SerializedName("header_font_size")
    private Double headerFontSize;

    @SerializedName("hsn_sac_label")
    private String hsnSacLabel;

    @SerializedName("item_name_label")
    private String itemNameLabel;

    @SerializedName("item_row_bg_color")
    private String itemRowBgColor;

    @SerializedName("item_row_description_color")
    private String itemRowDescriptionColor;

    @SerializedName("item_row_description_font_size")
    private Double itemRowDescriptionFontSize;

    @SerializedName("item_row_font_color")
    private String itemRowFontColor;

    @SerializedName("item_row_font_size")
    private Double itemRowFontSize;

    @SerializedName("labels_font_color")
    private String labelsFontColor;

    /**
     * The four margins are boxed Doubles like the font sizes. {"margin_left": 4} gives
     * getMarginLeft() 4.0, while getMarginRight() stays null because its key was absent, so each
     * side needs its own null check.
     */
    @SerializedName("margin_bottom")
    private Double marginBottom;

    @SerializedName("margin_left")
    private Double marginLeft;

    @SerializedName("margin_right")
    private Double marginRight;

    @SerializedName("margin_top")
    private Double marginTop;

    @SerializedName("notes_font_size")
    private Double notesFontSize;

    /**
     * The font name is passed through as received. Nothing in this class looks it up or checks it.
     */
    @SerializedName("offline_font_name")
    private String offlineFontName;

    /**
     * This holds the address text itself, not a switch. Whether the address prints is the separate
     * isOrgAddressEnabled flag read further down.
     */
    @SerializedName("org_address")
    private String orgAddress;

    @SerializedName("org_name_font_color")
    private String orgNameFontColor;

    @SerializedName("org_name_font_size")
    private Double orgNameFontSize;

    /**
     * Unlike the margins, the page width is kept as a String. Gson's string adapter also accepts a
     * JSON number here, so {"page_width": 80} is read as "80". Code that computes with it must
     * parse the text first.
     */
    @SerializedName("page_width")
    private String pageWidth;

    @SerializedName("quantity_label")
    private String quantityLabel;

    @SerializedName("rate_label")
    private String rateLabel;

    @SerializedName("savings_bg_color")
    private String savingsBgColor;

    @SerializedName("savings_font_color")
    private String savingsFontColor;

    @SerializedName("savings_font_size")
    private Double savingsFontSize;

    @SerializedName("sno_label")
    private String snoLabel;

    /**
     * The table border has one colour and no width setting among these fields.
     */
    @SerializedName("table_border_color")
    private String tableBorderColor;

    @SerializedName("table_header_bg_color")
    private String tableHeaderBgColor;

    @SerializedName("table_header_font_color")
    private String tableHeaderFontColor;

    /**
     * The table header size is boxed like every other font size here, so it too is null when
     * absent.
     */
    @SerializedName("table_header_font_size")
    private Double tableHeaderFontSize;

    @SerializedName("terms_font_size")
    private Double termsFontSize;

    @SerializedName("title_font_color")
    private String titleFontColor;

    @SerializedName("title_font_size")
    private Double titleFontSize;

    @SerializedName("totals_bg_color")
    private String totalsBgColor;

    @SerializedName("totals_font_color")
    private String totalsFontColor;

    @SerializedName("totals_font_size")
    private Double totalsFontSize;

    // Which blocks of the receipt print, and their labels.
    @SerializedName("is_org_address_enabled")
    private boolean isOrgAddressEnabled;

    @SerializedName("is_org_name_enabled")
    private boolean isOrgNameEnabled;

    @SerializedName("is_title_enabled")
    private boolean isTitleEnabled;

    @SerializedName("is_entity_number_enabled")
    private boolean isEntityNumberEnabled;

    @SerializedName("is_entity_date_enabled")
    private boolean isEntityDateEnabled;

    /**
     * Among the block flags, created time, organisation name, unit, payment details and notes have
     * no label field in this class. Only their on or off state is read.
     */
    @SerializedName("is_created_time_enabled")
    private boolean isCreatedTimeEnabled;

    @SerializedName("is_payment_terms_enabled")
    private boolean isPaymentTermsEnabled;

    @SerializedName("is_due_date_enabled")
    private boolean isDueDateEnabled;

    @SerializedName("is_reference_number_enabled")
    private boolean isReferenceNumberEnabled;

    @SerializedName("is_salesperson_enabled")
    private boolean isSalespersonEnabled;

    @SerializedName("is_bill_to_enabled")
    private boolean isBillToEnabled;

    @SerializedName("is_ship_to_enabled")
    private boolean isShipToEnabled;

    @SerializedName("is_unit_enabled")
    private boolean isUnitEnabled;

    @SerializedName("is_sub_total_enabled")
    private boolean isSubTotalEnabled;

    /**
     * This key is separate from "is_discount_visible" above. The two are deserialized on their
     * own, so a template can set one without the other.
     */
    @SerializedName("is_discount_enabled")
    private boolean isDiscountEnabled;

    @SerializedName("is_total_item_count_enabled")
    private boolean isTotalItemCountEnabled;

    @SerializedName("is_payment_details_enabled")
    private boolean isPaymentDetailsEnabled;

    @SerializedName("is_terms_enabled")
    private boolean isTermsEnabled;

    @SerializedName("is_notes_enabled")
    private boolean isNotesEnabled;

    /**
     * This is the title text itself, paired with isTitleEnabled. It stays null when the key is
     * absent, even if the flag is true.
     */
    @SerializedName("title_text")
    private String titleText;

    @SerializedName("entity_number_label")
    private String entityNumberLabel;

    @SerializedName("entity_date_label")
    private String entityDateLabel;

    @SerializedName("payment_terms_label")
    private String paymentTermsLabel;

    @SerializedName("due_date_label")
    private String dueDateLabel;

    @SerializedName("reference_number_label")
    private String referenceNumberLabel;

    @SerializedName("salesperson_label")
    private String salespersonLabel;

    @SerializedName("bill_to_label")
    private String billToLabel;

    @SerializedName("ship_to_label")
    private String shipToLabel;

    @SerializedName("sub_total_label")
    private String subTotalLabel;

    /**
     * The shipping charge, total, payment made, credits applied and balance due labels have no
     * matching is_*_enabled flag in this class.
     */
    @SerializedName("shipping_charge_label")
    private String shippingChargeLabel;

    @SerializedName("total_item_count_label")
    private String totalItemCountLabel;

    @SerializedName("total_label")
    private String totalLabel;

    @SerializedName("payment_made_label")
    private String paymentMadeLabel;

    @SerializedName("credits_applied_label")
    private String creditsAppliedLabel;

    @SerializedName("balance_due_label")
    private String balanceDueLabel;

    @SerializedName("terms_label")
    private String termsLabel;

    /**
     * This stays null when the key is absent or holds JSON null. In that case no column width is
     * available, and the object must be checked before any of its getters is called.
     */
    @SerializedName("item_column_widths")
    private ItemColumnWidths itemColumnWidths;

    /**
     * Every getter returns its field exactly as deserialization left it. Boolean getters use the
     * "is" name, so Kotlin callers see them as properties such as isAmountVisible.
     */
    public boolean isAmountVisible() {
        return isAmountVisible;
    }

    public boolean isDescriptionVisible() {
        return isDescriptionVisible;
    }

    public boolean isDiscountVisible() {
        return isDiscountVisible;
    }

    public boolean isHsnSacVisible() {
        return isHsnSacVisible;
    }

    public boolean isItemNameVisible() {
        return isItemNameVisible;
    }

    public boolean isLogoExist() {
        return isLogoExist;
    }

    public boolean isQuantityVisible() {
        return isQuantityVisible;
    }

    public boolean isRateVisible() {
        return isRateVisible;
    }

    public boolean isSnoVisible() {
        return isSnoVisible;
    }

    public String getAlternateItemRowBgColor() {
        return alternateItemRowBgColor;
    }

    public String getAlternateItemRowFontColor() {
        return alternateItemRowFontColor;
    }

    public String getAmountLabel() {
        return amountLabel;
    }

    public String getBalanceBgColor() {
        return balanceBgColor;
    }

    public String getBalanceFontColor() {
        return balanceFontColor;
    }

    /**
     * This returns the boxed value. Code such as double s = getBalanceFontSize() throws a
     * NullPointerException when the template omitted the key.
     */
    public Double getBalanceFontSize() {
        return balanceFontSize;
    }

    public String getBodyBgColor() {
        return bodyBgColor;
    }

    public String getBodyFontColor() {
        return bodyFontColor;
    }

    public Double getBodyFontSize() {
        return bodyFontSize;
    }

    public String getCustomerNameFontColor() {
        return customerNameFontColor;
    }

    public Double getCustomerNameFontSize() {
        return customerNameFontSize;
    }

    public String getDescriptionLabel() {
        return descriptionLabel;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public String getFooterBgColor() {
        return footerBgColor;
    }

    public String getFooterFontColor() {
        return footerFontColor;
    }

    public Double getFooterFontSize() {
        return footerFontSize;
    }

    public String getHeaderBgColor() {
        return headerBgColor;
    }

    public String getHeaderFontColor() {
        return headerFontColor;
    }

    public Double getHeaderFontSize() {
        return headerFontSize;
    }

    public String getHsnSacLabel() {
        return hsnSacLabel;
    }

    public String getItemNameLabel() {
        return itemNameLabel;
    }

    public String getItemRowBgColor() {
        return itemRowBgColor;
    }

    public String getItemRowDescriptionColor() {
        return itemRowDescriptionColor;
    }

    public Double getItemRowDescriptionFontSize() {
        return itemRowDescriptionFontSize;
    }

    public String getItemRowFontColor() {
        return itemRowFontColor;
    }

    public Double getItemRowFontSize() {
        return itemRowFontSize;
    }

    public String getLabelsFontColor() {
        return labelsFontColor;
    }

    /**
     * The margin getters return null for an absent side, as the field comments above describe. A
     * default has to be chosen by the caller.
     */
    public Double getMarginBottom() {
        return marginBottom;
    }

    public Double getMarginLeft() {
        return marginLeft;
    }

    public Double getMarginRight() {
        return marginRight;
    }

    public Double getMarginTop() {
        return marginTop;
    }

    public Double getNotesFontSize() {
        return notesFontSize;
    }

    public String getOfflineFontName() {
        return offlineFontName;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgNameFontColor() {
        return orgNameFontColor;
    }

    public Double getOrgNameFontSize() {
        return orgNameFontSize;
    }

    /**
     * This returns the raw text, for example "80" for a numeric JSON value. No unit or number is
     * derived from it here.
     */
    public String getPageWidth() {
        return pageWidth;
    }

    public String getQuantityLabel() {
        return quantityLabel;
    }

    public String getRateLabel() {
        return rateLabel;
    }

    public String getSavingsBgColor() {
        return savingsBgColor;
    }

    public String getSavingsFontColor() {
        return savingsFontColor;
    }

    public Double getSavingsFontSize() {
        return savingsFontSize;
    }

    public String getSnoLabel() {
        return snoLabel;
    }

    public String getTableBorderColor() {
        return tableBorderColor;
    }

    public String getTableHeaderBgColor() {
        return tableHeaderBgColor;
    }

    public String getTableHeaderFontColor() {
        return tableHeaderFontColor;
    }

    public Double getTableHeaderFontSize() {
        return tableHeaderFontSize;
    }

    public Double getTermsFontSize() {
        return termsFontSize;
    }

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public Double getTitleFontSize() {
        return titleFontSize;
    }

    public String getTotalsBgColor() {
        return totalsBgColor;
    }

    public String getTotalsFontColor() {
        return totalsFontColor;
    }

    public Double getTotalsFontSize() {
        return totalsFontSize;
    }

    /**
     * The block flags are read the same way as the column flags: false unless the JSON sets them
     * true.
     */
    public boolean isOrgAddressEnabled() {
        return isOrgAddressEnabled;
    }

    public boolean isOrgNameEnabled() {
        return isOrgNameEnabled;
    }

    public boolean isTitleEnabled() {
        return isTitleEnabled;
    }

    public boolean isEntityNumberEnabled() {
        return isEntityNumberEnabled;
    }

    public boolean isEntityDateEnabled() {
        return isEntityDateEnabled;
    }

    public boolean isCreatedTimeEnabled() {
        return isCreatedTimeEnabled;
    }

    public boolean isPaymentTermsEnabled() {
        return isPaymentTermsEnabled;
    }

    public boolean isDueDateEnabled() {
        return isDueDateEnabled;
    }

    public boolean isReferenceNumberEnabled() {
        return isReferenceNumberEnabled;
    }

    public boolean isSalespersonEnabled() {
        return isSalespersonEnabled;
    }

    public boolean isBillToEnabled() {
        return isBillToEnabled;
    }

    public boolean isShipToEnabled() {
        return isShipToEnabled;
    }

    public boolean isUnitEnabled() {
        return isUnitEnabled;
    }

    public boolean isSubTotalEnabled() {
        return isSubTotalEnabled;
    }

    public boolean isDiscountEnabled() {
        return isDiscountEnabled;
    }

    public boolean isTotalItemCountEnabled() {
        return isTotalItemCountEnabled;
    }

    public boolean isPaymentDetailsEnabled() {
        return isPaymentDetailsEnabled;
    }

    public boolean isTermsEnabled() {
        return isTermsEnabled;
    }

    public boolean isNotesEnabled() {
        return isNotesEnabled;
    }

    /**
     * These accessors are named after the field with no "get" prefix. Kotlin therefore does not
     * expose them as properties, so callers write titleText() with parentheses.
     */
    public String titleText() {
        return titleText;
    }

    public String entityNumberLabel() {
        return entityNumberLabel;
    }

    public String entityDateLabel() {
        return entityDateLabel;
    }

    public String paymentTermsLabel() {
        return paymentTermsLabel;
    }

    public String dueDateLabel() {
        return dueDateLabel;
    }

    public String referenceNumberLabel() {
        return referenceNumberLabel;
    }

    public String salespersonLabel() {
        return salespersonLabel;
    }

    public String billToLabel() {
        return billToLabel;
    }

    public String shipToLabel() {
        return shipToLabel;
    }

    public String subTotalLabel() {
        return subTotalLabel;
    }

    public String shippingChargeLabel() {
        return shippingChargeLabel;
    }

    public String totalItemCountLabel() {
        return totalItemCountLabel;
    }

    /**
     * The total label and the other labels from here down have no enable flag, so they are read
     * whether or not a block toggle exists.
     */
    public String totalLabel() {
        return totalLabel;
    }

    public String paymentMadeLabel() {
        return paymentMadeLabel;
    }

    public String creditsAppliedLabel() {
        return creditsAppliedLabel;
    }

    public String balanceDueLabel() {
        return balanceDueLabel;
    }

    public String termsLabel() {
        return termsLabel;
    }

    /** Configured widths of the item table columns; null when the template sets none. */
    public ItemColumnWidths getItemColumnWidths() {
        return itemColumnWidths;
    }

    /** Widths of the item table columns; a null width keeps the template's own. */
    public static final class ItemColumnWidths {
        /**
         * Each width is a boxed Double and is read independently. For example, {"rate_width": 20}
         * alone gives getRateWidth() 20.0, and every other width getter returns null.
         */
        @SerializedName("sno_width")
        private Double snoWidth;

        @SerializedName("item_name_width")
        private Double itemNameWidth;

        @SerializedName("hsn_sac_width")
        private Double hsnSacWidth;

        @SerializedName("quantity_width")
        private Double quantityWidth;

        @SerializedName("rate_width")
        private Double rateWidth;

        @SerializedName("discount_width")
        private Double discountWidth;

        @SerializedName("amount_width")
        private Double amountWidth;

        /**
         * The width getters return the boxed value unchanged. Unboxing one whose key was absent
         * throws a NullPointerException.
         */
        public Double getSnoWidth() {
            return snoWidth;
        }

        public Double getItemNameWidth() {
            return itemNameWidth;
        }

        public Double getHsnSacWidth() {
            return hsnSacWidth;
        }

        public Double getQuantityWidth() {
            return quantityWidth;
        }

        public Double getRateWidth() {
            return rateWidth;
        }

        public Double getDiscountWidth() {
            return discountWidth;
        }

        /**
         * The amount width is the last of the seven column widths. It mirrors the amount column
         * flag and label on the outer class, but nothing here links the three.
         */
        public Double getAmountWidth() {
            return amountWidth;
        }
    }
}
