package app.constants

/** The company id the ad SDK was set up with. */
class CompanyIdProvider(val companyId: String?)
