/*
 * Mutable holder for one line of a tax calculation: item name, quantity, rate, totals, and the
 * tax, discount, adjustment and compound entries applied to it.
 */
package tax.calculator.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LineItem2 {
    public final ArrayList<TaxComponent> lineDiscounts;
    public final BigDecimal zero = BigDecimal.ZERO;
    public String name;
    public BigDecimal quantity;
    public BigDecimal rate;
    public BigDecimal lineTotal, subtotal;
    public ArrayList<TaxComponent> lineTaxes;
    public BigDecimal taxAmount;
    public  boolean selected;
    public  int index;
    public  int sequence;
    public  int unitCount;
    public ArrayList<LineItemTaxAmount> lineTaxOverrides;
    public  BigDecimal discountValue;

    public final ArrayList<TaxComponent> lineAdjustments = new ArrayList<>();
    public final ArrayList<TaxComponent> lineCompounds = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();


    /**
     * Starts lineTotal, subtotal and taxAmount at zero and every list empty. Quantity, rate,
     * discountValue and name stay null until a caller sets them.
     */
    public LineItem2() {
        this.subtotal = zero; this.taxAmount = zero; this.lineTotal = zero;
        lineTaxes = new ArrayList<>();
        lineTaxOverrides = new ArrayList<>();
        this.lineDiscounts = new ArrayList<TaxComponent>();
    }
}
