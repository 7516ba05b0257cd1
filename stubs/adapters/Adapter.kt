// The Open Measurement ad session (W5.e_2 stand-in) under the name the URL router keeps it by.
package adapters

typealias Adapter = W5.e_2
