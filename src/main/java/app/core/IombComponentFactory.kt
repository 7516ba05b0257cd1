package app.core

/** Makes the components of an IOMB measurement. */
interface IombComponentFactory
