/*
 * Supplies the neighbors of a graph node, with the rule picked by mode. Mode 0 treats the argument
 * as a Node and returns a new list holding the origin of each of its links, in iteration order.
 * Any other mode treats the argument as a Member and returns its links collection itself, with no
 * copy. The shared CHILDREN instance uses mode 0.
 */
package tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import collections.CollectionUtils2;
import collections.EmptyListHolder;
import graph.NeighborSource;
import members.Member;
import nodes.Node;

public final class ChildrenSelector implements NeighborSource {
    public final int mode;
    public static final ChildrenSelector CHILDREN = new ChildrenSelector(0);

    public ChildrenSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Iterable neighbors(Object obj) {
        switch (this.mode) {
            case 0:
                Node node = (Node) obj;
                int i = EInstance.TAG;
                Collection collectionL = node.links();
                // Presizes the list from the links collection, passing 10 as the fallback size
                // that CollectionUtils2.sizeOrDefault may use.
                ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(collectionL, 10));
                Iterator it = collectionL.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Node) it.next()).origin());
                }
                return arrayList;
            default:
                Member parent = (Member) obj;
                // A null member, or a member whose links are null, gets the shared empty list
                // instead of null.
                if (parent != null) {
                    Collection collectionL2 = parent.links();
                    if (collectionL2 != null) {
                        return collectionL2;
                    }
                }
                return EmptyListHolder.INSTANCE;
        }
    }
}
