/*
 * Answers per-entity permission checks for the current company by reading one row of the
 * user_permission table. Each can* helper passes a column name to hasPermission.
 */
package app.permission

import android.content.Context
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.base.BaseActivity
import database.DatabaseAccessor

object PermissionChecker {

    @JvmStatic
    fun canView(context: Context, entity: String): Boolean {
        return hasPermission(context, entity, "can_view")
    }

    @JvmStatic
    fun canCreate(context: Context, entity: String): Boolean {
        return hasPermission(context, entity, "can_create")
    }

    @JvmStatic
    fun canEdit(context: Context, entity: String): Boolean {
        return hasPermission(context, entity, "can_edit")
    }

    @JvmStatic
    fun canDelete(activity: BaseActivity, entity: String): Boolean {
        return hasPermission(activity, entity, "can_delete")
    }

    @JvmStatic
    fun canApprove(activity: BaseActivity, entity: String): Boolean {
        // An empty entity is checked as "invoice".
        return hasPermission(activity, entity.ifEmpty { "invoice" }, "can_approve")
    }

    /**
     * Returns true when no permission row exists for the entity in the current company.
     */
    @JvmStatic
    fun hasPermission(context: Context, entity: String, permission: String): Boolean {
        // Rows are matched by entity and by the company ID from DensityUtils.
        val permissionCursor = DatabaseAccessor(context).getCursorFromDB(
            "user_permission",
            "entity=? AND companyID=?", arrayOf(entity, DensityUtils.getCompanyID())
        )
        // Starts as granted, so a null cursor or a query with no rows returns true.
        var hasPermission: Boolean? = true
        if (permissionCursor != null) {
            if (permissionCursor.count > 0) {
                permissionCursor.moveToFirst()
                // Only the first matching row is read, and any value above zero grants. Example:
                // can_edit = 0 gives false.
                hasPermission = permissionCursor.getInt(permissionCursor.getColumnIndex(permission)) > 0
            }
            // The cursor is closed whether or not it had rows.
            permissionCursor.close()
        }
        return hasPermission != null && hasPermission
    }
}
