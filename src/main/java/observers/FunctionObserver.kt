package observers

typealias FunctionObserver<T> = commodity.LiveDataObserverWrapper<T>

/** The same observer under the name the full chart screen uses. */
typealias LambdaObserver<T> = commodity.LiveDataObserverWrapper<T>
