/*
 * Holds two static int arrays that callers share by reference. final fixes the array references
 * but not their elements.
 */
package resources;

public abstract class StyleAttrs {
    public static final int[] primaryAttrs = {2130969281, 2130969765};
    public static final int[] secondaryAttrs = {16842931, 2130969293, 2130969294, 2130969295, 2130969344, 2130969354, 2130969355};
}
