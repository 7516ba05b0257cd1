/*
 * Stock list preference whose title text, when the row layout has one, is recolored with
 * R.color.textColor each time the row is bound.
 */
package de.oblefen.net.ui.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import de.oblefen.net.R

class FinListPreference(
    context: Context,
    attrs: AttributeSet
) : ListPreference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val titleView = holder.itemView.findViewById<TextView>(android.R.id.title)
        // Rows without an android.R.id.title view skip the recoloring.
        titleView?.setTextColor(context.getColor(R.color.textColor))
    }
}
