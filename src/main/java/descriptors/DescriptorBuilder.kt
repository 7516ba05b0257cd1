// kotlinx-serialization's ClassSerialDescriptorBuilder under the name the code uses.
package descriptors

typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
