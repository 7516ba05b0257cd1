/*
 * Base for controller tasks: run calls execute, catches any Exception, and renders its stack trace
 * into a string. A second exception while doing that is caught as well. Error subclasses are not
 * caught and propagate to the caller.
 */
package app.consent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;

public abstract class SafeTask implements Runnable {
    public abstract void execute();

    // Exceptions from a task are swallowed so the executing thread keeps running.
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            HashSet listeners = DebugLog.loggedMessages;
            boolean debugMode = AnalyticsManager.debugMode;
            try {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                printWriter.close();
                stringWriter.toString();
            } catch (Exception e2) {
                boolean traceDebugMode = AnalyticsManager.debugMode;
            }
        }
    }
}
