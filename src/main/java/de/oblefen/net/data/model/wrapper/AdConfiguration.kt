/*
 * Bundles size lists with a linked list of ad contexts.
 */
package de.oblefen.net.data.model.wrapper

import java.util.LinkedList

data class AdConfiguration(
    val sizes: List<List<Int>>,
    val adContexts: LinkedList<AdContext>,
)
