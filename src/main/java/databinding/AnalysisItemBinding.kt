package databinding

/** The analysis row (layout_analysis_item) under the name its callers import. */
typealias AnalysisItemBinding = binding.AnalysisItemBinding
