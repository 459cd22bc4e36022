/*
 * Composes one item of a lazy icon list. invoke receives the item scope, the index, the composer
 * and change flags, and it either skips when nothing changed or emits content for
 * items.get(index). A spacer item becomes a layout node holding its text. A matched or bitmap icon
 * is drawn by IconImageContent with a remembered click handler built from the activity and the
 * icon id. Any other item type goes to ErrorReporter and returns null.
 */
package unnamed;

import android.graphics.Bitmap;

import com.welrovan.editlib.ChangeIconSelectActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class IconListItemContent extends Owner implements ComposeContentFunction {

    /**
     * Read by index on each call, so every index the caller passes must be within its size.
     */
    public final List items;

    public final ChangeIconSelectActivity activity;

    public IconListItemContent(List items, ChangeIconSelectActivity changeIconSelectActivity) {
        super(4);
        this.items = items;
        this.activity = changeIconSelectActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposeScope lazyItemScope = (ComposeScope) p1;
        int index = ((Number) p2).intValue();
        ComposeRecomposer composeRecomposer = (ComposeRecomposer) p3;
        int changedFlags = ((Number) p4).intValue();
        int dirty;
        // Bits 6 of the flags carry the scope's change state. When they are clear the composer is
        // asked, which gives 4 if the scope changed and 2 if not.
        if ((changedFlags & 6) == 0) {
            dirty = (((ComposeComposer) composeRecomposer).changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }

        ComposeComposer skippingComposer;
        // The index gets the same treatment in bits 0x30, with 32 for changed and 16 for
        // unchanged. Skipping needs the value masked by 0x93 to equal 146 (bits 2, 16 and 128 set,
        // bit 1 clear) and the composer to allow skipping. For example, an unchanged scope and
        // index with 128 already in changedFlags give 2 | 16 | 128 = 146.
        if ((((changedFlags & 0x30) == 0 ? dirty | (((ComposeComposer) composeRecomposer).changed(index) ? 32 : 16) : dirty) & 0x93) == 146
                && (skippingComposer = (ComposeComposer) composeRecomposer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            IconItem listItem = (IconItem) this.items.get(index);
            ComposeComposer composer = (ComposeComposer) composeRecomposer;
            // The spacer and icon branches each open their own group inside this one and close
            // both before returning Unit.
            composer.startReplaceableGroup(1408829701);

            if (listItem instanceof IconItemSpacer) {
                composer.startReplaceableGroup(-1340025700);
                Modifier paddedModifier = androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.b.a, 8.0F);
                // The measure policy from IconEntryCache and the modifier built with 8.0F are both
                // applied to the node created or reused below.
                MeasurePolicy measurePolicy = IconEntryCache.getEntry(WallpaperConfigHelper.CENTER_START, false);
                int keyHash = composer.compoundKeyHash;
                CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                Modifier materialized = WithContextHelper.materialize(composer, paddedModifier);
                Setter nodeFactory = ComposeNode.constructor;

                composer.startNode();
                // On first composition a node is created; on recomposition the existing node is
                // reused. Its measure policy, locals, key hash and modifier are then set.
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ReceiverCompat.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                ReceiverCompat.set(composer, ComposeNode.setCompositionLocalMap, currentCompositionLocalMap);

                CompositeKeyHashSetter keyHashSetter = ComposeNode.setCompositeKeyHash;
                // The key hash is written only when inserting or when it differs from the
                // remembered value.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposeUtils.updateNode(keyHash, composer, keyHash, keyHashSetter);
                }

                ReceiverCompat.set(composer, ComposeNode.setModifier, materialized);
                // The text is styled with the textStyle of the ContentColorHolder read from
                // LocalContentColor.
                TextContent.text(((IconItemSpacer) listItem).value, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                        ((ContentColorHolder) composer.consume(LocalContentColor.local)).textStyle, composer, 0, 0, 65534);
                // end(true) closes the node and end(false) closes the spacer group.
                composer.end(true);
                composer.end(false);
            } else {
                boolean isMatched = listItem instanceof MatchedIcon;
                MatchedIcon matchedForBitmap = null;
                // An item of neither type emits an empty group, reports through ErrorReporter and
                // returns null instead of Unit.
                if (!isMatched && !(listItem instanceof IconItemBitmap)) {
                    composer.startReplaceableGroup(-1340027202);
                    composer.end(false);
                    ErrorReporter.report();
                    return null;
                }
                composer.startReplaceableGroup(1409271915);

                MatchedIcon matchedIcon;
                if (isMatched) {
                    matchedIcon = (MatchedIcon) listItem;
                } else {
                    matchedIcon = null;
                }

                // A MatchedIcon supplies its own iconId; any other item here is read as an
                // IconItemBitmap.
                int iconId;
                if (matchedIcon != null) {
                    iconId = matchedIcon.iconId;
                } else {
                    iconId = ((IconItemBitmap) listItem).iconId;
                }
                if (isMatched) {
                    matchedForBitmap = (MatchedIcon) listItem;
                }

                Bitmap bitmap;
                // A MatchedIcon's bitmap is used when it is non-null. Otherwise the bitmap is read
                // from the item as an IconItemBitmap.
                if (matchedForBitmap == null || (bitmap = matchedForBitmap.bitmap) == null) {
                    bitmap = ((IconItemBitmap) listItem).bitmap;
                }

                ChangeIconSelectActivity activity = this.activity;
                // The non-short-circuit | runs both changed checks every time. The handler is
                // rebuilt only when the activity or iconId changed, or when nothing was remembered
                // yet (EmptyHolder.EMPTY).
                boolean changed = composer.changedInstance(activity) | composer.changed(iconId);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == EmptyHolder.EMPTY) {
                    onClick = new IconSelectClickHandler(activity, iconId);
                    composer.updateRemembered(onClick);
                }

                // The remembered handler is cast to ValueSupplier, so this relies on
                // IconSelectClickHandler being one.
                IconImageContent.draw(bitmap, (ValueSupplier) onClick, composer, 0);
                composer.end(false);
            }
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
