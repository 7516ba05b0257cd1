package binding

/** A binding whose root view can be read. */
typealias RootBinding = androidx.viewbinding.ViewBinding
