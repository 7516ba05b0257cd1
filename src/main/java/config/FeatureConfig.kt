package config

/** The feature configuration, a singleton of the config module (app.di3.SharedRegistry). */
class FeatureConfig
