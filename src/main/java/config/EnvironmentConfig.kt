package config

/** The environment configuration, a singleton of the config module (app.di3.SharedRegistry). */
class EnvironmentConfig
