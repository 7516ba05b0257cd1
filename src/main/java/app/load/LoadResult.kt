package app.load

/** The demand result (adcore.LoadResult). */
typealias LoadResult = adcore.LoadResult
