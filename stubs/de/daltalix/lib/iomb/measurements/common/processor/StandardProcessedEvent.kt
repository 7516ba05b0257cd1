// Stand-in for the audience-measurement SDK's (de.daltalix, not served) processed event: one event ready to be sent.
package de.daltalix.lib.iomb.measurements.common.processor

interface StandardProcessedEvent
