package app.task3;

import app.firebase.NamedThreadFactory;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import K.a_2;

import app.taskbase.BaseTask;

/**
 * BaseTask implementation with Handler support.
 *
 * Holds a main-thread Handler field, a lock object and
 * a fixed pool of four threads for background task execution.
 */
public final class HandlerExecutor extends BaseTask {

	public final Object lock;
	/**
	 * Not assigned in the constructor, so it starts as null.
	 */
	public volatile Handler mainHandler;
	public final ExecutorService executor;

	/**
	 * Initializes a fixed thread pool for background work
	 * and an internal lock object.
	 */
	public HandlerExecutor() {
		// Create a fixed pool of four threads with the given thread factory
		this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory());
		// Initialize a private lock object for synchronization
		this.lock = new Object();
	}

	/**
	 * Constructs an asynchronous [Handler] bound to the given [Looper],
	 * using a helper on API 28 and newer and falling back to
	 * the hidden asynchronous-capable constructor via reflection on older SDKs.
	 */
	public static Handler createHandler(Looper looper) {
		// On Android 9 (API 28) or newer, use the helper that creates the Handler.
		if (Build.VERSION.SDK_INT >= 28) {
			// API 28 and newer always take this path; the reflection below runs only on older
			// releases.
			return a_2.b(looper);
		}
		try {
			// On older devices, reflectively call the hidden 3-arg Handler constructor: (Looper, Callback, boolean async)
			Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE};
			// Look up the hidden Handler(Looper, Callback, boolean) constructor
			Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(parameterTypes);
			// A null callback sends messages to handleMessage; true makes them asynchronous, so
			// synchronization barriers don't hold them back.
			Object[] arguments = new Object[]{looper, null, true};
			// Instantiate the Handler with async set to true
			Handler handler = (Handler) constructor.newInstance(arguments);
			return handler;
		} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
			// Fall back to a regular Handler below.
		} catch (InvocationTargetException e) {
			// Fall back to a regular Handler below.
		}
		// If the hidden constructor can't be used, the result is a plain synchronous Handler, not
		// an asynchronous one.
		return new Handler(looper);
	}
}
