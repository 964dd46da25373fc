/*
 * Plain mutable description of one tax component; references start null and taxOrder starts at 0.
 */
package tax.calculator.model;

import java.math.BigDecimal;

public final class TaxComponent {
    public  String     taxName;
    public  String     taxType;
    public  BigDecimal taxPercent;
    public  BigDecimal taxValue;
    public  String     taxIdentifier;
    public int taxOrder;
    public  String taxCode;

}
