package linkify

/** The source of the text view whose links are made clickable: produceValue gives the TextView. */
interface MessageViewHolder {
    fun produceValue(): Any?
}
