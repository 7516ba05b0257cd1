/*
 * Turns one stored analysis and its price facts into display-ready strings for two sections, a
 * current one and a previous one. toWrapper picks a reference price from the facts and uses the
 * remote preferred-exchange list to rank them. It then compares the course target with that price,
 * and separately with the analysis's own base course, as percentages. The results are packed into
 * the data class. Missing or non-positive values are mostly rendered as "-".
 */
package de.oblefen.net.data.model.wrapper

import config.RemoteConfig
import app.solremex.NumberFormatUtils.replaceEuroSign
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.JsonAnalysis
import de.oblefen.net.data.model.FactValue
import app.actions.NumberFormatter
import app.actions.ResourceReader

/**
 * Holds the source analysis plus eight preformatted strings; the constructor order is relied on
 * positionally by toWrapper.
 */
data class JsonAnalysisWrapper(
    val analysis: JsonAnalysis,
    val courseTargetNowHeader: String,
    val baseCourseTargetNow: String,
    val courseTargetDiffNow: String,
    val courseTargetNow: String,
    val courseTargetPreviousHeader: String,
    val baseCourseTargetPrevious: String,
    val courseTargetDiffPrevious: String,
    val courseTargetPrevious: String,
) {
    companion object {
        /**
         * Picks the fact with the latest date; returns null for an empty list, and on equal dates
         * keeps the first one found.
         */
        private fun getNewestBid(facts: List<FactValue>): FactValue? {
            return facts.maxByOrNull { it.date }
        }

        fun toWrapper(
            analysis: JsonAnalysis,
            facts: List<FactWrapper>,
            textFormatUtil: NumberFormatter,
            resourcesUtil: ResourceReader,
        ): JsonAnalysisWrapper {
            // Wrappers without a fact value are dropped before any selection.
            val factValues: List<FactValue> = facts.mapNotNull { it.factValue }
            val baseCurrency = replaceEuroSign(analysis.currency)
            val targetCurrency = replaceEuroSign(analysis.targetCurrency)
            // Facts priced in the analysis currency are preferred; all others count as converted
            // facts.
            val baseFacts = factValues.filter { it.symbol == baseCurrency }
            val convertedFacts = factValues.filter { it.symbol != baseCurrency }

            // Entries are split on commas without trimming, so keys must match them exactly.
            val preferredExchanges =
                RemoteConfig.getInstance().getString("preferredExchangesList").split(",")
            // With exactly one base fact it is used as is, ignoring exchange and date. With
            // several, the newest preferred one wins, else the newest overall. With none, the
            // newest preferred converted fact, then the newest converted fact, else null.
            val newestBid: FactValue? = when {
                baseFacts.size == 1 -> {
                    baseFacts.single()
                }
                baseFacts.size > 1 -> {
                    if (baseFacts.any { it.key in preferredExchanges }) {
                        getNewestBid(baseFacts.filter { it.key in preferredExchanges })
                    } else {
                        getNewestBid(baseFacts)
                    }
                }
                else -> {
                    val preferredConvertedFacts = convertedFacts.filter { it.key in preferredExchanges }
                    when {
                        preferredConvertedFacts.isNotEmpty() -> getNewestBid(preferredConvertedFacts)
                        convertedFacts.isNotEmpty() -> getNewestBid(convertedFacts)
                        else -> null
                    }
                }
            }

            val newestBidValue = newestBid?.current

            // A zero or negative target is treated as absent, which suppresses the percentage
            // below.
            val courseTarget = if (analysis.courseTarget > 0) {
                analysis.courseTarget
            } else {
                null
            }

            val courseTargetPercentage = if (newestBidValue != null && courseTarget != null) {
                // Example: target 120 and bid 100 give 120 / 1 = 120, minus 100 = 20 percent above
                // the bid.
                val averageCourseTargetFraction = courseTarget / (newestBidValue / 100)
                averageCourseTargetFraction - 100
            } else {
                null
            }

            // Current
            val courseTargetNowHeader =
                "${resourcesUtil.loadString(R.string.currentTextRating)}: ${analysis.rating}"
            // The base course is shown in the base currency, or "-" when not positive.
            val baseCourseTargetNow =
                if (analysis.baseCourse > 0) {
                    "${textFormatUtil.formatWithPreference(analysis.baseCourse, false)} $baseCurrency"
                } else {
                    "-"
                }
            val baseCourseTargetDiffNow =
                if (analysis.courseTarget > 0 && analysis.baseCourse > 0) {
                    val dif = analysis.baseCourse
                    // Same percentage against the base course: base 80 and target 100 give 100 /
                    // 0.8 = 125, minus 100 = 25.
                    val difFraction = analysis.courseTarget / (dif / 100)
                    val diffFractionPercent = difFraction - 100
                    textFormatUtil.formatPercentWithOptions(diffFractionPercent, false)
                } else {
                    "-"
                }
            val averageCourseTarget =
                if (analysis.courseTarget > 0) {
                    "${textFormatUtil.formatWithPreference(analysis.courseTarget, false)} $targetCurrency"
                } else {
                    "-"
                }

            //Last
            val courseTargetPreviousHeader =
                "${resourcesUtil.loadString(R.string.recentTextRating)}: ${analysis.previousRating}"
            // The symbol comes from the chosen fact, so it can differ from the base currency when
            // a converted fact was picked.
            val baseCourseTargetPrevious =
                if (newestBidValue != null) {
                    "${textFormatUtil.formatWithPreference(newestBidValue, false)} ${newestBid?.symbol ?: ""}"
                } else {
                    "-"
                }
            val baseCourseTargetDiffPrevious =
                if (courseTargetPercentage != null) {
                    textFormatUtil.formatPercentWithOptions(courseTargetPercentage, false)
                } else {
                    "-"
                }
            // Unlike the current section, this value has no positivity check, so zero is formatted
            // as a number rather than "-".
            val averageCourseTargetPrevious =
                "${textFormatUtil.formatWithPreference(analysis.averageCourseTarget, false)} $targetCurrency"

            // Arguments are positional and must follow the constructor's field order.
            return JsonAnalysisWrapper(
                analysis
                , courseTargetNowHeader
                , baseCourseTargetNow
                , baseCourseTargetDiffNow
                , averageCourseTarget
                , courseTargetPreviousHeader
                , baseCourseTargetPrevious
                , baseCourseTargetDiffPrevious
                , averageCourseTargetPrevious
            )
        }
    }
}
