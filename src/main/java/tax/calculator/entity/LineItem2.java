package tax.calculator.entity;

import java.math.BigDecimal;

/**
 * One tax row the calculator works with, built from a tax component: the tax's name, type,
 * order among the line's taxes, code, percentage, identifier and value.
 */
public final class LineItem2 {
    public final String taxName;
    public final String taxType;
    public final int taxOrder;
    public final String taxCode;
    public final BigDecimal taxPercent;
    public final String taxIdentifier;
    public final BigDecimal taxValue;

    public LineItem2(String taxName, String taxType, int taxOrder, String taxCode,
                     BigDecimal taxPercent, String taxIdentifier, BigDecimal taxValue) {
        this.taxName = taxName;
        this.taxType = taxType;
        this.taxOrder = taxOrder;
        this.taxCode = taxCode;
        this.taxPercent = taxPercent;
        this.taxIdentifier = taxIdentifier;
        this.taxValue = taxValue;
    }
}
