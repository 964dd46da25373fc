/*
 * Each row is built from the platform's single-choice layout, a CheckedTextView. At bind time it
 * gets the location's name, a check mark when the location's id equals the selected id, and a
 * click handler that reports that row's location. A null list shows no rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import model.LocationItem

/**
 * Rows of the organization's locations by name; the row of [selectedLocationId] is shown checked.
 * A tap hands the row's location to [listener].
 */
class LocationAdapter(
    private val context: Context,
    private val locations: ArrayList<LocationItem>?,
    private val selectedLocationId: String,
    private val listener: LocationSelectListener,
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    class LocationViewHolder(val nameView: CheckedTextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = locations?.get(position)
        holder.nameView.text = location?.name
        // A missing location or id never counts as selected, because selectedLocationId is a
        // non-null String.
        holder.nameView.isChecked = location?.id == selectedLocationId
        holder.nameView.setOnClickListener { listener.onLocationSelected(location) }
    }

    override fun getItemCount(): Int = locations?.size ?: 0
}
