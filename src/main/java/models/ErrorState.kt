package models

/** The error a screen shows. */
interface ErrorState
