package linksession

/** The outcome sink under the name the instrument list uses. */
typealias LinkSession = collectors.SourceCollector
