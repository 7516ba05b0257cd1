package adcore

import org.prebid.mobile.ResultCode

/** The outcome of a Prebid demand request, one entry per result code the SDK answers with. */
enum class LoadResult(val resultCode: ResultCode) {
    SUCCESS(ResultCode.SUCCESS),
    INVALID_ACCOUNT_ID(ResultCode.INVALID_ACCOUNT_ID),
    INVALID_CONFIG_ID(ResultCode.INVALID_CONFIG_ID),
    INVALID_SIZE(ResultCode.INVALID_SIZE),
    INVALID_CONTEXT(ResultCode.INVALID_CONTEXT),
    INVALID_AD_OBJECT(ResultCode.INVALID_AD_OBJECT),
    NETWORK_ERROR(ResultCode.NETWORK_ERROR),
    TIMEOUT(ResultCode.TIMEOUT),
    NO_BIDS(ResultCode.NO_BIDS),
    PREBID_SERVER_ERROR(ResultCode.PREBID_SERVER_ERROR),
    INVALID_HOST_URL(ResultCode.INVALID_HOST_URL),
    SDK_INTERNAL_ERROR(ResultCode.SDK_INTERNAL_ERROR),
}
