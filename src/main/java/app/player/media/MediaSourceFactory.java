/*
 * Factory contract with a single create method that takes two callable members, a raw item list
 * and a parameter pair, and returns another factory.
 */
package app.player.media;

import app.members.CallableMember;

import java.util.ArrayList;

import app.params.ParamPair;

import app.metadata.BaseFactory;

public interface MediaSourceFactory extends BaseFactory {

  MediaSourceFactory create(CallableMember member, ArrayList items, CallableMember otherMember, ParamPair pair);

}
