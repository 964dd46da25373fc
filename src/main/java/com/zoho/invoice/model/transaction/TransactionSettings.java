/*
 * Holds a transaction module's preferences (numbering, notes and terms, discount, tax, rounding
 * and adjustment rules) from either of two sources. Gson fills the fields from JSON through their
 * serialized names, while the Cursor constructor copies one row of the local table through the
 * private text and flag helpers. Several columns use different names from the JSON keys, so the
 * constructor maps each one by hand. Fields with no column, enabled and custom_field, stay null on
 * that path. The accessors only wrap fields that Gson reads directly, so their irregular names
 * have no effect on parsing.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import android.database.Cursor;

import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup;
import com.zoho.invoice.model.settings.misc.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionSettings implements Serializable {

    /**
     * Used by Gson and by callers building settings by hand. All primitive flags start false and
     * every object field starts null.
     */
    public TransactionSettings() {
    }

    /**
     * A row of the local transaction_settings table, as CommonPersistHelper writes it (flags as 1/0).
     * The number series keeps only its id there.
     */
    public TransactionSettings(Cursor cursor) {
        // Reads only the cursor's current row, so the caller must move it onto a row first. A
        // column missing from the cursor leaves its string null or its flag false instead of
        // throwing.
        adjustment_description = text(cursor, "adjustment_description");
        // Column and key differ here: the table's is_autogenerate_number fills the field that JSON
        // calls auto_generate.
        auto_generate = flag(cursor, "is_autogenerate_number");
        discount_type = text(cursor, "discount_type");
        is_adjustment_required = flag(cursor, "is_adjustment_required");
        is_discount_before_tax = flag(cursor, "is_discount_before_tax");
        is_inclusive_tax = flag(cursor, "is_inclusive_tax");
        is_sales_person_required = flag(cursor, "is_sales_person_required");
        is_shipping_charge_required = flag(cursor, "is_shipping_charge_required");
        prefix_string = text(cursor, "prefix_string");
        phReplacedPrefix = text(cursor, "ph_replaced_prefix");
        next_number = text(cursor, "next_number");
        notes = text(cursor, "notes");
        terms = text(cursor, "terms");
        sales_tax_type = text(cursor, "sales_tax_type");
        // Another renamed column: bill_mark_up_percent fills default_markup_percent, and the value
        // stays text for callers to parse.
        default_markup_percent = text(cursor, "bill_mark_up_percent");
        // Read with text, not flag, because the field is a String. It keeps the stored value as
        // is, for example "1", rather than turning it into a boolean.
        auto_generate_retainerinvoice_number = text(cursor, "is_auto_generate_retainer_invoice_number_enabled");
        tax_rounding_type = text(cursor, "tax_rounding_type");
        default_shipping_charge_sac_code = text(cursor, "default_shipping_charge_sac_code");
        taxOverridePreference = text(cursor, "tax_override_preference");
        tax_on_discount_preference = text(cursor, "tax_on_discount_preference");
        tax_adjustment_preference = text(cursor, "tax_adjustment_preference");
        is_open_invoice_editable = flag(cursor, "is_open_invoice_editable");
        // est_to_inv_convertion in the table fills the JSON field convert_to_invoice.
        convert_to_invoice = flag(cursor, "est_to_inv_convertion");
        // flag returns a primitive that is autoboxed here, so this path never leaves the Boolean
        // null; JSON without the key does.
        attach_expense_receipt_to_invoice = flag(cursor, "attach_expense_receipt_to_invoice");
        // Builds a group holding only the id when text returns a value. When it returns null the
        // group stays null, so callers must check it before reading the id.
        String seriesId = text(cursor, "default_transaction_number_series_id");
        if (seriesId != null) {
            auto_number_generation_group = new AutoNumberGenerationGroup();
            auto_number_generation_group.setAutoNumberGenerationGroupId(seriesId);
        }
    }

    /**
     * getColumnIndex gives -1 for an unknown column. This turns that into null, so getString is
     * never called with a negative index.
     */
    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * Accepts "1" or "true" in any case, for example "TRUE". "0", "false", any other text and null
     * all give false, because equals and equalsIgnoreCase return false for a null argument.
     */
    private static boolean flag(Cursor cursor, String column) {
        String value = text(cursor, column);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    @SerializedName("tax_adjustment_preference")
    private String tax_adjustment_preference;

    @SerializedName("tax_on_discount_preference")
    private String tax_on_discount_preference;

    @SerializedName("default_shipping_charge_sac_code")
    private String default_shipping_charge_sac_code;

    @SerializedName("tax_rounding_type")
    private String tax_rounding_type;

    /**
     * A String despite the flag-like name, on both paths, so callers compare text rather than test
     * a boolean.
     */
    @SerializedName("auto_generate_retainerinvoice_number")
    private String auto_generate_retainerinvoice_number;

    /**
     * The markup percentage kept as text; callers must parse it and handle null or non-numeric
     * values.
     */
    @SerializedName("default_markup_percent")
    private String default_markup_percent;

    @SerializedName("sales_tax_type")
    private String sales_tax_type;

    @SerializedName("ph_replaced_prefix")
    private String phReplacedPrefix;

    @SerializedName("is_shipping_charge_required")
    private boolean is_shipping_charge_required;

    @SerializedName("is_sales_person_required")
    private boolean is_sales_person_required;

    @SerializedName("is_inclusive_tax")
    private boolean is_inclusive_tax;

    @SerializedName("is_adjustment_required")
    private boolean is_adjustment_required;

    @SerializedName("adjustment_description")
    private String adjustment_description;

    /**
     * Only JSON sets this. An instance built from a Cursor keeps null.
     */
    @SerializedName("enabled")
    private String enabled;

    /**
     * From JSON this is the whole group object. From the Cursor only its id is set, so other group
     * fields read empty there.
     */
    @SerializedName("auto_number_generation_group")
    private AutoNumberGenerationGroup auto_number_generation_group;

    @SerializedName("convert_to_invoice")
    private boolean convert_to_invoice;

    @SerializedName("terms")
    private String terms;

    @SerializedName("prefix_string")
    private String prefix_string;

    @SerializedName("notes")
    private String notes;

    @SerializedName("next_number")
    private String next_number;

    @SerializedName("is_open_invoice_editable")
    private boolean is_open_invoice_editable;

    @SerializedName("is_discount_before_tax")
    private boolean is_discount_before_tax;

    /**
     * Only JSON fills this list. A Cursor-built instance returns null from getCustom_field, not an
     * empty list.
     */
    @SerializedName("custom_field")
    private ArrayList<CustomField> custom_field;

    /**
     * Set from the JSON key auto_generate or from the column is_autogenerate_number, depending on
     * which constructor path ran.
     */
    @SerializedName("auto_generate")
    private boolean auto_generate;

    @SerializedName("tax_override_preference")
    private String taxOverridePreference;

    /**
     * Boxed, unlike the other flags, so JSON without the key leaves null. Callers must check it
     * before unboxing or a NullPointerException follows.
     */
    @SerializedName("attach_expense_receipt_to_invoice")
    private Boolean attach_expense_receipt_to_invoice;

    @SerializedName("discount_type")
    private String discount_type;

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getPrefix_string() {
        return prefix_string;
    }

    public void setPrefix_string(String prefix_string) {
        this.prefix_string = prefix_string;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNext_number() {
        return next_number;
    }

    public void setNext_number(String next_number) {
        this.next_number = next_number;
    }

    /**
     * Named without a get or is prefix. Renaming it changes only code callers, because Gson reads
     * the field itself.
     */
    public boolean is_open_invoice_editable() {
        return is_open_invoice_editable;
    }

    public void set_open_invoice_editable(boolean is_open_invoice_editable) {
        this.is_open_invoice_editable = is_open_invoice_editable;
    }

    public boolean is_discount_before_tax() {
        return is_discount_before_tax;
    }

    public void set_discount_before_tax(boolean is_discount_before_tax) {
        this.is_discount_before_tax = is_discount_before_tax;
    }

    public ArrayList<CustomField> getCustom_field() {
        return custom_field;
    }

    public void setCustom_field(ArrayList<CustomField> custom_field) {
        this.custom_field = custom_field;
    }

    public boolean getAuto_generate() {
        return auto_generate;
    }

    public void setAuto_generate(boolean auto_generate) {
        this.auto_generate = auto_generate;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    /**
     * May return null after JSON parsing but never after the Cursor constructor.
     */
    public Boolean getAttach_expense_receipt_to_invoice() {
        return attach_expense_receipt_to_invoice;
    }

    public void setAttach_expense_receipt_to_invoice(Boolean attach_expense_receipt_to_invoice) {
        this.attach_expense_receipt_to_invoice = attach_expense_receipt_to_invoice;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public boolean isConvert_to_invoice() {
        return convert_to_invoice;
    }

    public void setConvert_to_invoice(boolean convert_to_invoice) {
        this.convert_to_invoice = convert_to_invoice;
    }

    /**
     * May be null. A group built from the Cursor carries only its id.
     */
    public AutoNumberGenerationGroup getAuto_number_generation_group() {
        return auto_number_generation_group;
    }

    public void setAuto_number_generation_group(AutoNumberGenerationGroup auto_number_generation_group) {
        this.auto_number_generation_group = auto_number_generation_group;
    }

    /**
     * Stays null for settings read from the local table.
     */
    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getAdjustment_description() {
        return adjustment_description;
    }

    public void setAdjustment_description(String adjustment_description) {
        this.adjustment_description = adjustment_description;
    }

    public boolean is_adjustment_required() {
        return is_adjustment_required;
    }

    public void set_adjustment_required(boolean is_adjustment_required) {
        this.is_adjustment_required = is_adjustment_required;
    }

    public boolean is_inclusive_tax() {
        return is_inclusive_tax;
    }

    public void set_inclusive_tax(boolean is_inclusive_tax) {
        this.is_inclusive_tax = is_inclusive_tax;
    }

    public boolean is_sales_person_required() {
        return is_sales_person_required;
    }

    public void set_sales_person_required(boolean is_sales_person_required) {
        this.is_sales_person_required = is_sales_person_required;
    }

    public boolean is_shipping_charge_required() {
        return is_shipping_charge_required;
    }

    public void set_shipping_charge_required(boolean is_shipping_charge_required) {
        this.is_shipping_charge_required = is_shipping_charge_required;
    }

    public String getPhReplacedPrefix() {
        return phReplacedPrefix;
    }

    public void setPhReplacedPrefix(String phReplacedPrefix) {
        this.phReplacedPrefix = phReplacedPrefix;
    }

    public String getSales_tax_type() {
        return sales_tax_type;
    }

    public void setSales_tax_type(String sales_tax_type) {
        this.sales_tax_type = sales_tax_type;
    }

    public String getDefault_markup_percent() {
        return default_markup_percent;
    }

    public void setDefault_markup_percent(String default_markup_percent) {
        this.default_markup_percent = default_markup_percent;
    }

    /**
     * Returns the raw stored text. From the Cursor path it is whatever the table column held.
     */
    public String getAuto_generate_retainerinvoice_number() {
        return auto_generate_retainerinvoice_number;
    }

    public void setAuto_generate_retainerinvoice_number(String auto_generate_retainerinvoice_number) {
        this.auto_generate_retainerinvoice_number = auto_generate_retainerinvoice_number;
    }

    public String getTax_rounding_type() {
        return tax_rounding_type;
    }

    public void setTax_rounding_type(String tax_rounding_type) {
        this.tax_rounding_type = tax_rounding_type;
    }

    public String getDefault_shipping_charge_sac_code() {
        return default_shipping_charge_sac_code;
    }

    public void setDefault_shipping_charge_sac_code(String default_shipping_charge_sac_code) {
        this.default_shipping_charge_sac_code = default_shipping_charge_sac_code;
    }

    public String getTax_on_discount_preference() {
        return tax_on_discount_preference;
    }

    public void setTax_on_discount_preference(String tax_on_discount_preference) {
        this.tax_on_discount_preference = tax_on_discount_preference;
    }

    public String getTax_adjustment_preference() {
        return tax_adjustment_preference;
    }

    public void setTax_adjustment_preference(String tax_adjustment_preference) {
        this.tax_adjustment_preference = tax_adjustment_preference;
    }
}
