/*
 * Reports size, alignment lines and rulers from delegate but places children through inner, and
 * sets the shared state's currentIndex to this instance's index while doing so.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * MeasuredLayout 的一个特殊实现：放置前先写入 index，其余委托给 delegate
 */
public final class IndexedDelegate implements MeasuredLayout {
   public final MeasuredLayout delegate;
   public final IndexedLayoutState state;
   public final int index;
   public final MeasuredLayout inner;

   public IndexedDelegate(MeasuredLayout delegate, IndexedLayoutState state, int index, MeasuredLayout inner) {
      this.state = state;
      this.index = index;
      this.inner = inner;
      this.delegate = delegate;
   }

   @Override
   public final Map getAlignmentMap() {
      return this.delegate.getAlignmentMap();
   }

   @Override
   public final void placeChildren() {
      // Set first so that code run during inner's placement can read it.
      this.state.currentIndex = this.index;
      this.inner.placeChildren();
      // applyIndex receives currentIndex as placement left it, which may differ from index if
      // inner changed it.
      this.state.applyIndex(this.state.currentIndex);
   }

   @Override
   public final Function1 getRulers() {
      return this.delegate.getRulers();
   }

   @Override
   public final int getHeight() {
      return this.delegate.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.delegate.getWidth();
   }
}
