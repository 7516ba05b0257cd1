// Stand-in for the audience-measurement SDK's (de.daltalix, not served) IOMB request schema, read and written as JSON.
package de.daltalix.lib.iomb.measurements.iomb.processor;

public final class IOMBSchema {
}
