package de.oblefen.net.finapi

import de.oblefen.net.finapi.data.FinApiBank

/** Banks found by a FinAPI bank search. */
typealias FinApiBankSearchResult = List<FinApiBank>
