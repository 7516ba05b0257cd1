package app.breadcrumbs

import app.firebase.BreadcrumbHandler

/** A source of breadcrumbs that hands them to the handler registered last. */
interface BreadcrumbSource {
    fun setAnalyticsReceiver(handler: BreadcrumbHandler)
}
