/*
 * Builds one Koin Module once, in the static initializer, by handing it wrapped in a DiModule to a
 * JsonConfigLambda, then publishes it as sharedState.
 */
package app.di3;

import app.serialization.JsonConfigLambda;

import module.DiModule;
import org.koin.core.module.Module;

public abstract class SharedRegistry {
    public static final Module sharedState;

    static {
        JsonConfigLambda jsonConfigLambda = new JsonConfigLambda(12);
        Module moduleDefinition = new Module();
        jsonConfigLambda.invoke(new DiModule(moduleDefinition));
        sharedState = moduleDefinition;
    }
}
