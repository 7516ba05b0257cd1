package linkhandling

/** A handler of a text's links (a presenter entry that ActionFunction routes internal:// links to), under the name the instrument list uses. */
typealias LinksHandler = banner.BannerTag
