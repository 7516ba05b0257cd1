/*
 * A node that also carries a trait and hands out a Provider.
 */
package app.provider;

import app.model.Node;
import app.model.Provider;

import app.traits.Trait;

public interface ServiceProvider extends Node, Trait {
   Provider provider();
}
