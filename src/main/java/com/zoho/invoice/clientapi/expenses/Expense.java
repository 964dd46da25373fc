/*
 * Holds one expense as plain fields read through getters. Only the date, the vendor id and name,
 * the project and employee ids, the vehicle id, type, fuel and charging type, and the documents
 * list have setters, so those are the values a caller can replace. Every other field keeps what
 * deserialization put there, and any key missing from the answer leaves its field null. Being
 * Serializable, it writes all these fields on Java serialization, so the list elements and the
 * preferences object must be serializable too whenever they are non-null.
 */
package com.zoho.invoice.clientapi.expenses;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.modules.taxes.model.Tax;
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An expense as the expenses API returns it (field names are the API's, so Gson fills them
 * directly) and as the older expense form edits it.
 */
public class Expense implements Serializable {
    /**
     * There is no setter, so only deserialization assigns the id; an expense never read from an
     * answer keeps it null.
     */
    private String expense_id;
    private String date;
    /**
     * Each _formatted field is text as the answer sent it; no method here derives it from its raw
     * field, so setDate leaves date_formatted unchanged.
     */
    private String date_formatted;
    private String status;
    private String status_formatted;
    private String account_id;
    private String account_name;
    private String description;
    private String reference_number;
    private String currency_code;
    /**
     * Numbers such as the exchange rate, percentages, distance and readings are kept as text, so a
     * caller converts them itself and must allow for null or empty text.
     */
    private String exchange_rate;
    private String customer_id;
    private String customer_name;
    private String vendor_id;
    private String vendor_name;
    private String project_id;
    private String project_name;
    private String employee_id;
    private String employee_name;
    private String paid_through_account_name;
    private String total_formatted;
    private String sub_total_formatted;
    private String tax_id;
    private String tax_name;
    private String tax_percentage;
    private String tax_amount_formatted;
    /**
     * A boxed Boolean, null when the answer omits the key; unboxing that null into a boolean
     * throws NullPointerException.
     */
    private Boolean is_inclusive_tax;
    private String gst_no;
    private String gst_treatment;
    private String gst_treatment_formatted;
    private String hsn_or_sac;
    private String product_type;
    private String destination_of_supply_state;
    private String invoice_conversion_type;
    private String reverse_charge_tax_id;
    private String reverse_charge_tax_name;
    private String reverse_charge_tax_percentage;
    private String reverse_charge_vat_id;
    private String reverse_charge_vat_name;
    private String reverse_charge_vat_percentage;
    private String reverse_charge_vat_total_formatted;
    private String reverse_charge_entrynumber;
    private String acquisition_vat_id;
    private String acquisition_vat_name;
    private String acquisition_vat_percentage;
    private String mileage_type;
    private String mileage_unit;
    private String mileage_unit_formatted;
    private String mileage_rate_formatted;
    private String distance;
    private String start_reading;
    private String end_reading;
    private String vehicle_id;
    private String vehicle_name;
    private String vehicle_type;
    private String fuel_type;
    private String charging_type;
    /**
     * Each list is null when the answer has no such key, and empty when the answer sends an empty
     * array.
     */
    private ArrayList<LineItem> line_items;
    private ArrayList<Tax> taxes;
    /**
     * Holds Tax rows like taxes but is filled from its own key, so the two lists are independent
     * of each other.
     */
    private ArrayList<Tax> reverse_charge_vat_summary;
    private ArrayList<ReportingTag> tags;
    private ArrayList<CustomField> custom_fields;
    private ArrayList<AttachmentDetails> documents;
    private ExpensePreferences expense_preferences;

    public String getExpense_id() {
        return expense_id;
    }

    public String getDate() {
        return date;
    }

    /**
     * Takes the text as given; no format is checked here.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    /** The expense account (category) id. */
    public String getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getDescription() {
        return description;
    }

    public String getReference_number() {
        return reference_number;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    /**
     * Vendor id and name have separate setters, and setting one leaves the other as it was, so a
     * caller changing the vendor sets both.
     */
    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getProject_id() {
        return project_id;
    }

    /**
     * Only the id can be set; project_name keeps its earlier value.
     */
    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    /**
     * Only the id can be set; employee_name keeps its earlier value.
     */
    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getPaid_through_account_name() {
        return paid_through_account_name;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public String getSub_total_formatted() {
        return sub_total_formatted;
    }

    public String getTax_id() {
        return tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getTax_amount_formatted() {
        return tax_amount_formatted;
    }

    public Boolean is_inclusive_tax() {
        return is_inclusive_tax;
    }

    public String getGst_no() {
        return gst_no;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public String getGst_treatment_formatted() {
        return gst_treatment_formatted;
    }

    public String getHsn_or_sac() {
        return hsn_or_sac;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getDestination_of_supply_state() {
        return destination_of_supply_state;
    }

    public String getInvoice_conversion_type() {
        return invoice_conversion_type;
    }

    public String getReverse_charge_tax_id() {
        return reverse_charge_tax_id;
    }

    public String getReverse_charge_tax_name() {
        return reverse_charge_tax_name;
    }

    public String getReverse_charge_tax_percentage() {
        return reverse_charge_tax_percentage;
    }

    public String getReverse_charge_vat_id() {
        return reverse_charge_vat_id;
    }

    public String getReverse_charge_vat_name() {
        return reverse_charge_vat_name;
    }

    public String getReverse_charge_vat_percentage() {
        return reverse_charge_vat_percentage;
    }

    public String getReverse_charge_vat_total_formatted() {
        return reverse_charge_vat_total_formatted;
    }

    public String getReverse_charge_entrynumber() {
        return reverse_charge_entrynumber;
    }

    public String getAcquisition_vat_id() {
        return acquisition_vat_id;
    }

    public String getAcquisition_vat_name() {
        return acquisition_vat_name;
    }

    public String getAcquisition_vat_percentage() {
        return acquisition_vat_percentage;
    }

    public String getMileage_type() {
        return mileage_type;
    }

    public String getMileage_unit() {
        return mileage_unit;
    }

    public String getMileage_unit_formatted() {
        return mileage_unit_formatted;
    }

    public String getMileage_rate_formatted() {
        return mileage_rate_formatted;
    }

    public String getDistance() {
        return distance;
    }

    public String getStart_reading() {
        return start_reading;
    }

    public String getEnd_reading() {
        return end_reading;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    /**
     * The vehicle setters change the id, type, fuel and charging type; vehicle_name has no setter
     * and keeps the answer's value.
     */
    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public void setFuel_type(String fuel_type) {
        this.fuel_type = fuel_type;
    }

    public String getCharging_type() {
        return charging_type;
    }

    public void setCharging_type(String charging_type) {
        this.charging_type = charging_type;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing rows through it changes this
     * expense; the same holds for the other list getters.
     */
    public ArrayList<LineItem> getLine_items() {
        return line_items;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public ArrayList<Tax> getReverse_charge_vat_summary() {
        return reverse_charge_vat_summary;
    }

    public ArrayList<ReportingTag> getTags() {
        return tags;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    /**
     * May be null; apart from changing the returned list, setDocuments is the only way to alter
     * the documents after deserialization.
     */
    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    /**
     * Replaces the whole list reference; the list handed in is shared, so later changes to it show
     * here.
     */
    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    /**
     * Null when the answer carried no expense_preferences object.
     */
    public ExpensePreferences getExpense_preferences() {
        return expense_preferences;
    }
}
