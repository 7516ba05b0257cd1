/*
 * An immutable rollout assignment holding the rollout and variant ids, a parameter key and its
 * value, and the template version, all set once in the constructor. Equality, hashing and toString
 * use these same five fields, so equal assignments hash alike and can serve as set or map keys.
 */
package rollout;

public final class RolloutAssignment extends Assignment {

    // The identifier of the rollout.
    public final String rolloutId;

    // The identifier of the variant within the rollout.
    public final String variantId;

    // The key of the parameter.
    public final String parameterKey;

    // The assigned value to the parameter.
    public final String parameterValue;

    // The template version.
    public final long templateVersion;

    public RolloutAssignment(
            String rolloutId,
            String variantId,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        // Two assignments are equal only when all five fields match; strings are compared with
        // equals and templateVersion numerically.
        if (o == this) {
            return true;
        } else if (o instanceof Assignment) {
            Assignment that = (Assignment) o;
            return this.rolloutId.equals(((RolloutAssignment) that).rolloutId)
                    && this.variantId.equals(((RolloutAssignment) that).variantId)
                    && this.parameterKey.equals(((RolloutAssignment) that).parameterKey)
                    && this.parameterValue.equals(((RolloutAssignment) that).parameterValue)
                    && this.templateVersion == ((RolloutAssignment) that).templateVersion;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash multiplies by 1000003 and then xors in each field, in the same order equals
        // checks them; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutId.hashCode();
        h *= 1000003;
        h ^= this.variantId.hashCode();
        h *= 1000003;
        h ^= this.parameterKey.hashCode();
        h *= 1000003;
        h ^= this.parameterValue.hashCode();
        h *= 1000003;
        // Folds the long into an int by xoring its high and low halves: 5 stays 5, while 1L << 32
        // becomes 1.
        h ^= (int) ((this.templateVersion >>> 32) ^ this.templateVersion);
        return h;
    }

    @Override
    public String toString() {
        // Prints like RolloutAssignment{rolloutId=r1, variantId=v2, parameterKey=k,
        // parameterValue=on, templateVersion=3}.
        return "RolloutAssignment{"
                + "rolloutId="
                + rolloutId
                + ", "
                + "variantId="
                + variantId
                + ", "
                + "parameterKey="
                + parameterKey
                + ", "
                + "parameterValue="
                + parameterValue
                + ", "
                + "templateVersion="
                + templateVersion
                + "}";
    }
}
