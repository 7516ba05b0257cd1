package de.oblefen.net.depots;

/**
 * A depots page that names its help page: label() is the help page's address (remote config's
 * finapi_faq_* keys).
 */
public interface DepotLabeled {
    String label();

    /** The label as the address of the page's help, which the toolbar's help item opens (DepotsCustomHelp). */
    default String getHelpUrl() {
        return label();
    }
}
