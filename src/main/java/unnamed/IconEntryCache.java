/*
 * Supplies pieces for a Compose box-style layout. Two static caches hold prebuilt measure policies
 * for the nine standard alignments, one cache per propagate flag. drawIcon places a child using
 * the child's own alignment or a default one. Content emits a layout node that uses the default
 * measure policy. getEntry uses the caches when it can and builds a new policy otherwise.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class IconEntryCache {
    public static final HashMap trueCache = createCache(true);
    public static final HashMap falseCache = createCache(false);
    public static final DefaultMeasurePolicy defaultValue = DefaultMeasurePolicy.INSTANCE;

    public static final void Content(Modifier modifier, Composer composerParam, int changedFlags) {
        Composer composer = (Composer) composerParam;
        composer.startRestartGroup(-211209833);
        // Bit 4 marks the modifier as changed and bit 2 as unchanged, with the caller's flags ORed
        // in. Low bits equal to 2 allow skipping when the composer is skipping.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            int keyHash = composer.getCompoundKeyHash();
            Modifier materialized = PathCodec.materializeModifier(composer, modifier);
            LocalsMap locals = composer.currentLocals();
            ComposeNode.companion.getClass();
            NodeFactory factory = NodeSetters.factory;
            composer.startReusableNode();
            // A node is created only while inserting during first composition; on recomposition
            // the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.applySetter(composer, NodeSetters.setMeasurePolicy, defaultValue);
            ComposeHelpers.applySetter(composer, NodeSetters.setLocals, locals);
            ComposeHelpers.applySetter(composer, NodeSetters.setModifier, materialized);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means nothing in this group can trigger a restart, so no restart action is
        // registered.
        if (scope == null) {
            return;
        }
        // The restart action re-runs Content with the same modifier and flags when the group is
        // invalidated.
        scope.updateScope(new RestartAction(changedFlags, 3, modifier));
    }

    public static final void drawIcon(PlacementScope placementScope, SizeAwareLayout sizeAwareLayout, Measurable measurable, LayoutDirection layoutDirection, int width, int height, Alignment defaultAlignment) {
        Alignment alignment;
        Object parentData = measurable.getParentData();
        // A child's own ChildAlignmentData alignment wins; no parent data, or a null alignment,
        // falls back to defaultAlignment.
        ChildAlignmentData childData = parentData instanceof ChildAlignmentData ? (ChildAlignmentData) parentData : null;
        if (childData == null) {
            alignment = defaultAlignment;
        } else {
            alignment = childData.alignment;
            if (alignment == null) {
                alignment = defaultAlignment;
            }
        }
        // The alignedX/alignedY pair and the width/height pair are passed with the layout
        // direction to alignment.align, and the result is the position handed to place.
        PlacementScope.place(placementScope, sizeAwareLayout, alignment.align(ComposeHelpers.packInts(sizeAwareLayout.alignedX, sizeAwareLayout.alignedY), ComposeHelpers.packInts(width, height), layoutDirection));
    }

    public static final MeasurePolicy getEntry(Alignment alignment, boolean propagate) {
        // A non-standard alignment misses the cache and gets a fresh, uncached policy on every
        // call.
        MeasurePolicy policy = (MeasurePolicy) (propagate ? trueCache : falseCache).get(alignment);
        return policy == null ? new AlignedMeasurePolicy(alignment, propagate) : policy;
    }

    public static final HashMap createCache(boolean propagate) {
        // An initial capacity of 9 gives a 16-slot table with a threshold of 12, so all nine
        // entries fit without a resize.
        HashMap hashMap = new HashMap(9);
        putEntry(hashMap, propagate, WallpaperConfigHelper.TOP_START);
        putEntry(hashMap, propagate, WallpaperConfigHelper.TOP_CENTER);
        putEntry(hashMap, propagate, WallpaperConfigHelper.TOP_END);
        putEntry(hashMap, propagate, WallpaperConfigHelper.CENTER_START);
        putEntry(hashMap, propagate, WallpaperConfigHelper.CENTER);
        putEntry(hashMap, propagate, WallpaperConfigHelper.CENTER_END);
        putEntry(hashMap, propagate, WallpaperConfigHelper.BOTTOM_START);
        putEntry(hashMap, propagate, WallpaperConfigHelper.BOTTOM_CENTER);
        putEntry(hashMap, propagate, WallpaperConfigHelper.BOTTOM_END);
        return hashMap;
    }

    public static final void putEntry(HashMap hashMap, boolean propagate, Alignment alignment) {
        hashMap.put(alignment, new AlignedMeasurePolicy(alignment, propagate));
    }
}
