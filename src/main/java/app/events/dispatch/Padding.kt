package app.events.dispatch

/** The four paddings of a view. */
class Padding {
    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0
}
