/*
 * Holds the requester nodes attached for one focus requester and walks the node tree below each of
 * them, offering focus targets to a callback. CANCEL and DEFAULT are sentinel instances that may
 * not be visited. For each attached requester, a depth-first search stops on each path at the
 * nearest node with kind bit 1024. It calls the callback on a focusable target and passes a
 * non-focusable one to FocusSearch.searchChildren.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FocusRequesterState {
   public static final FocusRequesterState CANCEL = new FocusRequesterState();
   public static final FocusRequesterState DEFAULT = new FocusRequesterState();
   /**
    * When this is empty, visitFocusTargets reports the not-initialized error instead of searching.
    */
   public final ObjectVector focusNodes = new ObjectVector(new FocusRequesterNode[16]);

   /**
    * 遍历每个请求节点下的焦点目标，onVisit 返回 true 时记为找到
    */
   public final boolean visitFocusTargets(Function1 onVisit) {
      // Both sentinels get the same illegal-state report and a false result.
      if(this != CANCEL) {
         if(this != DEFAULT) {
            ObjectVector nodes = this.focusNodes;
            if(nodes.isNotEmpty()) {
               int size = nodes.size;
               if(size > 0) {
                  Object[] content = nodes.content;
                  int i = 0;
                  // found carries over between requesters: once true it stays true, and the
                  // remaining requesters are still visited.
                  boolean found = false;

                  while(true) {
                     FocusRequesterNode requester = (FocusRequesterNode)content[i];
                     // A detached requester ends the whole walk with an illegal-state report and
                     // false, even after an earlier match.
                     if(!((LayoutModifierBase)requester).node.attached) {
                        break;
                     }

                     ObjectVector queue = new ObjectVector(new LayoutModifierBase[16]);
                     LayoutModifierBase root = ((LayoutModifierBase)requester).node;
                     LayoutModifierBase child = root.child;
                     // The search starts at the requester node's child, or at that node's children
                     // when it has no child.
                     if(child == null) {
                        NodeTraversal.addChildren(queue, root);
                     } else {
                        queue.add(child);
                     }

                     search:
                     while(queue.isNotEmpty()) {
                        // Taking the last entry makes the queue act as a stack, so the search is
                        // depth-first.
                        LayoutModifierBase node = (LayoutModifierBase)queue.removeAt(queue.size - 1);
                        // A node without bit 1024 in its aggregate set is not examined; its
                        // children are queued instead.
                        if((node.aggregateKindSet & 1024) == 0) {
                           NodeTraversal.addChildren(queue, node);
                           continue;
                        }

                        // Walks the child chain to the first node whose own kind set has bit 1024;
                        // after that node is handled the loop breaks, so nothing below it is
                        // queued.
                        for(; node != null; node = node.child) {
                           if((node.kindSet & 1024) != 0) {
                              ObjectVector stack = null;

                              while(node != null) {
                                 if(node instanceof FocusTarget) {
                                    FocusTarget target = (FocusTarget)node;
                                    // A focusable target goes to onVisit and any other target goes
                                    // to searchChildren; a true answer ends this requester's
                                    // search.
                                    if(target.getFocusProperties().canFocus ? ((Boolean)onVisit.invoke(target)).booleanValue()
                                          : FocusSearch.searchChildren(target, 7, onVisit)) {
                                       found = true;
                                       break search;
                                    }
                                 } else if((node.kindSet & 1024) != 0 && node instanceof DelegatingNodeBase) {
                                    LayoutModifierBase delegate = ((DelegatingNodeBase)node).firstDelegate;
                                    int count = 0;

                                    for(; delegate != null; delegate = delegate.child) {
                                       if((delegate.kindSet & 1024) != 0) {
                                          // A single matching delegate is followed directly; from
                                          // the second one on, all of them go on a stack made on
                                          // demand, and the first is moved there too.
                                          if(++count == 1) {
                                             node = delegate;
                                          } else {
                                             if(stack == null) {
                                                stack = new ObjectVector(new LayoutModifierBase[16]);
                                             }

                                             if(node != null) {
                                                stack.add(node);
                                                node = null;
                                             }

                                             stack.add(delegate);
                                          }
                                       }
                                    }

                                    if(count == 1) {
                                       continue;
                                    }
                                 }

                                 // With no matching delegate, or with several, the walk resumes
                                 // from the next stacked node.
                                 node = NodeTraversal.pop(stack);
                              }

                              break;
                           }
                        }
                     }

                     // Returns after the last requester, true if any walk matched.
                     if(++i >= size) {
                        return found;
                     }
                  }

                  ErrorUtils.illegalState("visitChildren called on an unattached node");
                  return false;
               }

               return false;
            }

            ErrorUtils.illegalState("\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return false;
         }

         ErrorUtils.illegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
      } else {
         ErrorUtils.illegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
      }

      return false;
   }
}
