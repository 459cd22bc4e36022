/*
 * Composable content lambda with two arguments, a Composer and a changed-flags number, that
 * forwards a fixed set of captured screen values to an outer renderer. When the flags show nothing
 * changed and the composer is skipping, it skips the group and does nothing else. Otherwise it
 * builds a ContentLambda from seventeen captured values, wraps it with
 * ComposeLambdas.composableLambda using the current composer, and passes the result to
 * contentRenderer. All state is set once in the constructor and never changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ComposeContentLambda2 extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Receives the wrapped content lambda, the current composer and an int flag; it decides where
     * the content is placed.
     */
    public final Function3 contentRenderer;
    public final StateHolder state;
    public final Scope scope;
    public final int firstIndex;
    public final int secondIndex;
    public final Model model;
    public final Theme theme;
    public final Logger2 settings;
    public final Listener listenerA;
    public final Listener listenerB;
    public final Listener listenerC;
    public final Listener listenerD;
    public final Options options;
    public final Layout layout;
    public final boolean enabled;
    public final Callback controller;
    public final PairBoundClamp navigator;
    public final LayoutContext resources;

    public ComposeContentLambda2(
            Function3 contentRenderer,
            StateHolder state,
            Scope scope,
            int firstIndex,
            int secondIndex,
            Model model,
            Theme theme,
            Logger2 settings,
            Listener listenerA,
            Listener listenerB,
            Listener listenerC,
            Listener listenerD,
            Options options,
            Layout layout,
            boolean enabled,
            Callback controller,
            PairBoundClamp navigator,
            LayoutContext resources
    ) {
        // Arity 2 matches invoke(Object, Object), which Function2 callers rely on.
        super(2);
        this.contentRenderer = contentRenderer;
        this.state = state;
        this.scope = scope;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.model = model;
        this.theme = theme;
        this.settings = settings;
        this.listenerA = listenerA;
        this.listenerB = listenerB;
        this.listenerC = listenerC;
        this.listenerD = listenerD;
        this.options = options;
        this.layout = layout;
        this.enabled = enabled;
        this.controller = controller;
        this.navigator = navigator;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Under the Compose changed-flags convention, low two bits equal to 2 mean no argument
        // changed; for example 6 & 3 is 2, so if the composer is skipping the previous output is
        // kept, while 7 & 3 is 3 and forces a full run.
        if ((((Number) o2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }

        PairBoundClamp navigator = this.navigator;
        LayoutContext resources = this.resources;
        StateHolder state = this.state;
        Scope scope = this.scope;
        int firstIndex = this.firstIndex;
        int secondIndex = this.secondIndex;
        Model model = this.model;
        Theme theme = this.theme;
        Logger2 settings = this.settings;

        Listener listenerA = this.listenerA;
        Listener listenerB = this.listenerB;
        Listener listenerC = this.listenerC;
        Listener listenerD = this.listenerD;

        Options options = this.options;
        Layout layout = this.layout;
        boolean enabled = this.enabled;
        Callback controller = this.controller;

        // A fresh ContentLambda is built on every full run, capturing every field except
        // contentRenderer and keeping their declared order, with navigator and resources last.
        ComposableLambda lambda = ComposeLambdas.composableLambda(
                2032502107,
                new ContentLambda(
                        state,
                        scope,
                        firstIndex,
                        secondIndex,
                        model,
                        theme,
                        settings,
                        listenerA,
                        listenerB,
                        listenerC,
                        listenerD,
                        options,
                        layout,
                        enabled,
                        controller,
                        navigator,
                        resources
                ),
                composer
        );

        // The content is not drawn here; the renderer gets the wrapped lambda and the same
        // composer, so its output belongs to the current composition.
        this.contentRenderer.invoke(lambda, composer, 6);
        return Unit.INSTANCE;
    }
}
