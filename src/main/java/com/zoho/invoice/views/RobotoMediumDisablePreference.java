package com.zoho.invoice.views;

import android.content.Context;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zoho.finance.core.util.FontUtil;

/**
 * A {@link Preference} whose title is drawn in Roboto Medium; an inactive one (isActive false)
 * stays clickable but its title and summary are dimmed.
 */
public class RobotoMediumDisablePreference extends Preference {

    private final boolean isActive;

    public RobotoMediumDisablePreference(Context context, boolean isActive) {
        super(context);
        this.isActive = isActive;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        float alpha = isActive ? 1f : 0.5f;
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if (title != null) {
            title.setTypeface(FontUtil.getMediumTypeface(getContext()));
            title.setAlpha(alpha);
        }
        TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setAlpha(alpha);
        }
    }
}
