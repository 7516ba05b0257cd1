/*
 * Holds three reflected methods together as one value, stored as getter, setter and deleter.
 */
package app.coroutines;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method getter;
    public final Method setter;
    public final Method deleter;

    public ReflectedMethods(Method method, Method method2, Method method3) {
        this.getter = method;
        this.setter = method2;
        this.deleter = method3;
    }
}
