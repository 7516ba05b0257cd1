/*
 * Factory whose invoke builds or fetches one object picked by the kind given at construction, so
 * one class can serve as many no-argument providers. Several kinds make fresh containers or
 * clients on every call, others return values from library accessors, and kind 1 resolves an
 * InstrumentService from the global Koin root scope at call time. Kind 9 and the default branch
 * choose their result by probing the runtime when invoked.
 */
package app.providers;

import app.actions.InstrumentService;

import app.http.DispatcherAdapter;

import logging.LoggerProvider;

import kotlin.reflect.KClass;

import com.lorrefen.mobile_core.Coordinator;
import com.lorrefen.mobile_core.network.requests.IncludeData;
import com.lorrefen.mobile_core.network.responses.MessagesResponse;

import de.oblefen.net.push.RoomManager;
import de.oblefen.net.push.SocketManager;

import app.solremex.DescriptorUtils;

import app.mpeg.MpegPsSeeker;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import logger.ForwardingLogger;
import logsink.LogSink;

import org.slf4j.LoggerFactory;
import org.slf4j.helpers.NOPLoggerFactory;

import lambdas.Factory;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ServiceFactory implements Factory {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override // lambdas.Factory
    public final Object invoke() {
        // Any kind not listed, including negative values, falls to the default branch.
        switch (this.kind) {
            case 0:
                return IncludeData.MspaTernaryFlag.a();
            case 1: {
                KClass descriptor = DescriptorUtils.descriptorOf(InstrumentService.class);
                // getOrNull plus the explicit check makes an unstarted Koin fail with a clear
                // IllegalStateException instead of a null dereference.
                Koin koin = GlobalContext.INSTANCE.getOrNull();
                if (koin == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // Lookup with no qualifier and no parameters. It runs against whatever definitions
                // are loaded when invoke is called, not when this factory was built.
                return koin.getScopeRegistry().getRootScope().get(descriptor, null, null);
            }
            case 2:
                return MessagesResponse.Campaign.a();
            case 3:
                // ktor's Attributes(concurrent = true) (ConcurrentSafeAttributes, package-private in ktor).
                return io.ktor.util.AttributesJvmKt.Attributes(true);
            case 4:
                // Boxed constant: every call returns the same Boolean.TRUE instance.
                return Boolean.TRUE;
            case 5:
                // OkHttp's client over a fresh default builder (OkHttpClient(Builder())), as the no-argument one.
                return new DispatcherAdapter();
            case 6:
                return Coordinator.a();
            case 7:
                // ClientApi's socket manager, created on first use
                return new SocketManager();
            case 8:
                // SocketManager's room manager, created on first use
                return new RoomManager();
            case 9: {
                // The fallback delegate is built first so each branch below can return it alone or
                // wrap it. It gets android.util.Log.INFO as its level argument.
                ForwardingLogger typedDelegate = new ForwardingLogger(new LogSink(android.util.Log.INFO), 17);
                Class logClass;
                try {
                    // If android.util.Log cannot be loaded by name, the plain delegate is returned
                    // without the Log-backed wrapper.
                    logClass = Class.forName("android.util.Log");
                } catch (ClassNotFoundException unused) {
                    return new LoggerProvider(typedDelegate);
                }
                // The android.util.Log backed variant is only used when SLF4J has no logger bound
                return LoggerFactory.getILoggerFactory() instanceof NOPLoggerFactory ? new LoggerProvider(new MpegPsSeeker(logClass, typedDelegate)) : new LoggerProvider(typedDelegate);
            }
            case 10:
                return new io.ktor.client.plugins.auth.a_2();
            case 11:
                // Kinds 11, 13 and 14 each return a new empty LinkedHashMap per call, so no map is
                // shared between callers.
                return new LinkedHashMap();
            case 12:
                return new io.ktor.client.plugins.auth.a_2();
            case 13:
                return new LinkedHashMap();
            case 14:
                return new LinkedHashMap();
            case 15:
                // Kinds 15 and 16 likewise give each caller its own new empty list.
                return new ArrayList();
            case 16:
                return new ArrayList();
            case 17:
                return new DispatcherAdapter();
            default:
                // Looked up reflectively; null when the class or method is not available
                try {
                    // Returns the Method object itself, not its result, so callers must invoke it.
                    // Catching Throwable also turns linkage errors into null.
                    return Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt").getMethod("isParkingAllowed", new Class[0]);
                } catch (Throwable unused2) {
                    return null;
                }
        }
    }
}
