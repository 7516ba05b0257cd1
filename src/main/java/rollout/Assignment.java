package rollout;

import encoding.MoshiAdapterFactory;

/**
 * Base type of rollout assignments; registers their encoder when the class is initialised.
 */
public abstract class Assignment {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        // Runs once, when the class is initialised. The base type and the subclass are registered
        // with the same encoder instance.
        MoshiAdapterFactory factory = new MoshiAdapterFactory();
        factory.registerEncoder(Assignment.class, NavigationTab.INSTANCE);
        factory.registerEncoder(RolloutAssignment.class, NavigationTab.INSTANCE);
    }
}
