/*
 * Tracks a host view's semantics tree for content capture. A snapshot of the root node is taken at
 * construction. snapshotNodes rebuilds an id-to-entry map of the current tree by walking it
 * depth-first. processRemoved compares a node's remembered child ids with that fresh map and tells
 * the capture session about each id that is gone, then recurses into the children that
 * previousNodes holds a snapshot for. Nothing is reported while captureSession is null.
 */
package unnamed;

import android.os.Build;
import android.view.autofill.AutofillId;

/**
 * Reports a host view's semantics nodes to its content capture session: TaskRunnable4 case 7 runs a
 * pass over the changes since the last one. Not in the first commit: written from that caller.
 */
public final class AccessibilityContentCapture {
    public final AccessibilityHostView view;
    public ContentCaptureSessionWrapper captureSession;
    /**
     * Snapshots from the previous pass, keyed by node id; both process methods descend only into
     * children that are found here.
     */
    public final IntKeyMap previousNodes = new IntKeyMap();
    public NodeSnapshot previousRoot;
    public boolean pending;

    public AccessibilityContentCapture(AccessibilityHostView view) {
        this.view = view;
        // The first snapshot starts with an empty child map, so it records the root and nothing
        // under it.
        this.previousRoot = new NodeSnapshot(view.getSemanticsOwner().getRootNode(), new IntKeyMap());
    }

    public boolean isEnabled() {
        return captureSession != null;
    }

    /** The current tree's nodes by id. */
    public IntKeyMap snapshotNodes() {
        IntKeyMap nodes = new IntKeyMap();
        collect(view.getSemanticsOwner().getRootNode(), nodes);
        return nodes;
    }

    private static void collect(NodeData node, IntKeyMap nodes) {
        // When two nodes share an id, the later one in depth-first order overwrites the earlier
        // entry.
        nodes.set(node.id, new NodeEntry(node));
        for (NodeData child : node.children) {
            collect(child, nodes);
        }
    }

    /** Walks down to the nodes that the last snapshot did not hold; their text is reported by the caller. */
    public void processAdded(NodeData node, NodeSnapshot snapshot) {
        for (NodeData child : node.children) {
            // The walk stops at children with no snapshot, so a subtree that is entirely new is
            // not entered.
            NodeSnapshot childSnapshot = (NodeSnapshot) previousNodes.get(child.id);
            if (childSnapshot != null) {
                processAdded(child, childSnapshot);
            }
        }
    }

    /** Reports the children that the last snapshot held and the tree no longer does. */
    public void processRemoved(NodeData node, NodeSnapshot snapshot) {
        // Rebuilt on every call, including each recursive one, so a deep tree is walked once per
        // visited level.
        IntKeyMap current = snapshotNodes();
        for (Integer id : snapshot.childIds) {
            // An id counts as removed when the fresh map returns null for it; the disappearance is
            // reported only on API 29 or later and only while a session exists.
            if (current.get(id) == null && Build.VERSION.SDK_INT >= 29 && captureSession != null) {
                AutofillId autofillId = captureSession.newAutofillId(id);
                // The session may return no autofill id for a node, and such a node is skipped
                // without a report.
                if (autofillId != null) {
                    captureSession.notifyViewDisappeared(autofillId);
                }
            }
        }
        for (NodeData child : node.children) {
            // Recursion uses previousNodes, not the snapshot passed in, to find each child's old
            // state.
            NodeSnapshot childSnapshot = (NodeSnapshot) previousNodes.get(child.id);
            if (childSnapshot != null) {
                processRemoved(child, childSnapshot);
            }
        }
    }
}
