package app.services;

/** The recommendation widget's shared service holder, made on first use. */
public final class ServiceMap {
    private static ServiceMap instance;

    private ServiceMap() {
    }

    public static synchronized ServiceMap getInstance() {
        if (instance == null) {
            instance = new ServiceMap();
        }
        return instance;
    }
}
