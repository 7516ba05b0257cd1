package news

/** Told when the news slider needs the next page of news (the paging listener, ads.AdConfig). */
typealias NewsClickListener = ads.AdConfig
