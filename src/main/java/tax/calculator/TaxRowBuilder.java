/*
 * Turns tax components into LineItem2 rows one for one, in input order. Along the way it records,
 * in the caller's map, which tax code each tax name uses. A name that appears with a different
 * code aborts the conversion with CE-0017, and map entries added before that point stay.
 */
package tax.calculator;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

import java.util.ArrayList;
import java.util.HashMap;

import tax.calculator.model.TaxComponent;

import tax.calculator.entity.LineItem2;

public final class TaxRowBuilder {

    public static ArrayList<LineItem2> convertEntries(
        ArrayList<TaxComponent> entries,
        HashMap<String, String> taxAuthorities
    ) throws CalculatorException {
        ArrayList<LineItem2> rows = new ArrayList<>();

        for (TaxComponent taxComponent : entries) {
            final String taxName = taxComponent.taxName.toString();
            final LineItem2 row = new LineItem2(taxComponent.taxName, taxComponent.taxType,
                taxComponent.taxOrder, taxComponent.taxCode, taxComponent.taxPercent,
                taxComponent.taxIdentifier, taxComponent.taxValue);

            // The map can carry names from earlier calls. For example, if GST is already stored
            // with code A, a GST component with code B fails, while another code A entry passes.
            if (taxAuthorities.containsKey(taxName)) {
                if (!taxAuthorities.get(taxName).equals(taxComponent.taxCode)) {
                    throw new CalculatorException("CE-0017", "Tax and CylaRel combination must be unique");
                }
            } else {
                taxAuthorities.put(taxName, taxComponent.taxCode);
            }

            rows.add(row);
        }

        return rows;
    }
}
