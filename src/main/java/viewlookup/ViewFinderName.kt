package viewlookup

/** The binding helper that finds a view by id below a root, under the package name the full chart screen imports. */
typealias ViewFinder = app.view.ViewFinder
