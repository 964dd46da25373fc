/*
 * Collects the inputs and settings for one transaction's tax calculation: shipping, discount and
 * adjustment amounts with their tax lists, override types, rounding choices, precision and the
 * line items. The constructor fills the defaults, so every list starts empty and every rounding
 * field is set. shippingCharge, discount, adjustment, taxRate, precision and decimalPlaces stay
 * null until a caller assigns them. Final fields are fixed at construction; the rest may be
 * changed afterwards.
 */
package tax.calculator.model;

import calculator.CalculatorDefaults;

import com.zoho.finance.entity.calculator.enums.DiscountTaxInclusiveType;
import com.zoho.finance.entity.calculator.enums.DiscountType;
import com.zoho.finance.entity.calculator.enums.RoundingModeType;
import com.zoho.finance.entity.calculator.enums.TaxAdjustmentPref;
import com.zoho.finance.entity.calculator.enums.TaxCalculationRounding;
import com.zoho.finance.entity.calculator.enums.TaxOverrideType;
import com.zoho.finance.entity.calculator.enums.TransactionRoundingType;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TransactionTaxConfig {
    public  BigDecimal shippingCharge;
    public  BigDecimal discount;
    public  String     discountTaxInclusiveType;
    public final ArrayList<TaxComponent> discountTaxes;
    public  BigDecimal adjustment;
    public final ArrayList<TaxComponent> adjustmentTaxes;
    public  boolean    adjustmentEnabled;
    public final ArrayList<TaxComponent> shippingTaxes;
    public final String     shippingOverrideType;

    public Integer precision;

    public  BigDecimal subtotalAmount;
    public  BigDecimal totalAmount;

    public final String     overrideType;

    public  BigDecimal taxRate;
    public Integer decimalPlaces;
    public ArrayList<LineItem2> lineItems;
    public String roundingType;
    public final BigDecimal zeroAmount;
    public String adjustmentPreference;
    /**
     * taxes, compoundTaxes and taxGroups are raw lists, so the compiler does not check what is put
     * into them.
     */
    public final ArrayList taxes;
    public final ArrayList compoundTaxes;
    public final String compoundOverrideType;
    public final ArrayList taxGroups;


    public final String defaultRounding;
    public final RoundingModeType roundingMode;
    public final RoundingModeType itemRoundingMode;
    public final RoundingModeType taxRoundingMode;
    public final RoundingModeType totalRoundingMode;


    public boolean inclusive;
    public String transactionRounding;


    public TransactionTaxConfig() {
        // roundingType and defaultRounding start with the same value, but only roundingType can be
        // reassigned later.
        this.roundingType = TaxCalculationRounding.DEFAULT.getRoundingType();
        this.defaultRounding = TaxCalculationRounding.DEFAULT.getRoundingType();
        this.adjustmentPreference = TaxAdjustmentPref.ADJUSTMENT_PREFERENCE_NOT_CONFIGURED.getTaxAdjustmentType();
        this.transactionRounding = TransactionRoundingType.NO_ROUNDING.getName();
        this.totalAmount = CalculatorDefaults.DEFAULT_AMOUNT; this.subtotalAmount = CalculatorDefaults.DEFAULT_AMOUNT;
        // discountType is declared further down without an initializer, so this assignment gives
        // its starting value.
        this.discountType = DiscountType.NO_DISCOUNT.getName();
        this.discountTaxInclusiveType =  DiscountTaxInclusiveType.EXCLUSIVE.getName();
        // The chained assignment gives all four rounding modes ROUND_HALF_UP. Because they are
        // final, a different mode for items, taxes or totals cannot be set after construction.
        this.itemRoundingMode = this.roundingMode = RoundingModeType.ROUND_HALF_UP;
        this.taxRoundingMode = this.itemRoundingMode; this.totalRoundingMode = this.taxRoundingMode;
        lineItems = new ArrayList<LineItem2>();
        this.zeroAmount = CalculatorDefaults.DEFAULT_AMOUNT;
        this.overrideType = TaxOverrideType.NO_OVERRIDE.getOverrideType();
        this.taxes = new ArrayList<>();
        this.compoundTaxes = new ArrayList<TaxComponent>(); this.compoundOverrideType = TaxOverrideType.NO_OVERRIDE.getOverrideType(); this.taxGroups = new ArrayList<>();
        this.discountTaxes = new ArrayList<TaxComponent>();
        this.adjustmentTaxes = new ArrayList<TaxComponent>();
        this.shippingTaxes=new ArrayList<TaxComponent>(); this.shippingOverrideType = TaxOverrideType.NO_OVERRIDE.getOverrideType();
    }

    public String discountType;



}
