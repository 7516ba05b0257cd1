// Stand-in for the consent library's (not served) button click helper: a hands the clicked button to the listener.
package com.lorrefen.cmplibrary.core.layout.model;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionButtonKt {
    private ActionButtonKt() {
    }

    public static void a(Function1<? super ActionButton, Unit> onClick, ActionButton button, View view) {
        onClick.invoke(button);
    }
}
