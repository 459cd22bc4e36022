/*
 * Holds a MotionLayout transition request (start and end constraint-set ids, progress and
 * velocity) and applies it through apply(). Unset values are NaN or -1. When the layout is not
 * attached to a window, apply() copies the values into the layout's f0 PendingTransition instead
 * of applying them. Given only an end id, apply() may first swap it for a state-specific
 * constraint set. If the layout has no current id, apply() rebuilds every child's motion state
 * from the live views.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionHelper;
import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PendingTransition {
    public final MotionLayout layout;
    public float progress;
    public float velocity;
    public int startId;
    public int endId;

    public PendingTransition(MotionLayout layout) {
        this.layout = layout;
        // NaN and -1 are the unset markers that apply() tests; the constructor starts with nothing
        // requested.
        progress = Float.NaN;
        velocity = Float.NaN;
        startId = -1;
        endId = -1;
    }

    /**
     * Applies the ids first, then progress and velocity. It resets all four fields only on the
     * velocity path at the end.
     */
    public final void apply() {
        int startId = this.startId;
        float zero = 0.0F;
        MotionLayout layout = this.layout;
        if (startId != -1 || this.endId != -1) {
            int endId = this.endId;
            // Only an end id was given, so the move starts from wherever the layout is now.
            if (startId == -1) {
                // Detached: the end id is stored on the layout's f0, created on first need, and no
                // transition is set up here.
                if (!layout.isAttachedToWindow()) {
                    if (layout.f0 == null) {
                        layout.f0 = new PendingTransition(layout);
                    }
                    layout.f0.endId = endId;
                } else {
                    LayoutSolver solver = layout.k0;
                    HashMap widgetStates = layout.l;
                    MotionScene motionScene = layout.b;
                    // When the scene has a state set, endId may be replaced by a constraint-set id
                    // chosen from the state entry registered for it.
                    if (motionScene != null) {
                        ConstraintSetStore store = motionScene.mStateSet;
                        if (store != null) {
                            int g = layout.g;
                            ConstraintSetEntry entry = (ConstraintSetEntry) ((SparseArray) store.entries).get(endId);
                            // Without an entry, g becomes endId, so the check below leaves endId
                            // unchanged.
                            if (entry == null) {
                                g = endId;
                            } else {
                                ArrayList items = entry.items;
                                int entryStartId = entry.defaultId;
                                // Keeps the layout's current id g when it is the entry's default
                                // or matches an item's constraintId, and otherwise falls back to
                                // the default. Example: default 7 with items {3, 4}: g = 4 makes
                                // endId 4, and g = 5 makes endId 7.
                                if (entryStartId != g) {
                                    Iterator iterator = items.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            g = entryStartId;
                                            break;
                                        }
                                    } while (g != ((ConstraintSetItem) iterator.next()).constraintId);
                                }
                            }
                            if (g != -1) {
                                endId = g;
                            }
                        }
                    }
                    int g = layout.g;
                    // Nothing is done when the layout already sits at endId.
                    if (g != endId) {
                        // If endId is already one end of the current transition, o is called with
                        // 0 or 1 and no transition is built.
                        if (layout.f == endId) {
                            layout.o(0.0F);
                        } else if (layout.h == endId) {
                            layout.o(1.0F);
                        } else {
                            layout.h = endId;
                            // With a known current id, the transition is set from g to endId
                            // through B.
                            if (g != -1) {
                                layout.B(g, endId);
                                layout.o(1.0F);
                                layout.p = 0.0F;
                                layout.o(1.0F);
                                layout.g0 = null;
                            } else {
                                layout.x = false;
                                layout.r = 1.0F;
                                layout.o = 0.0F;
                                layout.p = 0.0F;
                                layout.q = layout.getNanoTime();
                                layout.m = layout.getNanoTime();
                                layout.s = false;
                                layout.c = null;
                                layout.n = layout.b.getDuration() / 1000.0F;
                                layout.f = -1;
                                layout.b.setTransition(-1, layout.h);
                                SparseArray widgetsById = new SparseArray<>();
                                int childCount = layout.getChildCount();
                                // Replaces all earlier widget states with a fresh WidgetState for
                                // each current child.
                                widgetStates.clear();
                                for (int i = 0; i < childCount; i++) {
                                    View childAt = layout.getChildAt(i);
                                    widgetStates.put(childAt, new WidgetState(childAt));
                                    widgetsById.put(childAt.getId(), (WidgetState) widgetStates.get(childAt));
                                }
                                layout.t = true;
                                // The solver is initialized with the target constraint set before
                                // z() and build(), so the end layout is measured before the
                                // children's start values are captured.
                                solver.initialize(null, layout.b.getConstraintSet(endId));
                                layout.z();
                                solver.build();
                                // Captures each child's current bounds into its start box and its
                                // view properties into its attributes. Children without a state
                                // are skipped.
                                int childCount1 = layout.getChildCount();
                                for (int i = 0; i < childCount1; i++) {
                                    View childAt = layout.getChildAt(i);
                                    WidgetState state = (WidgetState) widgetStates.get(childAt);
                                    if (state != null) {
                                        MotionBox box = state.startBox;
                                        box.time = 0.0F;
                                        box.position = 0.0F;
                                        box.setBounds(childAt.getX(), childAt.getY(), childAt.getWidth(), childAt.getHeight());
                                        ViewAttributes attributes = state.attributes;
                                        attributes.getClass();
                                        childAt.getX();
                                        childAt.getY();
                                        childAt.getWidth();
                                        childAt.getHeight();
                                        attributes.visibility = childAt.getVisibility();
                                        // A child whose visibility is anything but VISIBLE (0)
                                        // starts fully transparent, whatever its alpha.
                                        attributes.alpha = childAt.getVisibility() != 0 ? 0.0F : childAt.getAlpha();
                                        attributes.elevation = childAt.getElevation();
                                        attributes.rotation = childAt.getRotation();
                                        attributes.rotationX = childAt.getRotationX();
                                        attributes.rotationY = childAt.getRotationY();
                                        attributes.scaleX = childAt.getScaleX();
                                        attributes.scaleY = childAt.getScaleY();
                                        attributes.pivotX = childAt.getPivotX();
                                        attributes.pivotY = childAt.getPivotY();
                                        attributes.translationX = childAt.getTranslationX();
                                        attributes.translationY = childAt.getTranslationY();
                                        attributes.translationZ = childAt.getTranslationZ();
                                    }
                                }
                                int width = layout.getWidth();
                                int height = layout.getHeight();
                                // With helpers, key frames are loaded for every child first, then
                                // each helper's r runs, and setup runs last, so helpers see all
                                // key frames before setup.
                                if (layout.L != null) {
                                    for (int i = 0; i < childCount; i++) {
                                        WidgetState state = (WidgetState) widgetStates.get(layout.getChildAt(i));
                                        if (state != null) {
                                            layout.b.getKeyFrames(state);
                                        }
                                    }
                                    for (MotionHelper helper : (ArrayList<MotionHelper>) layout.L) {
                                        helper.r(layout, widgetStates);
                                    }
                                    for (int i = 0; i < childCount; i++) {
                                        WidgetState state = (WidgetState) widgetStates.get(layout.getChildAt(i));
                                        if (state != null) {
                                            state.setup(width, layout.getNanoTime(), height);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < childCount; i++) {
                                        WidgetState state = (WidgetState) widgetStates.get(layout.getChildAt(i));
                                        if (state != null) {
                                            layout.b.getKeyFrames(state);
                                            state.setup(width, layout.getNanoTime(), height);
                                        }
                                    }
                                }
                                TransitionDefinition transitionDef = layout.b.mCurrentTransition;
                                float offset;
                                if (transitionDef != null) {
                                    offset = transitionDef.stagger;
                                } else {
                                    offset = 0.0F;
                                }
                                // A nonzero stagger spreads start times by each child's end
                                // position, using x + y of its end box.
                                if (offset != 0.0F) {
                                    float minEdge = Float.MAX_VALUE;
                                    float maxEdge = -3.4028235E38F;
                                    for (int i1 = 0; i1 < childCount; i1++) {
                                        MotionBox box = ((WidgetState) widgetStates.get(layout.getChildAt(i1))).endBox;
                                        float boxE = box.x;
                                        float edge = box.y + boxE;
                                        minEdge = Math.min(minEdge, edge);
                                        maxEdge = Math.max(maxEdge, edge);
                                    }
                                    for (int i1 = 0; i1 < childCount; i1++) {
                                        WidgetState state = (WidgetState) widgetStates.get(layout.getChildAt(i1));
                                        MotionBox box = state.endBox;
                                        float boxE = box.x;
                                        float boxF = box.y;
                                        state.staggerScale = 1.0F / (1.0F - offset);
                                        // Example: stagger 0.2, edges ranging from 0 to 100, child
                                        // at 50. Scale is 1 / 0.8 = 1.25 and offset is 0.2 - 50 *
                                        // 0.2 / 100 = 0.1. The child at the minimum gets 0.2, and
                                        // the one at the maximum gets 0.
                                        state.staggerOffset = offset - (boxE + boxF - minEdge) * offset / (maxEdge - minEdge);
                                    }
                                }
                                layout.o = 0.0F;
                                layout.p = 0.0F;
                                layout.t = true;
                                layout.invalidate();
                            }
                        }
                    }
                }
            } else if (endId == -1) {
                layout.A(startId);
            } else {
                layout.B(startId, endId);
            }
            // SETUP is set after any id request, even when the layout was detached and only f0 was
            // updated.
            layout.setState(TransitionStage.SETUP);
        }
        // Without a velocity, only a set progress is applied. Both early returns leave this
        // object's fields unchanged.
        boolean progressUnset = Float.isNaN(this.velocity);
        float progressValue = this.progress;
        if (progressUnset) {
            if (Float.isNaN(progressValue)) {
                return;
            }
            layout.setProgress(this.progress);
            return;
        }
        float velocityValue = this.velocity;
        // Detached: progress and velocity are copied onto f0 instead of being applied.
        if (!layout.isAttachedToWindow()) {
            if (layout.f0 == null) {
                layout.f0 = new PendingTransition(layout);
            }
            PendingTransition pending = layout.f0;
            pending.progress = progressValue;
            pending.velocity = velocityValue;
        } else {
            layout.setProgress(progressValue);
            layout.setState(TransitionStage.MOVING);
            layout.e = velocityValue;
            // A nonzero velocity calls o toward 1 or 0 by its sign. A zero velocity with a
            // progress other than 0 or 1 calls o toward the nearer end, for example 0.7 toward 1.
            if (velocityValue != 0.0F) {
                layout.o(velocityValue > 0.0F ? 1.0F : zero);
            } else if (progressValue != 0.0F && progressValue != 1.0F) {
                layout.o(progressValue > 0.5F ? 1.0F : zero);
            }
        }
        // Clears the request so a later apply() with nothing new does nothing.
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startId = -1;
        this.endId = -1;
    }
}
