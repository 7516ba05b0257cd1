/*
 * Process-wide logger that writes to Android's Log under one fixed tag at debug, info, warning and
 * error levels, but only while enabled is true. Formatted messages use Locale.ENGLISH, so output
 * does not vary with the device locale. getInstance creates the single instance lazily with
 * double-checked locking. Each new instance takes the shared NewsWidgetHelper and creates it first
 * if it is absent.
 */
package app.widget.util;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger
{
    public static volatile PerfLogger instance;
    /**
     * Starts false, so every logging call does nothing until a caller sets it.
     */
    public boolean enabled = false;
    public final NewsWidgetHelper delegate;

    public PerfLogger()
    {
        final NewsWidgetHelper delegate;
        // Locking on the helper class keeps two concurrent constructors from each creating a
        // helper, so both get the same lastInstance.
        synchronized (NewsWidgetHelper.class)
        {
            if (NewsWidgetHelper.lastInstance == null)
            {
                NewsWidgetHelper.lastInstance = new NewsWidgetHelper(0);
            }
            delegate = NewsWidgetHelper.lastInstance;
        }
        this.delegate = delegate;
    }

    public static PerfLogger getInstance()
    {
        if (instance == null)
        {
            synchronized (PerfLogger.class)
            {
                // This second check stops a thread that waited for the lock from creating another
                // instance. Because the field is volatile, threads that skip the lock see a fully
                // built object.
                if (instance == null)
                {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debugFormat(final String format, final Object... args)
    {
        if (enabled)
        {
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void debug(final String format)
    {
        if (enabled)
        {
            Log.d("FirebasePerformance", format);
        }
    }

    public final void errorFormat(final String format, final Object... args)
    {
        if (enabled)
        {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void infoFormat(final String format, final Object... args)
    {
        if (enabled)
        {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void warnFormat(final String format, final Object... args)
    {
        if (enabled)
        {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
        }
    }

    public final void warn(final String format)
    {
        if (enabled)
        {
            Log.w("FirebasePerformance", format);
        }
    }
}
