/*
 * Places a guide line inside its parent for a dependency-based layout solver. linkDependencies
 * wires the single start anchor to the parent's start or end on the axis chosen by orientation,
 * and makes both ends of the guide's own run depend on it. onDependencyChanged fills in a ready
 * but unresolved anchor as a percentage of its first target, and writeToWidget copies the final
 * value into x or y.
 */
package unnamed;

public final class ChainConstraintBuilder extends LayoutRun {
    public ChainConstraintBuilder(LayoutWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void linkDependencies() {
        LayoutWidget widget = this.widget;
        GuideWidget guide = (GuideWidget) widget;
        int begin = guide.beginOffset;
        int end = guide.endOffset;
        int orientation = guide.orientation;
        Anchor start = this.start;
        // Orientation 1 uses the parent's horizontal run and later sets x; any other value uses
        // the vertical run and y.
        if (orientation == 1) {
            // A begin offset wins; otherwise an end offset is stored as a negative margin from the
            // parent's end, so end 20 gives margin -20.
            if (begin != -1) {
                start.targets.add(widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(start);
                start.margin = begin;
            } else if (end != -1) {
                start.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(start);
                start.margin = -end;
            } else {
                // With neither offset set, the anchor is marked delegated and tied to the parent
                // end so onDependencyChanged can place it by percent.
                start.delegated = true;
                start.targets.add(widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(start);
            }
            connectTo(this.widget.horizontalRun.start);
            connectTo(this.widget.horizontalRun.end);
            return;
        }
        if (begin != -1) {
            start.targets.add(widget.parent.verticalRun.start);
            this.widget.parent.verticalRun.start.dependents.add(start);
            start.margin = begin;
        } else if (end != -1) {
            start.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependents.add(start);
            start.margin = -end;
        } else {
            start.delegated = true;
            start.targets.add(widget.parent.verticalRun.end);
            this.widget.parent.verticalRun.end.dependents.add(start);
        }
        connectTo(this.widget.verticalRun.start);
        connectTo(this.widget.verticalRun.end);
    }

    /**
     * Links both ways: the anchor becomes a dependent of start, and start becomes one of its
     * targets.
     */
    public final void connectTo(Anchor anchor) {
        Anchor start = this.start;
        start.dependents.add(anchor);
        anchor.targets.add(start);
    }

    @Override
    public final void writeToWidget() {
        LayoutWidget widget = this.widget;
        int orientation = ((GuideWidget) widget).orientation;
        Anchor start = this.start;
        if (orientation == 1) {
            widget.x = start.value;
        } else {
            widget.y = start.value;
        }
    }

    @Override
    public final void reset() {
        start.clear();
    }

    @Override
    public final void onDependencyChanged(DependencySource demandDispatcher) {
        Anchor start = this.start;
        // Anchors that are not ready or already resolved are left as they are.
        if (!start.ready || start.resolved) {
            return;
        }
        // The first target is the parent anchor wired in linkDependencies; adding 0.5 before the
        // int cast rounds to nearest, so parent end 250 and percent 0.25 give 62.5 + 0.5, stored
        // as 63.
        Anchor target = (Anchor) start.targets.get(0);
        GuideWidget guide = (GuideWidget) this.widget;
        start.resolve((int) ((target.value * guide.percent) + 0.5f));
    }

    @Override
    public final boolean supportsWrapping() {
        return false;
    }
}
