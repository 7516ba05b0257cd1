/*
 * Holds the page number, page count, page size and total count of one paged result.
 */
package de.oblefen.net.finapi.data

data class Paging(
    val page: Int,
    val pageCount: Int,
    val perPage: Int,
    val totalCount: Int
)
