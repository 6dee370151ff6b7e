/*
 * Node with a string id and a mutable, untyped list of children.
 */
package app.nav;

import java.util.ArrayList;

public final class TreeNode {
   public final ArrayList children = new ArrayList();
   public String id;
}
