package topics

/** androidx ads-adservices' GetTopicsRequest: the ads SDK's name and whether the call counts as an observation. */
class TopicsRequest(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)
