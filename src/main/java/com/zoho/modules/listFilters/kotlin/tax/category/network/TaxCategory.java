package com.zoho.modules.listFilters.kotlin.tax.category.network;

import java.io.Serializable;

/**
 * A tax category as a transaction's product-tax-category map holds it; read from the response
 * and kept with the transaction, with no fields read from it yet.
 */
public class TaxCategory implements Serializable {
}
