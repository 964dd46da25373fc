package calc;

import com.zoho.finance.entity.calculator.enums.TaxOverrideType;
import com.zoho.finance.entity.calculator.enums.TaxType;

import model.InvoiceCalcResult;

/** Whether a kind of tax keeps the amounts entered for the whole transaction. */
public final class TaxOverrideChecker {

    private TaxOverrideChecker() {
    }

    /**
     * The transaction's own taxes are overridden at entity level; reverse charge taxes are always
     * computed.
     */
    public static boolean isTaxOverridden(InvoiceCalcResult calc, TaxType taxType) {
        return taxType == TaxType.TAX && calc.taxOverrideType == TaxOverrideType.ENTITY_LEVEL;
    }
}
