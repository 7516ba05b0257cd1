package config

/** The app-wide configuration, a singleton of the config module (app.di3.SharedRegistry). */
class AppConfig
