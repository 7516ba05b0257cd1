package mapping

import eventdomain.AdSubtype
import eventdomain.toCreativeType
import org.prebid.mobile.api.data.AdFormat
import java.util.EnumSet

/** The creative type the ad event logger reports for an ad unit's formats. */
object AdSubtypeMapper {
    fun map(formats: EnumSet<AdFormat>): AdSubtype = toCreativeType(formats)
}
