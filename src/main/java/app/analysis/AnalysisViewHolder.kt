/*
 * Keeps the row's binding and listener so AnalysisAdapter can fill views and forward clicks.
 */
package app.analysis

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CourseTargetBinding

import analysis.detail.AnalysisListener

class AnalysisViewHolder(
    @JvmField val binding: CourseTargetBinding,
    @JvmField val listener: AnalysisListener
) : RecyclerView.ViewHolder(binding.e)
