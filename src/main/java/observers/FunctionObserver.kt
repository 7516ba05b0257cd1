package observers

typealias FunctionObserver<T> = commodity.LiveDataObserverWrapper<T>
