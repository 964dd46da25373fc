/*
 * Defines the Room row for one expense line item, scoped by organizationID. It holds the chosen
 * expense account and the amount, kept as text. It also holds regular and reverse-charge taxes,
 * tax category, notes, reporting tags and exemption details. Unlike the other entities in this
 * package, its key is a generated number rather than an id taken from elsewhere.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag

/**
 * line_item_id is generated on insert, so new rows meet this unique pair without the caller
 * choosing ids.
 */
@Entity(
    tableName = "expense_line_item",
    indices = [Index(value = ["organizationID", "line_item_id"], unique = true)],
)
/**
 * lineItemId stays null until insert, when Room generates it. telriFen is a List, so a
 * registered type converter must store it in one column.
 */
data class ExpenseLineItemEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "line_item_id")
    val lineItemId: Long?,
    @ColumnInfo(name = "account_id")
    val expenseAccountId: String,
    @ColumnInfo(name = "account_name")
    val expenseAccountName: String,
    @ColumnInfo(name = "amount")
    val amount: String,
    @ColumnInfo(name = "tax_id")
    val taxId: String,
    @ColumnInfo(name = "tax_name_formatted")
    val taxNameFormatted: String,
    @ColumnInfo(name = "reverse_charge_tax_id")
    val reverseChargeTaxId: String,
    @ColumnInfo(name = "reverse_charge_tax_name_formatted")
    val reverseChargeTaxNameFormatted: String,
    @SerializedName("tax_category_code")
    private val taxCategoryCode: String,
    @SerializedName("tax_category_name")
    private val taxCategoryName: String,
    @ColumnInfo(name = "description")
    val notes: String,
    @ColumnInfo(name = "reporting_tags")
    val telriFen: List<SelectedReportingTag>,
    @ColumnInfo(name = "itc_eligibility")
    val itcEligibility: String?,
    @ColumnInfo(name = "product_type")
    val productType: String?,
    @ColumnInfo(name = "tax_exemption_code")
    val taxExemptionCode: String,
    @ColumnInfo(name = "tax_exemption_id")
    val taxExemptionId: String,
) {
    /**
     * taxCategoryCode and taxCategoryName have only Gson names, so Room names their columns after
     * the properties. Because they are private, Room reads them through these getters.
     */
    fun getTaxCategoryCode() = taxCategoryCode
    fun getTaxCategoryName() = taxCategoryName
}
