// The data-binding runtime's ViewDataBinding (stand-in in stubs/androidx/databinding) under the short name RtPushView uses.
package c0

typealias o = androidx.databinding.ViewDataBinding
