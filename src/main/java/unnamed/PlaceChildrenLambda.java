/*
 * Placement callback that places every child in array order. Its first coordinate is the offsets
 * entry at the same index. Its second is the alignment line, which comes from the child's own
 * aligner when its tag carries one and otherwise from the shared alignment bias. It returns Unit
 * once all children are placed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenLambda extends kotlin.jvm.internal.Lambda implements Function1 {
  public final SizeAwareLayout[] placeables;
  public final AlignmentSpec alignment;
  public final int width;
  public final int[] offsets;

  public PlaceChildrenLambda(SizeAwareLayout[] ezArr, AlignmentSpec alignment, int width, int[] offsets) {
    super(1);
    this.placeables = ezArr;
    this.alignment = alignment;
    this.width = width;
    this.offsets = offsets;
  }

  @Override
  public final Object invoke(Object obj) {
    ChildPlacementScope $this$place = (ChildPlacementScope) obj;
    SizeAwareLayout[] $this$forEachIndexed$iv$iv = this.placeables;
    // offsets must hold at least as many entries as placeables, or the indexed read throws.
    int length = $this$forEachIndexed$iv$iv.length;
    int index = 0;
    int i = 0;
    while (i < length) {
      SizeAwareLayout placeable = $this$forEachIndexed$iv$iv[i];
      int index2 = index + 1;
      placeable.getClass();
      Object tag = placeable.getTag();
      CrossAxisAligner aligner = null;
      // A tag that is not an AlignmentHolder, including null, leaves aligner null and falls back
      // to the bias.
      AlignmentHolder alignmentHolder = tag instanceof AlignmentHolder ? (AlignmentHolder) tag : null;
      if (alignmentHolder != null) {
        aligner = alignmentHolder.aligner;
      }
      int alignLine;
      if (aligner != null) {
        // The aligner gets the free space, width minus the child's alignedY, and is always told
        // LayoutDir.Ltr.
        alignLine = aligner.align(this.width - placeable.alignedY, LayoutDir.Ltr);
      } else {
        Bias bias = this.alignment.bias;
        // Half the free space is passed with bias.value to MathUtils.lerp; for example, width 100
        // and alignedY 40 give 30.0.
        float center = (this.width - placeable.alignedY - 0) / 2.0F;
        alignLine = MathUtils.lerp(1.0f, bias.value, center);
      }
      ChildPlacementScope.placeAt($this$place, placeable, this.offsets[index], alignLine);
      i++;
      index = index2;
    }
    return Unit.INSTANCE;
  }
}
