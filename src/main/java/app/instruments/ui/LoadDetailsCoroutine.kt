package app.instruments.ui

/** The list LoadSectionBannerTagJob reports a found banner tag to. */
typealias LoadDetailsCoroutine = CommonViewAdapter
