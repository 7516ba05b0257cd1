/*
 * Holds a single component factory as a read-only property.
 */
package app.core

class MeasurementComponents(val componentFactory: IombComponentFactory)
