package operators

/** A source made of two parts, [first] then [second], combined the way [kind] says. */
class Combined(val first: Any?, val second: Any?, val kind: Int)
