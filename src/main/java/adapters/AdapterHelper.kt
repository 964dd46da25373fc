package adapters

import androidx.room.Dao

/** Access to the support panel tickets (support_panel_tickets) of the common database; no screen reads through it yet. */
@Dao
interface AdapterHelper
