package androidx.lifecycle;

/** MutableLiveData under the short name the code uses. */
public class H_2<T> extends MutableLiveData<T> {
  public H_2() {}

  public H_2(T value) {
    super(value);
  }
}
