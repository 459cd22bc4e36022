/*
 * Adapts LazyItemsContent to LazyItemSource for a lazy list. The item count and content types come
 * from the content, and keys come from the KeyIndexMap, with the content's default key as
 * fallback. drawItem composes each item inside a pinnable wrapper that uses the state's pinned
 * items. Equality and hashing look only at items, so two providers with the same content but
 * different state or key maps compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class LazyItemsProvider implements LazyItemSource {
	public final LazyListStateHolder state;

	public final LazyItemsContent items;

	public final KeyIndexMap keyProvider;

	@Override
	public final int getItemCount() {
		return items.getIntervals().size;
	}

	@Override
	public final int getIndex(Object key) {
		return keyProvider.indexOf(key);
	}

	@Override
	public final void drawItem(int i, Object key, Composer $composer, final int flags) {
		ComposerImplementation composer = (ComposerImplementation) $composer;
		composer.beginRestartGroup(1493551140);

		// Each parameter adds a pair of bits to the incoming flags: 4 or 2 for the index, 32 or 16
		// for the key and 256 or 128 for this, with the higher bit set when the composer reports a
		// change.
		final int flags2 = flags | (composer.changedInt(i) ? 4 : 2) | (composer.changedValue(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);

		// Masking with 0x93 and comparing with 146 succeeds only when the three unchanged bits (2,
		// 16, 128) are set and bit 0 is clear. Only then, and only while the composer is skipping,
		// is the item body skipped.
		if ((flags2 & 0x93) != 146 || ! composer.getSkipping()) {
			PinnableItem.draw(key, i, state.pinnedItems, ComposableLambdas.create(
				726189336,
				new ComposeLambda2(this, i, 0),
				composer), composer, ((flags2 >> 3) & 14 | (flags2 << 3) & 112) | 0xC00);
		} else {
			composer.skipToGroupEnd();
		}

		final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			// The restart lambda keeps the original flags, index and key, so the composer can
			// redraw just this item later.
			endRestartGroup.updateScope(new SuspendLambda2(this, i, key, flags, 1));
		}
	}

	@Override
	public final Object getKey(int index) {
		final Object key = keyProvider.keyAt(index);
		// A null from the key map means there is no explicit key, so the content supplies the
		// default key for that index.
		if (key == null) {
			return items.getDefaultKey(index);
		}

		return key;
	}

	@Override
	public final Object getContentType(int index) {
		return items.getContentType(index);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (! (other instanceof LazyItemsProvider)) return false;

		return Intrinsics.areEqual(items, ((LazyItemsProvider) other).items);
	}

	@Override
	public final int hashCode() {
		return items.hashCode();
	}

	public LazyItemsProvider(LazyListStateHolder state, LazyItemsContent items, KeyIndexMap keyIndexMap) {
		this.state = state;
		this.items = items;
		this.keyProvider = keyIndexMap;
	}
}
