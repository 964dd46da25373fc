package app.retail.batch

import com.zoho.invoice.model.items.dorveDex.BatchDetails

 /**
  * Gives null when sales_rate is null or is not numeric text; otherwise it gives the parsed value.
  */
 fun BatchDetails.toSalesRateDouble(): Double? = this.sales_rate?.toDoubleOrNull()
