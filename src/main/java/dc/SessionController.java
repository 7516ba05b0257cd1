/*
 * Leaves subclasses to build class and package scopes from a refiner.
 */
package dc;

public abstract class SessionController implements ac.e_2 {
    public abstract Ic.o_2 createClassScope(Qc.f_2 refiner);

    public abstract Ic.o_2 createPackageScope(Pc.Q fQName, Qc.f_2 refiner);
}
