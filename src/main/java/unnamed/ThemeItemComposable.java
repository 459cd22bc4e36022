/*
 * A four-argument Compose item lambda taking scope, index, composer and changed flags, which draws
 * one list or grid entry. Kind 0 reads a ThemeData at the index and draws a clickable row: the app
 * icon when it is a bitmap, a spacer, then the app name. Any other kind reads an icon resource id
 * and draws a column: a clickable image, tinted unless the activity is in regular-color mode, plus
 * a label for positions 1 and 2. Both branches follow the same steps: skip when nothing changed,
 * remember a click action keyed on its inputs, then emit a layout node through the composer's
 * reusable-node calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.ITheme;
import com.welrovan.editlib.ThemeItemClick;
import com.welrovan.oreo.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class ThemeItemComposable
extends ArityLambda
implements QuadFunction {
    /**
     * Picks the branch in invoke and so fixes what items and target must hold: ThemeData and a
     * SingleArgFunction for kind 0, Integer resource ids and an EditInfoActivity otherwise.
     */
    public final int kind;
    public final List items;
    public final Object target;

    public ThemeItemComposable(Object target, List items, int kind) {
        // Declares an arity of 4, matching the four parameters of invoke.
        super(4);
        this.kind = kind;
        this.items = items;
        this.target = target;
    }

    // kind 0 draws a theme row, any other kind draws an icon option cell
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object flags) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        List items = this.items;
        // The bit ORed into the flags when the index has changed; 16 means it is unchanged.
        int changedIndexFlag = 32;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    GridItemScope gridScope = (GridItemScope) scope;
                    int position = ((Number) index).intValue();
                    Composer uiComposer = (Composer) composer;
                    int changed = ((Number) flags).intValue();
                    SingleArgFunction onSelect = (SingleArgFunction) target;
                    int dirty;
                    // When the caller gave no state for the scope (bits under mask 6 clear), the
                    // composer compares the scope itself: 4 means changed and 2 means unchanged.
                    if ((changed & 6) == 0) {
                        dirty = changed | (((Composer) uiComposer).changedObject(gridScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // The index gets the same treatment, but the result only feeds this test.
                    // After masking with 0x93, only the pattern 146 (0x92), which reports an
                    // unchanged scope and index and a clear bit 0, lets the body be skipped, and
                    // only when the composer is skipping.
                    if ((((changed & 0x30) == 0 ? dirty | (!((Composer) uiComposer).changedInt(position) ? 16 : changedIndexFlag) : dirty) & 0x93) == 146) {
                        Composer impl = (Composer) uiComposer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The index must be within items, or get throws IndexOutOfBoundsException.
                    ITheme.ThemeData data = (ITheme.ThemeData) items.get(position);
                    Composer impl = (Composer) uiComposer;
                    // Opens a replace group with a fixed key; the last endGroup(false) in this
                    // branch closes it.
                    impl.startReplaceGroup(1534274835);
                    FillElement fillElement = androidx.compose.foundation.layout.b.a;
                    // The non-short-circuit | runs both comparisons, so the composer records both
                    // onSelect and data on every pass; the click action is rebuilt only when one
                    // of them changed.
                    boolean invalid = impl.changedObject(onSelect) | impl.changedInstance(data);
                    Object clickAction = impl.rememberedValue();
                    // EMPTY marks a slot that has never been written, so the first composition
                    // always creates the click action.
                    if (invalid || clickAction == ComposerSentinels.EMPTY) {
                        clickAction = new ThemeItemClick(onSelect, data);
                        impl.updateRememberedValue(clickAction);
                    }
                    UiModifier rowModifier = androidx.compose.foundation.layout.a.f(androidx.compose.foundation.a.c(fillElement, false, null,
                            (NoArgFunction) clickAction, 7), 12.0F);
                    VerticalAlignment alignment = Alignments.ROW_ALIGN;
                    // The row policy is built from the default arrangement and row alignment; 48
                    // is passed as its flags.
                    RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.DEFAULT, alignment, impl, 48);
                    int keyHash = impl.getCompoundKeyHash();
                    LocalsMap locals = impl.currentLocalsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(impl, rowModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    // On the first composition the node is created with the constructor; on later
                    // passes the existing node is reused. Either way the setters below then apply
                    // the policy, locals, key hash and modifier, and the later endGroup(true)
                    // closes the node.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.update(impl, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    NodeUpdater.update(impl, UiNodeSetters.SET_LOCALS, locals);
                    KeyHashSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so unchanged nodes skip the update.
                    if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                        KeyHashUpdates.updateKeyHash(keyHash, impl, keyHash, setKeyHash);
                    }
                    NodeUpdater.update(impl, UiNodeSetters.SET_MODIFIER, materialized);
                    Drawable appIcon = data.getAppIcon();
                    BitmapDrawable drawable;
                    // Only a BitmapDrawable yields a bitmap; any other drawable type, or a null
                    // icon, leads to no image being drawn.
                    if (appIcon instanceof BitmapDrawable) {
                        drawable = (BitmapDrawable) appIcon;
                    } else {
                        drawable = null;
                    }
                    Bitmap bitmap;
                    if (drawable != null) {
                        bitmap = drawable.getBitmap();
                    } else {
                        bitmap = null;
                    }
                    // Each path opens its own replace group key so the composer can tell the
                    // with-image and without-image content apart; the single endGroup that follows
                    // closes whichever group was opened.
                    if (bitmap != null) {
                        impl.startReplaceGroup(-581163281);
                        ImageComposables.bitmapImage(new BitmapImage(bitmap), androidx.compose.foundation.layout.b.e(modifier, 32.0F), impl, 432, 248);
                    } else {
                        impl.startReplaceGroup(-587850756);
                    }
                    impl.endGroup(false);
                    // A spacer built from 12.0F sits between the icon and the app name.
                    SearchSettings.spacer(impl, androidx.compose.foundation.layout.b.h(12.0F));
                    TextComposables.text(data.getAppName(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, impl, 0, 0, 131070);
                    // Closes the row node first, then the replace group opened at the start of
                    // this branch.
                    impl.endGroup(true);
                    impl.endGroup(false);
                    return unit;
                }
            default:
                {
                    ListItemScope listScope = (ListItemScope) scope;
                    int position = ((Number) index).intValue();
                    Composer uiComposer = (Composer) composer;
                    int changed = ((Number) flags).intValue();
                    // In this branch the target is the activity that supplies the color mode and
                    // receives clicks.
                    EditInfoActivity activity = (EditInfoActivity) target;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (((Composer) uiComposer).changedObject(listScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // Unlike kind 0, the index bits are kept in dirty here, because the
                    // click-action check below reads them again.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((Composer) uiComposer).changedInt(position) ? 32 : 16;
                    }
                    if ((dirty & 0x93) == 146) {
                        Composer impl = (Composer) uiComposer;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Items here are integer drawable resource ids, resolved to a painter below.
                    int iconRes = ((Number) items.get(position)).intValue();
                    Composer impl = (Composer) uiComposer;
                    impl.startReplaceGroup(-1533423246);
                    // Four positions share one color: positions 0 to 3 use color 0, 4 to 7 use
                    // color 1, and position 9 uses color 2.
                    int colorIndex = position / 4;
                    ColorValue tint;
                    // In regular-color mode no tint is chosen, so the image is drawn without a
                    // color filter.
                    if (!activity.isRegularColor()) {
                        List<ColorValue> editInfoShapeColors = EditInfoColors.getEditInfoShapeColors();
                        Object color;
                        // An index past the end falls back to the first color; for example, with 3
                        // colors, position 13 gives index 3 and so color 0. The fallback calls
                        // get(0), so the color list must not be empty.
                        if (colorIndex >= 0 && colorIndex < editInfoShapeColors.size()) {
                            color = editInfoShapeColors.get(colorIndex);
                        } else {
                            long firstColor = ((ColorValue) EditInfoColors.getEditInfoShapeColors().get(0)).value;
                            color = new ColorValue(firstColor);
                        }
                        tint = (ColorValue) color;
                    } else {
                        tint = null;
                    }
                    UiModifier columnModifier = androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.b.a),
                            4.0F);
                    // The column policy uses the column alignment; 54 is passed as its flags.
                    ColumnPolicy columnPolicy = RememberUtils.columnMeasurePolicy(Alignments.COLUMN_ALIGN, impl, 54);
                    int keyHash = impl.getCompoundKeyHash();
                    LocalsMap locals = impl.currentLocalsMap();
                    UiModifier materialized = ModifierMaterializer.materialize(impl, columnModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.update(impl, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
                    NodeUpdater.update(impl, UiNodeSetters.SET_LOCALS, locals);
                    KeyHashSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                        KeyHashUpdates.updateKeyHash(keyHash, impl, keyHash, setKeyHash);
                    }
                    NodeUpdater.update(impl, UiNodeSetters.SET_MODIFIER, materialized);
                    PainterValue painter = SharedHelpers.painterFor(iconRes, impl);
                    UiModifier sizeModifier = androidx.compose.foundation.layout.b.c(modifier, 52.0F);
                    // The index counts as changed when its flag bits say changed (32), or when
                    // they give no definite state and changedInt reports a change; the activity is
                    // checked as well, and | keeps both checks running.
                    boolean invalid = ((dirty & 0x70 ^ 0x30) > 32 && impl.changedInt(position) || (dirty & 0x30) == 32) | impl.changedInstance(activity);
                    Object clickAction = impl.rememberedValue();
                    if (invalid || clickAction == ComposerSentinels.EMPTY) {
                        // The remembered click action carries the position and the activity, so it
                        // is rebuilt whenever either one changes.
                        clickAction = new IconOptionClick(position, activity);
                        impl.updateRememberedValue(clickAction);
                    }
                    UiModifier clickable = androidx.compose.foundation.a.c(sizeModifier, false, null, (NoArgFunction) clickAction, 7);
                    BlendColorFilter colorFilter;
                    if (tint != null) {
                        long color = tint.value;
                        // API 29 and up build the platform filter through BlendFilterHelper; older
                        // versions use a PorterDuffColorFilter with the color converted to ARGB.
                        // Both receive the same blend mode code 5.
                        colorFilter = new BlendColorFilter(color, 5,
                                Build.VERSION.SDK_INT >= 29 ? BlendFilterHelper.INSTANCE.create(color, 5)
                                : new PorterDuffColorFilter(CoroutineUtils.toArgb(color), BlendModes.toPorterDuffMode(5)));
                    } else {
                        colorFilter = null;
                    }
                    ImageComposables.painterImage(painter, clickable, null, null, 0.0F, colorFilter, impl, 48, 56);
                    // Position 1 shows the icon-pack label, position 2 the icon-picture label, and
                    // any other position none; each case uses its own replace group key, closed by
                    // the endGroup after it.
                    if (position != 1) {
                        if (position != 2) {
                            impl.startReplaceGroup(58617554);
                        } else {
                            impl.startReplaceGroup(-829031438);
                            TextComposables.text(StringResources.getString(R.string.edit_app_icon_pic, impl), null, ((ThemeColors) impl.consume(ColorSchemeLocal.LOCAL)).labelColor, TextUnits.sp(11), 0L,
                                    0L, 0, false, 1, 0, null, impl, 3072, 3072, 122866);
                        }
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceGroup(-829041837);
                        TextComposables.text(StringResources.getString(R.string.edit_app_icon_pack, impl), null, ((ThemeColors) impl.consume(ColorSchemeLocal.LOCAL)).labelColor, TextUnits.sp(11), 0L, 0L,
                                0, false, 1, 0, null, impl, 3072, 3072, 122866);
                        impl.endGroup(false);
                    }
                    // Closes the column node, then the replace group opened at the start of this
                    // branch.
                    impl.endGroup(true);
                    impl.endGroup(false);
                    return unit;
                }
        }
    }
}
