package app.flow

/** androidx.core's MenuProvider: a provider of menu items that a menu host holds while its owner lives. */
interface LoadDetailsCoroutine
