package app.util

/** The value FormatHelpers.classCastOf reports a failed cast for (it is not read). */
typealias ClassCastSource = Any
