// slf4j's Util.ClassContextSecurityManager under R8's short name qf.g_2: exposes the calling class context.
package qf;

@SuppressWarnings("removal")
public class g_2 extends SecurityManager {
    @Override
    public Class<?>[] getClassContext() {
        return super.getClassContext();
    }
}
