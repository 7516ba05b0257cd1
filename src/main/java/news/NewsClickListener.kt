package news

/** Told when a news item of a list is tapped (newsclicks.NewsClickListener). */
typealias NewsClickListener = newsclicks.NewsClickListener
