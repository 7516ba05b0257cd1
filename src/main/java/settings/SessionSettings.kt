package settings

import flags.FeatureFlags
import support.CustomExceptionSettings

/**
 * The crash-report settings: when they expire (ms), the session limits, the features, the
 * on-demand upload rate per minute, its backoff base and backoff step (s).
 */
data class SessionSettings(
    val expiresAtMillis: Long,
    val session: CustomExceptionSettings,
    val features: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int
)
