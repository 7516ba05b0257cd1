/*
 * Pairs an old and a new value and compares both by value equality.
 */
package app.core

public data class Update(val oldValue: Any?, val newValue: Any?) {
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is Update -> false
      oldValue != other.oldValue -> false
      newValue != other.newValue -> false
      else -> true
    }
  }

  /**
   * Null values hash as 0, so Update(1, 2) hashes to 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = oldValue?.hashCode() ?: 0
    result = 31 * result + (newValue?.hashCode() ?: 0)
    return result
  }
}
