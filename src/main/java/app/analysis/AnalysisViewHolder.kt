package app.analysis

import androidx.recyclerview.widget.o0_2

import app.ui.binding.CourseTargetBinding

import analysis.detail.AnalysisListener

/**
 * The binding's root is the item view; the adapter needs the listener for the click handler.
 */
class AnalysisViewHolder(
    @JvmField val binding: CourseTargetBinding,
    @JvmField val listener: AnalysisListener
) : o0_2(binding.e)
