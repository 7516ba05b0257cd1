package linkify

/** A message view and the text view inside it. */
class MessageViewHolder(@JvmField val textView: Any?)
