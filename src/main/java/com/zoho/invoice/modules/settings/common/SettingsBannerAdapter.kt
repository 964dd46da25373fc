/*
 * Feeds a RecyclerView with settings banner cards, one SettingsBannerLayoutBinding row per card.
 * Each bind copies the card's icon, title, title colour and description into the row. It tints a
 * newly fetched background drawable and the card stroke with the card's background colour, and
 * sends taps on the whole row to clickHandler with that card. cards is read directly, so changes
 * to the list only show after the adapter's usual notify calls.
 */
package com.zoho.invoice.modules.settings.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsBannerLayoutBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

@StabilityInferred(parameters = 0)
class SettingsBannerAdapter(
    val activity: BaseActivity,
    val cards: ArrayList<SettingsBannerCard>,
    val clickHandler: (SettingsBannerCard) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingsBannerViewHolder(SettingsBannerLayoutBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as SettingsBannerViewHolder
        val card = cards[position]

        val backgroundColour = card.backgroundColour
        viewHolder.binding.apply {
            ivBannerIcon.setImageResource(card.icon)
            tvBannerTitle.apply {
                text = card.title
                setTextColor(ContextCompat.getColor(context, card.titleTextColor))
            }
            tvBannerDescription.text = card.description
            cvSettingsBanner.apply {
                // The colour fields hold resource ids, so each is resolved through the context
                // before use.
                background = ContextCompat.getDrawable(context, R.drawable.settings_footer_card)?.apply {
                    setTint(ContextCompat.getColor(context, backgroundColour))
                }
                strokeColor = ContextCompat.getColor(context, backgroundColour)
            }
            root.setOnClickListener { clickHandler(card) }
        }
    }

    inner class SettingsBannerViewHolder(val binding: SettingsBannerLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
