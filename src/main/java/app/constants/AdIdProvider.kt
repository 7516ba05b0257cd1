package app.constants

import kotlinx.coroutines.flow.MutableStateFlow

/** The advertising id the ad events carry as device id; null until it is known. */
class AdIdProvider {
    val adId: MutableStateFlow<String?> = MutableStateFlow(null)
}
