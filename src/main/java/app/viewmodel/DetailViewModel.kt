package app.viewmodel

import app.iteration.ElementIterator

/** A registry of presenters: iterator walks them in the order they were given. */
class DetailViewModel(private val elements: Iterable<Any?>) {
    fun iterator(): ElementIterator = elements.iterator()
}
