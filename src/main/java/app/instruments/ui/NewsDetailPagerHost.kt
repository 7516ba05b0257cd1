package app.instruments.ui

import app.callback.AdapterCallback

/** A row of the news detail pager whose arrows step to the previous or next article. */
interface NewsDetailPagerHost {
    val adapterHolder: AdapterCallback
}
