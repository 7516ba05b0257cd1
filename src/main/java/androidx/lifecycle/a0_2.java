package androidx.lifecycle;

/** ViewModel under the short name the code uses. */
public abstract class a0_2 extends ViewModel {}
