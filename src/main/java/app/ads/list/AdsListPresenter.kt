package app.ads.list

/** The list a news row belongs to, handed to the row's holder (which calls nothing on it). */
interface AdsListPresenter
