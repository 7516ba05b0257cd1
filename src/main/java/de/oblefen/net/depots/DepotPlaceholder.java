/*
 * Declares an empty final class with no members at all.
 */
package de.oblefen.net.depots;

public final class DepotPlaceholder {
}
