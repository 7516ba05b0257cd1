/*
 * Adds no members; all behaviour comes from DescriptorUtils.
 */
package app.stream;

import app.solremex.DescriptorUtils;

public final class ByteStreamHolder extends DescriptorUtils {
}
