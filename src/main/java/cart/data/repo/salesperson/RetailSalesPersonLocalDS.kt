/*
 * Groups the database accessor, shared preferences and sync preferences that the salesperson
 * repository uses for local reads and writes.
 */
package cart.data.repo.salesperson

import android.content.SharedPreferences
import com.zoho.invoice.util.RetailSyncPreferences
import database.DatabaseAccessor
import javax.inject.Inject

class RetailSalesPersonLocalDS @Inject constructor(
  val localDb: DatabaseAccessor,
  val sharedPreferences: SharedPreferences,
  val mSyncPrefs: RetailSyncPreferences
)
