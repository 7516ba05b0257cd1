package loading

import com.bumptech.glide.load.Key
import models.LoadData

/** Loads data from its source; callbacks for other loads than [activeLoad] are ignored. */
class SourceLoader(val helper: LoadHelper, val callback: FetcherCallback) {
    @Volatile
    var activeLoad: LoadData? = null
    var originalKey: Key? = null
    var cachedData: Any? = null
}
