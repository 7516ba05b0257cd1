package app.di3;

import app.serialization.JsonConfigLambda;

import modules.ModuleDefinition;

public abstract class SharedRegistry {
    public static final ModuleDefinition sharedState;

    static {
        // The module is built once, when the class is first initialized, by applying the config
        // lambda to it.
        JsonConfigLambda jsonConfigLambda = new JsonConfigLambda(12);
        ModuleDefinition moduleDefinition = new ModuleDefinition();
        jsonConfigLambda.invoke(moduleDefinition);
        sharedState = moduleDefinition;
    }
}
