/*
 * Restart lambda for NavHostComposables.render: it captures every argument of one render call and,
 * when invoked with a Composer, calls render again with the same captured values. super(2) makes
 * it a two-argument function with the composer first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class ComposeLambda extends kotlin.jvm.internal.Lambda implements jz1 {
    public final PositiveCount owner;
    public final NavigatorHandle navigator;
    public final ResultController controller;
    public final StateHolder state;
    public final ValueConverter lifecycle;
    public final ByteSlicer dispatcher;
    public final Decoration modifier;
    public final boolean enabled;
    public final Function1 scope;
    /**
     * changed and changedOther are the change-flag words of the captured call.
     */
    public final int changed;
    public final int changedOther;

    public ComposeLambda(PositiveCount owner, NavigatorHandle navigator, ResultController resultInterceptor, StateHolder initialState, ValueConverter backStackInterceptor, ByteSlicer transitionHandler, Decoration decoration, boolean displayFullscreen, Function1 navigation, int value, int otherValue) {
        super(2);
        this.owner = owner;
        this.navigator = navigator;
        this.controller = resultInterceptor;
        this.state = initialState;
        this.lifecycle = backStackInterceptor;
        this.dispatcher = transitionHandler;
        this.modifier = decoration;
        this.enabled = displayFullscreen;
        this.scope = navigation;
        this.changed = value;
        this.changedOther = otherValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object otherObject) {
        int changedLocal = ((Number) otherObject).intValue();
        Composer composer = (Composer) composerObject;
        // The flags passed on come from the captured changed with bit 1 forced on, not from the
        // second argument. For example, a changed of 4 reaches mergeChangedFlags as 5.
        changedLocal = FontFileReader.mergeChangedFlags(this.changed | 1);
        int changesExhaustiveValue = this.changedOther;
        // changedOther is passed through unchanged, beside the merged flags.
        NavHostComposables.render(this.owner, this.navigator, this.controller, this.state, this.lifecycle, this.dispatcher, this.modifier, this.enabled, this.scope, composer, changedLocal, changesExhaustiveValue);
        return nq5.a;
    }
}
