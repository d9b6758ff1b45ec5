/*
 * Immutable value pairing a rollout and variant with one parameter key, its value and a template
 * version. Equality, hashing and the text form all cover these five fields. Every string field
 * must be non-null, because equals and hashCode call methods on them.
 */
package rollout;

public final class RolloutAssignment extends RolloutAssignmentBase {

  public final String rolloutId;

  public final String variantId;

  public final String parameterKey;

  public final String parameterValue;

  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    super();
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutAssignmentBase) {
      RolloutAssignmentBase that = (RolloutAssignmentBase) o;
      // Fields are compared in declaration order; the long is compared by value.
      return this.rolloutId.equals(((RolloutAssignment) that).rolloutId)
          && this.variantId.equals(((RolloutAssignment) that).variantId)
          && this.parameterKey.equals(((RolloutAssignment) that).parameterKey)
          && this.parameterValue.equals(((RolloutAssignment) that).parameterValue)
          && this.templateVersion == ((RolloutAssignment) that).templateVersion;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // affects the result.
    int hash = 1;
    hash *= 1000003;
    hash ^= rolloutId.hashCode();
    hash *= 1000003;
    hash ^= variantId.hashCode();
    hash *= 1000003;
    hash ^= parameterKey.hashCode();
    hash *= 1000003;
    hash ^= parameterValue.hashCode();
    hash *= 1000003;
    // Folds the long's high half into its low half, and the compound assignment keeps the low 32
    // bits. For example, 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which becomes 3.
    hash ^= (templateVersion >>> 32) ^ templateVersion;
    return hash;
  }

  @Override
  public String toString() {
    // Produces, for example, RolloutAssignment{rolloutId=a, variantId=b, parameterKey=c,
    // parameterValue=d, templateVersion=7}.
    return "RolloutAssignment{"
        + "rolloutId=" + rolloutId + ", "
        + "variantId=" + variantId + ", "
        + "parameterKey=" + parameterKey + ", "
        + "parameterValue=" + parameterValue + ", "
        + "templateVersion=" + templateVersion
        + "}";
  }

}
