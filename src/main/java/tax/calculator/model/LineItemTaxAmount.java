/*
 * Holds one tax's total and amount for a line; both start at zero and taxId starts at null.
 */
package tax.calculator.model;

import java.math.BigDecimal;

public final class LineItemTaxAmount {
    public Integer taxId;
    public  BigDecimal taxTotal;
    public  BigDecimal taxAmount;

    public LineItemTaxAmount() {
        this.taxTotal = BigDecimal.ZERO;
        this.taxAmount = this.taxTotal;
    }
}
