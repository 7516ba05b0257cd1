package de.oblefen.net.depots;

/**
 * Single-method contract for types that supply a label as a String.
 */
public interface DepotLabeled {
    String label();
}
