package Qa;

/** RxJava's Action under the name the copied Rx code uses. */
public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
