package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * An account type an account can be created under (e.g. "Other Current Asset" in the asset
 * group), as kept offline for the chart of accounts form.
 */
@Entity(tableName = "chart_of_account_type")
data class ChartOfAccountType(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: String,
    @ColumnInfo(name = "account_group")
    @SerializedName("account_group")
    val accountGroup: String?,
    @ColumnInfo(name = "account_group_formatted")
    @SerializedName("account_group_formatted")
    val accountGroupFormatted: String?,
    @ColumnInfo(name = "can_enable_in_ze")
    @SerializedName("can_enable_in_ze")
    val canEnableInZe: Boolean,
    @ColumnInfo(name = "is_sub_account_allowed")
    @SerializedName("is_sub_account_allowed")
    val isSubAccountAllowed: Boolean,
    @ColumnInfo(name = "text")
    @SerializedName("text")
    val text: String?,
    @ColumnInfo(name = "account_type")
    @SerializedName("account_type")
    val accountType: String?,
    @ColumnInfo(name = "account_type_formatted")
    @SerializedName("account_type_formatted")
    val accountTypeFormatted: String?,
)
