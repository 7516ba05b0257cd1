package app.action

/** The merged function-object base under the name ActionFunction uses. */
typealias ActionBase = v4.BaseFunction
