/*
 * TextPaint that remembers the last color, brush, stroke, shadow and decoration it applied, so a
 * repeat call with an equal value leaves the paint alone. Color, style and shader writes that go
 * through PaintHelper reach this paint via the helper that getHelper creates on first use. A
 * shader brush builds its shader lazily and rebuilds it only when the brush or the size changes.
 * Passing null to applyStroke, applyShadow or applyDecoration changes nothing, while
 * applyBrush(null) clears the shader.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import kotlin.jvm.internal.Intrinsics;

public final class StyledTextPaint extends TextPaint {

  /**
   * Last value given to applyColor; it starts at 0, so a first call with 0 is skipped.
   */
  public int color;
  /**
   * Lazy shader for the current brush and size; it is cleared whenever a solid color or a null
   * brush is applied.
   */
  public LazyShader shaderState;
  public TextUnit brush;
  public SizeUtils shaderSize;
  public ListUtils stroke;
  public Shadow shadow;
  public TextDecoration decoration;
  public PaintHelper helper;

  public StyledTextPaint(int flags) {
    super(flags);
  }

  public final PaintHelper getHelper() {
    if (this.helper == null) {
      this.helper = new PaintHelper(this);
    }
    return this.helper;
  }

  public final void applyColor(int i) {
    if (i != this.color) {
      getHelper().applyMode(i);
      this.color = i;
    }
  }

  /**
   * The value 16 leaves the paint unchanged; any other value sets the ARGB color and drops the
   * cached brush, size and shader.
   */
  public final void applyColorLong(long j) {
    if (j != 16) {
      setColor(CoroutineUtils.toArgb(j));
      this.shaderState = null;
      this.brush = null;
      this.shaderSize = null;
      setShader(null);
    }
  }

  public final void applyBrush(TextUnit textUnit, long j, float f) {
    if (textUnit == null) {
      this.shaderState = null;
      this.brush = null;
      this.shaderSize = null;
      setShader(null);
    } else if (textUnit instanceof SolidColorBrush) {
      applyColorLong(ColorUtils.applyAlpha(f, ((SolidColorBrush) textUnit).color));
    } else if (textUnit instanceof ShaderBrush) {
      // The cached lazy shader is reused when the brush is equal and the packed size matches. A
      // new one is never created for the size 9205357640488583168L.
      if (!(Intrinsics.areEqual(this.brush, textUnit) && this.shaderSize != null
          && SizeUtils.equalsPacked(this.shaderSize.packed, j)) && j != 9205357640488583168L) {
        this.brush = textUnit;
        this.shaderSize = new SizeUtils(j);
        this.shaderState = BackgroundTasks.lazyValue(new ShaderProvider(textUnit, j));
      }
      PaintHelper helper = getHelper();
      LazyShader lazyShader = this.shaderState;
      Shader shader = null;
      if (lazyShader != null) {
        shader = (Shader) lazyShader.getValue();
      }
      helper.shader = shader;
      helper.paint.setShader(shader);
      // Alpha fraction f is applied after the shader is set, for shader brushes only.
      TextPaintUtils.setAlphaFraction(this, f);
    }
  }

  public final void applyStroke(ListUtils style) {
    if (style != null) {
      // An equal style is skipped. A style that is neither the fill default nor a StrokeStyle is
      // recorded but changes nothing.
      if (this.stroke == null || !Intrinsics.areEqual(this.stroke, style)) {
        this.stroke = style;
        if (style.equals(StrokeDefaults.fill)) {
          setStyle(Paint.Style.FILL);
        } else if (style instanceof StrokeStyle) {
          getHelper().applyStyle(1);
          StrokeStyle strokeStyle = (StrokeStyle) style;
          getHelper().paint.setStrokeWidth(strokeStyle.width);
          getHelper().paint.setStrokeMiter(strokeStyle.miter);
          getHelper().applyCap(strokeStyle.cap);
          getHelper().applyJoin(strokeStyle.join);
          // Any path effect is cleared each time a StrokeStyle is applied.
          getHelper().paint.setPathEffect(null);
        }
      }
    }
  }

  public final void applyShadow(Shadow newShadow) {
    if (newShadow != null) {
      if (this.shadow == null || !Intrinsics.areEqual(this.shadow, newShadow)) {
        this.shadow = newShadow;
        if (newShadow.equals(Shadow.NONE)) {
          clearShadowLayer();
        } else {
          // A zero blur becomes Float.MIN_VALUE because Android's setShadowLayer removes the
          // shadow when the radius is 0.
          setShadowLayer(this.shadow.blurRadius == 0.0f ? Float.MIN_VALUE : this.shadow.blurRadius, OffsetUtils.getX(this.shadow.offset), OffsetUtils.getY(this.shadow.offset), CoroutineUtils.toArgb(this.shadow.color));
        }
      }
    }
  }

  public final void applyDecoration(TextDecoration newDecoration) {
    if (newDecoration != null) {
      if (this.decoration == null || !Intrinsics.areEqual(this.decoration, newDecoration)) {
        this.decoration = newDecoration;
        // Bit 0 of mask turns on underline and bit 1 strike-through, each tested by OR-ing in the
        // bit and checking that mask is unchanged; mask 3 sets both, and mask 2 sets
        // strike-through only.
        setUnderlineText((this.decoration.mask | 1) == this.decoration.mask);
        setStrikeThruText((this.decoration.mask | 2) == this.decoration.mask);
      }
    }
  }
}
