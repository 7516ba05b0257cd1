/*
 * Coroutine body that signals an SSO login success in two places. It passes the key from HttpApi
 * to the activity's support fragment manager, then sets loginSucceeded to true on the view model
 * from BaseEncoder. It runs in one step without suspending.
 */
package app.startup;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.util3.BaseEncoder;

import kotlin.ResultKt;

import coroutine.dispatch.CoroutineScope;

import de.oblefen.net.data.remote.service.HttpApi;
import de.oblefen.net.ui.activity.MainActivity;

public final class SsoLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public SsoLoginCoroutine(MainActivity mainActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SsoLoginCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the same activity; the scope argument is cast but create
        // ignores it.
        SsoLoginCoroutine ssoLoginCoroutine = (SsoLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ssoLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentActivity fragmentActivity = this.activity;
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        HttpApi.Companion companion = HttpApi.Companion;
        String str =
                companion.getSSO_LOGIN_SUCCESS();
        // The bundle carries no entries, so only the key string distinguishes this call.
        Bundle bundle = new Bundle();
        fragmentManager.d0(bundle, str);

        // The view model flag is set after the fragment manager call, so an exception there leaves
        // it unset.
        BaseEncoder.getDepotViewModel(fragmentActivity).loginSucceeded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
