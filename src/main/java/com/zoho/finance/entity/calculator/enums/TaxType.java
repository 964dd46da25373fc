package com.zoho.finance.entity.calculator.enums;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxType implements Serializable {

    @SerializedName("child_fcytax_amount")
    private String childFCYTaxAmount;

    @SerializedName("is_item_level_override")
    private boolean isItemLevelOverride;

    @SerializedName("is_entity_level_rounding")
    private boolean isEntityLevelRounding;

    @SerializedName("is_entity_level_override")
    private boolean isEntityLevelOverride;

    @SerializedName("total_for_computing_tax")
    private String totalForComputingTax;

    @SerializedName("line_item_taxes")
    private String lineItemTaxes;

    @SerializedName("is_inclusive_tax")
    private boolean isInclusiveTax;

    public String getChildFCYTaxAmount() {
        return childFCYTaxAmount;
    }

    public void setChildFCYTaxAmount(String childFCYTaxAmount) {
        this.childFCYTaxAmount = childFCYTaxAmount;
    }

    public boolean isItemLevelOverride() {
        return isItemLevelOverride;
    }

    public void setItemLevelOverride(boolean isItemLevelOverride) {
        this.isItemLevelOverride = isItemLevelOverride;
    }

    public boolean isEntityLevelRounding() {
        return isEntityLevelRounding;
    }

    public void setEntityLevelRounding(boolean isEntityLevelRounding) {
        this.isEntityLevelRounding = isEntityLevelRounding;
    }

    public boolean isEntityLevelOverride() {
        return isEntityLevelOverride;
    }

    public void setEntityLevelOverride(boolean isEntityLevelOverride) {
        this.isEntityLevelOverride = isEntityLevelOverride;
    }

    public String getTotalForComputingTax() {
        return totalForComputingTax;
    }

    public void setTotalForComputingTax(String totalForComputingTax) {
        this.totalForComputingTax = totalForComputingTax;
    }

    public String getLineItemTaxes() {
        return lineItemTaxes;
    }

    public void setLineItemTaxes(String lineItemTaxes) {
        this.lineItemTaxes = lineItemTaxes;
    }

    public boolean isInclusiveTax() {
        return isInclusiveTax;
    }

    public void setInclusiveTax(boolean isInclusiveTax) {
        this.isInclusiveTax = isInclusiveTax;
    }
}
