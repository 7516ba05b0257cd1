package admodel

/** The configuration an ad viewability reporter is made with. */
class AdConfig
