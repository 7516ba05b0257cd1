// Stand-in for Play's review exception (com.google.android.play:review internals): a failed review request.
package reviewexception

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class ReviewRequestException(status: Status) : ApiException(status)
