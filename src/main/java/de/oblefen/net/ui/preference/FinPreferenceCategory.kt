/*
 * Preference category header whose title is recolored with R.color.textColor after the standard
 * binding, on every bind.
 */
package de.oblefen.net.ui.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import de.oblefen.net.R

class FinPreferenceCategory(
    context: Context,
    attrs: AttributeSet
) : PreferenceCategory(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val titleView = holder.itemView.findViewById<TextView>(android.R.id.title)
        // Rows without an android.R.id.title view skip the recoloring.
        titleView?.setTextColor(context.getColor(R.color.textColor))
    }
}
