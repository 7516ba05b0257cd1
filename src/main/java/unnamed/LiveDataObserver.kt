package unnamed

/** The one-shot live-data observer under the second name the code uses. */
typealias LiveDataObserver<T> = SingleUseObserver<T>
