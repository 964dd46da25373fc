package model;

import java.math.BigDecimal;

/**
 * One tax applied to a line item: the tax and its group, the rate, and the amounts the tax
 * calculator writes back (in base and foreign currency).
 */
public class LineItem2 {
    public Object taxId;
    public String taxSpecificType = "";
    public String groupName;
    public BigDecimal taxPercentage = BigDecimal.ZERO;
    public Integer sequence;

    public BigDecimal taxAmount = BigDecimal.ZERO;
    public BigDecimal taxAmountFcy = BigDecimal.ZERO;
    public BigDecimal taxableAmount = BigDecimal.ZERO;
    public BigDecimal taxableAmountFcy = BigDecimal.ZERO;
    public BigDecimal groupTaxableAmount = BigDecimal.ZERO;
    public BigDecimal groupTaxableAmountFcy = BigDecimal.ZERO;
}
