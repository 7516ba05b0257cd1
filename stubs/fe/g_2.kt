// Prebid's (not served) bid result code under its R8 name (see org.prebid.mobile.ResultCode).
package fe

typealias g_2 = org.prebid.mobile.ResultCode
