/*
 * Handles the GMSG_DELAY_PAGE_LOADED message by changing state obtained from source.b(). A start
 * key increments counter l, stop decrements it, and cancel sets flag k and launches an rw0
 * coroutine; each path then calls c(). The handler is always enabled and keeps no tag.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DelayPageLoadedHandler implements GmsgHandler {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public dramerex.ru0 getMessageType() {
        return dramerex.ru0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void setTag(String str) {
    }

    @Override
    public Object handle(dramerex.lw0 source, Map map, CoroutineContinuation continuation) {
        // Keys are tested in the order start, stop, cancel, so a map holding several acts only on
        // the first. A map with none changes nothing and still returns Unit.
        if (map.keySet().contains("start")) {
            dramerex.yw0 state = source.b();
            state.l.incrementAndGet();
            state.c();
        } else if (map.keySet().contains("stop")) {
            dramerex.yw0 state = source.b();
            state.l.decrementAndGet();
            state.c();
        } else if (map.keySet().contains("cancel")) {
            dramerex.yw0 state = source.b();
            state.k.set(true);
            BuildersKt.launch(state.c, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new dramerex.rw0(state, null));
            state.c();
        }

        return Unit.INSTANCE;
    }

    @Override
    public GmsgHandler asHandler() {
        return this;
    }
}
