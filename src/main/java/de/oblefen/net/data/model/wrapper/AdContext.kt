/*
 * Groups a linked list of ad wrappers under one context id.
 */
package de.oblefen.net.data.model.wrapper

import java.util.LinkedList

data class AdContext(
    val adContextId: String,
    val ads: LinkedList<PellerixAdWrapper>
)
