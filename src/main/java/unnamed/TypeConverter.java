/*
 * Packs thirty Function1 lambdas into one class. Each is a shared instance whose index selects a
 * branch of invoke. Some branches only cast and return Unit; others set focus or semantics values,
 * or ask attached layout nodes, layers and host views to remeasure, relayout or redraw. The
 * restore branches rebuild saved lists into item lists, links, offsets, text units, indents and
 * span styles, passing saver-backed entries to the matching SaverRegistry restore function. Index
 * 29 reaches the default branch, which boxes an int.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeConverter extends kotlin.jvm.internal.Lambda implements Function1 {

   /**
    * Picks the branch in invoke: 0 to 28 have their own cases, and any other value, including the
    * 29 of CONVERTER_29, takes default.
    */
   public final int index;

   /**
    * Each constant is built once when the class initializes and is then shared by every caller.
    */
   public static final TypeConverter CONVERTER_00 = new TypeConverter(1, 0);
   public static final TypeConverter CONVERTER_01 = new TypeConverter(1, 1);
   public static final TypeConverter CONVERTER_02 = new TypeConverter(1, 2);
   public static final TypeConverter CONVERTER_03 = new TypeConverter(1, 3);
   public static final TypeConverter CONVERTER_04 = new TypeConverter(1, 4);
   public static final TypeConverter CONVERTER_05 = new TypeConverter(1, 5);
   public static final TypeConverter CONVERTER_06 = new TypeConverter(1, 6);
   public static final TypeConverter CONVERTER_07 = new TypeConverter(1, 7);
   public static final TypeConverter CONVERTER_08 = new TypeConverter(1, 8);
   public static final TypeConverter CONVERTER_09 = new TypeConverter(1, 9);
   public static final TypeConverter CONVERTER_10 = new TypeConverter(1, 10);
   public static final TypeConverter CONVERTER_11 = new TypeConverter(1, 11);
   public static final TypeConverter CONVERTER_12 = new TypeConverter(1, 12);
   public static final TypeConverter CONVERTER_13 = new TypeConverter(1, 13);
   public static final TypeConverter CONVERTER_14 = new TypeConverter(1, 14);
   public static final TypeConverter CONVERTER_15 = new TypeConverter(1, 15);
   public static final TypeConverter CONVERTER_16 = new TypeConverter(1, 16);
   public static final TypeConverter CONVERTER_17 = new TypeConverter(1, 17);
   public static final TypeConverter CONVERTER_18 = new TypeConverter(1, 18);
   public static final TypeConverter CONVERTER_19 = new TypeConverter(1, 19);
   public static final TypeConverter CONVERTER_20 = new TypeConverter(1, 20);
   public static final TypeConverter CONVERTER_21 = new TypeConverter(1, 21);
   public static final TypeConverter CONVERTER_22 = new TypeConverter(1, 22);
   public static final TypeConverter CONVERTER_23 = new TypeConverter(1, 23);
   public static final TypeConverter CONVERTER_24 = new TypeConverter(1, 24);
   public static final TypeConverter CONVERTER_25 = new TypeConverter(1, 25);
   public static final TypeConverter CONVERTER_26 = new TypeConverter(1, 26);
   public static final TypeConverter CONVERTER_27 = new TypeConverter(1, 27);
   public static final TypeConverter CONVERTER_28 = new TypeConverter(1, 28);
   public static final TypeConverter CONVERTER_29 = new TypeConverter(1, 29);

   public TypeConverter(int line, int index) {
      // Passed to kotlin's Lambda as its arity; every constant uses 1, which matches Function1.
      super(line);
      this.index = index;
   }

   @Override
   public Object invoke(Object input) {
      int index = this.index;

      Unit unit = Unit.INSTANCE;
      switch(index) {
         // Cases 0, 4 and 14 only cast the input to Number and return Unit, so input of any other
         // type throws ClassCastException.
         case 0:
         ((Number)input).longValue();
         return unit;
         // Cases 1, 2, 5, 7, 12 and 21 cast to PlacementScopeArg and return Unit. A null input
         // passes the cast.
         case 1: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 2: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 3:
         // Writes 0 through the semantics int accessor into the given configuration.
         SemanticsAccessors.setIntValue((SemanticsConfiguration)input, 0);
         return unit;
         case 4:
         ((Number)input).longValue();
         return unit;
         case 5: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 6: {
         // Reading the field makes a null MatrixValue throw NullPointerException.
         float[] values = ((MatrixValue)input).values;
         return unit;
         }
         case 7: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 8:
         ((FocusPropertiesScope)input).setCanFocus(false);
         return unit;
         case 9: {
         int direction = ((FocusDirectionValue)input).value;
         // Returns the same default requester state whatever direction is passed.
         return FocusRequesterState.DEFAULT;
         }
         case 10: {
         Boolean flag = LayoutUtils.findFlag((FocusTarget)input);
         boolean result;
         if(flag != null) {
            // A missing flag counts as false, so findFlag returning null gives Boolean.FALSE and
            // the result is never null.
            result = flag.booleanValue();
         } else {
            result = false;
         }
         return Boolean.valueOf(result);
         }
         case 11: {
         RenderScope renderScope = (RenderScope)input;
         return unit;
         }
         case 12: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 13: {
         int keyValue = ((KeyValue)input).value;
         return unit;
         }
         case 14:
         ((Number)input).longValue();
         return unit;
         case 15: {
         InvalidatableLayer layer = ((ArgumentBundle)input).layer;
         // A bundle without a layer is skipped, with no failure.
         if(layer != null) {
            layer.invalidate();
         }

         return unit;
         }
         case 16: {
         LayoutNodeRef node = (LayoutNodeRef)input;
         // Cases 16 to 18 act only on attached nodes and leave detached ones alone: 16 asks for
         // remeasure, 17 for relayout and 18 for a redraw.
         if(node.isAttached()) {
            node.requestRemeasure(false);
         }

         return unit;
         }
         case 17: {
         LayoutNodeRef node = (LayoutNodeRef)input;
         if(node.isAttached()) {
            node.requestRelayout(false);
         }

         return unit;
         }
         case 18: {
         LayoutNodeRef node = (LayoutNodeRef)input;
         if(node.isAttached()) {
            node.invalidateDraw();
         }

         return unit;
         }
         case 19: {
         HostView hostView = (HostView)input;
         // The same guard for views: refresh runs only while the view is attached to a window.
         if(hostView.isAttachedToWindow()) {
            hostView.refresh();
         }

         return unit;
         }
         case 20: {
         SemanticsConfiguration config = (SemanticsConfiguration)input;
         ProgressBarRangeInfo rangeInfo = ProgressBarRangeInfo.DEFAULT;
         PropertyRef[] properties = SemanticsAccessors.PROPERTIES;
         SemanticsPropertyKey key = SemanticsProperties2.PROGRESS_RANGE;
         PropertyRef property = SemanticsAccessors.PROPERTIES[1];
         // A null key throws NullPointerException here, before config.set stores the default
         // progress range.
         key.getClass();
         config.set(key, rangeInfo);
         return unit;
         }
         case 21: {
         PlacementScopeArg scope = (PlacementScopeArg)input;
         return unit;
         }
         case 22: {
         input.getClass();
         List list = (List)input;
         int size = list.size();
         // Sized to the input, so the output holds one restored item per element in the same
         // order. For example, [a, b] gives [restore(a), restore(b)].
         ArrayList items = new ArrayList(size);
         int count = list.size();
         for(int position = 0; position < count; position++) {
            Object element = list.get(position);
            WallpaperTaskHolder saver = SaverRegistry.RANGE_ITEM_SAVER;
            RangeItem item;
            if(Intrinsics.areEqual(element, Boolean.FALSE) || element == null) {
               item = null;
            } else {
               item = (RangeItem)((Function1)saver.restoreFunction).invoke(element);
            }

            // A null or Boolean.FALSE element leaves item null and throws NullPointerException
            // here, so every element has to be a saved value.
            item.getClass();
            items.add(item);
         }

         return items;
         }
         case 23: {
         input.getClass();
         List list = (List)input;
         // Cases 23 and 24 read a two-entry list. Index 0 must be a non-null String. Index 1 is
         // the saved bounds, where null or Boolean.FALSE gives null bounds. A shorter list throws
         // IndexOutOfBoundsException.
         Object first = list.get(0);
         String text;
         if(first != null) {
            text = (String)first;
         } else {
            text = null;
         }

         // A null text throws NullPointerException, so only the bounds may be missing.
         text.getClass();
         Object second = list.get(1);
         WallpaperTaskHolder saver = SaverRegistry.RECT_BOUNDS_SAVER;
         RectBounds bounds;
         if(Intrinsics.areEqual(second, Boolean.FALSE) || second == null) {
            bounds = null;
         } else {
            bounds = (RectBounds)((Function1)saver.restoreFunction).invoke(second);
         }

         return new UrlLink(text, bounds);
         }
         case 24: {
         input.getClass();
         List list = (List)input;
         Object first = list.get(0);
         String text;
         if(first != null) {
            text = (String)first;
         } else {
            text = null;
         }

         text.getClass();
         Object second = list.get(1);
         WallpaperTaskHolder saver = SaverRegistry.RECT_BOUNDS_SAVER;
         RectBounds bounds;
         if(Intrinsics.areEqual(second, Boolean.FALSE) || second == null) {
            bounds = null;
         } else {
            bounds = (RectBounds)((Function1)saver.restoreFunction).invoke(second);
         }

         // Same layout as case 23, but this case builds a ClickableLink instead of a UrlLink.
         return new ClickableLink(text, bounds);
         }
         case 25: {
         PackedOffset offset;
         // Boolean.FALSE is checked first, so that marker needs no list behind it and maps
         // straight to a fixed packed value.
         if(Intrinsics.areEqual(input, Boolean.FALSE)) {
            offset = new PackedOffset(9205357640488583168L);
         } else {
            input.getClass();
            List list = (List)input;
            Object first = list.get(0);
            Number x;
            if(first != null) {
               x = (Float)first;
            } else {
               x = null;
            }

            x.getClass();
            float xValue = x.floatValue();
            Object second = list.get(1);
            Number y;
            if(second != null) {
               y = (Float)second;
            } else {
               y = null;
            }

            y.getClass();
            // Both coordinates must be non-null Floats. For example, [1.5f, 2.0f] becomes
            // packFloats(1.5f, 2.0f) wrapped in a PackedOffset.
            long packed = BackgroundTasks.packFloats(xValue, y.floatValue());
            offset = new PackedOffset(packed);
         }

         return offset;
         }
         case 26: {
         // Needs at least 14 entries. Indices 0 to 4 and 6 to 13 are read, index 5 is not, and
         // null fills the matching constructor argument.
         input.getClass();
         List list = (List)input;
         Object firstColorItem = list.get(0);
         int unspecifiedColor = ColorValue.UNSPECIFIED;
         TypedSaver colorSaver = SaverRegistry.COLOR_SAVER;
         Boolean falseValue = Boolean.FALSE;
         ColorValue firstColor;
         // Both colors and both text units are required: a null entry leaves the value null, and
         // the getClass check after it throws NullPointerException.
         if(Intrinsics.areEqual(firstColorItem, falseValue) && colorSaver == null || firstColorItem == null) {
            firstColor = null;
         } else {
            firstColor = (ColorValue)colorSaver.restoreFunction.invoke(firstColorItem);
         }

         firstColor.getClass();
         long firstColorValue = firstColor.value;
         Object firstUnitItem = list.get(1);
         TextUnitType[] unitTypes = TextUnitValue.TYPES;
         TypedSaver unitSaver = SaverRegistry.TEXT_UNIT_SAVER;
         TextUnitValue firstUnit;
         if(Intrinsics.areEqual(firstUnitItem, falseValue) && unitSaver == null || firstUnitItem == null) {
            firstUnit = null;
         } else {
            firstUnit = (TextUnitValue)unitSaver.restoreFunction.invoke(firstUnitItem);
         }

         firstUnit.getClass();
         long firstUnitValue = firstUnit.value;
         Object weightItem = list.get(2);
         FontWeightValue normalWeight = FontWeightValue.NORMAL;
         WallpaperTaskHolder weightSaver = SaverRegistry.FONT_WEIGHT_SAVER;
         // Weight, baseline shift, transform, locales, decoration and shadow are optional. Null or
         // Boolean.FALSE gives null; anything else goes through that field's saver.
         FontWeightValue weight = Intrinsics.areEqual(weightItem, falseValue) || weightItem == null ? null : (FontWeightValue)((Function1)weightSaver.restoreFunction).invoke(weightItem);
         Object styleItem = list.get(3);
         // Style, synthesis and text are cast directly and no saver runs, so a Boolean.FALSE in
         // these slots would fail the cast.
         FontStyleValue style = styleItem != null ? (FontStyleValue)styleItem : null;
         Object synthesisItem = list.get(4);
         FontSynthesisValue synthesis = synthesisItem != null ? (FontSynthesisValue)synthesisItem : null;
         Object textItem = list.get(6);
         String text = textItem != null ? (String)textItem : null;
         Object secondUnitItem = list.get(7);
         TextUnitValue secondUnit;
         if(Intrinsics.areEqual(secondUnitItem, falseValue) && unitSaver == null || secondUnitItem == null) {
            secondUnit = null;
         } else {
            secondUnit = (TextUnitValue)unitSaver.restoreFunction.invoke(secondUnitItem);
         }

         secondUnit.getClass();
         long secondUnitValue = secondUnit.value;
         Object shiftItem = list.get(8);
         WallpaperTaskHolder shiftSaver = SaverRegistry.BASELINE_SHIFT_SAVER;
         BaselineShiftValue shift = Intrinsics.areEqual(shiftItem, falseValue) || shiftItem == null ? null : (BaselineShiftValue)((Function1)shiftSaver.restoreFunction).invoke(shiftItem);
         Object transformItem = list.get(9);
         WallpaperTaskHolder transformSaver = SaverRegistry.TEXT_TRANSFORM_SAVER;
         TextTransformValue transform = Intrinsics.areEqual(transformItem, falseValue) || transformItem == null ? null : (TextTransformValue)((Function1)transformSaver.restoreFunction).invoke(transformItem);
         Object localesItem = list.get(10);
         LocaleListValue emptyLocales = LocaleListValue.EMPTY;
         WallpaperTaskHolder localesSaver = SaverRegistry.LOCALE_LIST_SAVER;
         LocaleListValue locales = Intrinsics.areEqual(localesItem, falseValue) || localesItem == null ? null : (LocaleListValue)((Function1)localesSaver.restoreFunction).invoke(localesItem);
         Object secondColorItem = list.get(11);
         ColorValue secondColor;
         if(Intrinsics.areEqual(secondColorItem, falseValue) && colorSaver == null || secondColorItem == null) {
            secondColor = null;
         } else {
            secondColor = (ColorValue)colorSaver.restoreFunction.invoke(secondColorItem);
         }

         secondColor.getClass();
         long secondColorValue = secondColor.value;
         Object decorationItem = list.get(12);
         WallpaperTaskHolder decorationSaver = SaverRegistry.TEXT_DECORATION_SAVER;
         TextDecorationValue decoration = Intrinsics.areEqual(decorationItem, falseValue) || decorationItem == null ? null : (TextDecorationValue)((Function1)decorationSaver.restoreFunction).invoke(decorationItem);
         Object shadowItem = list.get(13);
         ShadowValue noShadow = ShadowValue.NONE;
         WallpaperTaskHolder shadowSaver = SaverRegistry.SHADOW_SAVER;
         ShadowValue shadow = Intrinsics.areEqual(shadowItem, falseValue) || shadowItem == null ? null : (ShadowValue)((Function1)shadowSaver.restoreFunction).invoke(shadowItem);
         // Arguments follow the list order, with the color and text-unit wrappers reduced to their
         // long values.
         return new SpanStyleValue(firstColorValue, firstUnitValue, weight, style, synthesis, null, text, secondUnitValue, shift, transform, locales, secondColorValue, decoration, shadow, 49184);
         }
         case 27: {
         input.getClass();
         List list = (List)input;
         Object noIndent = TextIndentValue.NONE;
         // Rebuilds an indent from two required text units at indices 0 and 1; if either is null,
         // its getClass check throws NullPointerException.
         Object firstItem = list.get(0);
         TextUnitType[] unitTypes = TextUnitValue.TYPES;
         TypedSaver unitSaver = SaverRegistry.TEXT_UNIT_SAVER;
         Boolean falseValue = Boolean.FALSE;
         TextUnitValue firstUnit;
         if(Intrinsics.areEqual(firstItem, falseValue) && unitSaver == null || firstItem == null) {
            firstUnit = null;
         } else {
            firstUnit = (TextUnitValue)unitSaver.restoreFunction.invoke(firstItem);
         }

         firstUnit.getClass();
         long firstValue = firstUnit.value;
         Object secondItem = list.get(1);
         TextUnitValue secondUnit;
         if(Intrinsics.areEqual(secondItem, falseValue) && unitSaver == null || secondItem == null) {
            secondUnit = null;
         } else {
            secondUnit = (TextUnitValue)unitSaver.restoreFunction.invoke(secondItem);
         }

         secondUnit.getClass();
         long secondValue = secondUnit.value;
         return new TextIndentValue(firstValue, secondValue);
         }
         case 28: {
         TextUnitValue textUnit;
         // As in case 25, Boolean.FALSE means no value and gives TextUnitValue.UNSPECIFIED without
         // reading any list.
         if(Intrinsics.areEqual(input, Boolean.FALSE)) {
            long unspecified = TextUnitValue.UNSPECIFIED;
            textUnit = new TextUnitValue(unspecified);
         } else {
            input.getClass();
            List list = (List)input;
            Object first = list.get(0);
            Number number;
            if(first != null) {
               number = (Float)first;
            } else {
               number = null;
            }

            number.getClass();
            float amount = number.floatValue();
            Object second = list.get(1);
            TextUnitType unitType;
            if(second != null) {
               unitType = (TextUnitType)second;
            } else {
               unitType = null;
            }

            unitType.getClass();
            // Needs a non-null Float amount and a non-null unit type. For example, [12.0f, type]
            // becomes packTextUnit(12.0f, type.value).
            long packed = LayoutUtils.packTextUnit(amount, unitType.value);
            textUnit = new TextUnitValue(packed);
         }

         return textUnit;
         }
         default:
         // intValue truncates any Number, so 3.7 gives IntBox(3). This is the branch CONVERTER_29
         // takes.
         int count = ((Number)input).intValue();
         return new IntBox(count);
      }
   }
}
