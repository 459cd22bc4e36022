/*
 * Draws the edit-info screen in Compose. EditInfoScreen places two lambdas bound to the activity
 * in a scaffold with a fixed screen colour and zero insets. EditInfoIcon wraps a third such lambda
 * in a themed surface. EditIconOptions lays out a row of checkboxes tied to the activity's flags.
 * MessageOrList shows an alert dialog whose body is either fixed empty content or the given list.
 * Each function opens a restart group, merges per-argument change bits into its flags, skips its
 * body when nothing changed and the composer allows skipping, and on exit registers a lambda that
 * reruns it with the same arguments.
 */
package com.welrovan.editlib;

import com.welrovan.oreo.R;

import java.util.List;

import unnamed.TextUnit;
import unnamed.SearchSettings;
import unnamed.ZeroWindowInsets;
import unnamed.ActivityContentComposable;
import unnamed.LocalValuesMap;
import unnamed.ValueSupplier;
import unnamed.VerticalAlignment;
import unnamed.DpCorner;
import unnamed.NodeSetter;
import unnamed.ScaffoldLayout;
import unnamed.WithContextHelper;
import unnamed.CornerShape;
import unnamed.NodeSetters;
import unnamed.Shapes;
import unnamed.ReceiverCompat;
import unnamed.WallpaperConfigHelper;
import unnamed.ArrangementUtils;
import unnamed.CommonHelpers;
import unnamed.ActivityComposable;
import unnamed.CompositionHelpers;
import unnamed.SemanticsErrors;
import unnamed.UiModifier;
import unnamed.TextComposables;
import unnamed.ConfirmButtonComposable;
import unnamed.SpUnits;
import unnamed.SurfaceLayout;
import unnamed.ActivityRestartLambda;
import unnamed.TitleComposable;
import unnamed.NodeConstructor;
import unnamed.ThemeColors;
import unnamed.EditInfoListLambda;
import unnamed.RowLayouts;
import unnamed.MessageOrListRestart;
import unnamed.EditInfoCallback;
import unnamed.ThemeLocals;
import unnamed.RowMeasurePolicy;
import unnamed.EditInfoCallback2;
import unnamed.AppLifecycle;
import unnamed.EditInfoLambda;
import unnamed.ColorConstants;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EditInfoComposablesKt {

    /**
     * The low three bits of changed describe editInfoActivity. When the caller left them at 0, the
     * composer is asked and merges in 4 for a changed instance or 2 for an unchanged one. Example:
     * changed 0 with the same activity gives dirty 2, so (dirty & 3) == 2 and the body is skipped
     * if the composer is skipping.
     */
    public static final void EditInfoScreen(final EditInfoActivity editInfoActivity, Composer uiComposer, final int changed) {
        int dirty;
        Composer composer = (Composer) uiComposer;
        composer.startRestartGroup(175387095);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(editInfoActivity) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorConstants.screenColor;
            ZeroWindowInsets insets = new ZeroWindowInsets();
            // Both slot lambdas are remembered under fixed keys and capture editInfoActivity, so
            // recomposition reuses the same lambda objects.
            ScaffoldLayout.scaffold(null, ComposableLambdaKt.rememberComposableLambda(-1846501229, true, new ActivityComposable(1, editInfoActivity), composer), null, null, null, 0, color, 0L, insets, ComposableLambdaKt.rememberComposableLambda(1100576104, true, new ActivityContentComposable(1, editInfoActivity), composer), composer, 806879280);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When endRestartGroup yields a scope, the registered lambda lets the runtime rerun this
        // function on its own, passing the original changed rather than dirty.
        if (scope != null) {
            scope.updateScope(new ActivityRestartLambda(changed, 1, editInfoActivity));
        }
    }

    public static final void MessageOrList(final String title, final List list, final ValueSupplier valueSupplier, final Function1 invokable, Composer uiComposer, final int changed) {
        Composer composer = (Composer) uiComposer;
        composer.startRestartGroup(2011460724);
        // Each argument gets its own bit slot, with the higher bit meaning changed and the lower
        // meaning unchanged: title 4/2, list 32/16, valueSupplier 256/128, invokable 2048/1024.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(list) ? 32 : 16) | (composer.changedInstance(valueSupplier) ? 256 : 128) | (composer.changedInstance(invokable) ? 2048 : 1024);
        // Mask 1171 keeps the four unchanged bits plus bit 1. The result equals 1170 only when all
        // four arguments are reported unchanged.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (list.isEmpty()) {
            composer.startReplaceGroup(42897546);
            // dirty >> 6 & 14 moves valueSupplier's bits into the first argument's slot. An
            // unchanged supplier's 128 becomes 2, and a changed supplier's 256 becomes 4.
            SemanticsErrors.alertDialog(valueSupplier, ComposableLambdaKt.rememberComposableLambda(1754497671, true, new ConfirmButtonComposable(1, valueSupplier), composer), null, ComposableLambdaKt.rememberComposableLambda(1777698563, true, new EditInfoLambda(1, title), composer), CommonHelpers.emptyListContent, null, 0L, 0L, 0L, 0L, null, composer, dirty >> 6 & 14 | 0x1b0030);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(43221031);
            // A non-empty list uses the shared default confirm button, and its content lambda
            // captures both list and invokable.
            SemanticsErrors.alertDialog(valueSupplier, CommonHelpers.defaultConfirmButton, null, ComposableLambdaKt.rememberComposableLambda(-964267700, true, new TitleComposable(2, title), composer), ComposableLambdaKt.rememberComposableLambda(1392160299, true, new EditInfoListLambda(list, invokable), composer), null, 0L, 0L, 0L, 0L, null, composer, dirty >> 6 & 14 | 0x1b0030);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageOrListRestart(title, list, valueSupplier, invokable, changed));
        }
    }

    public static final void EditIconOptions(final EditInfoActivity editInfoActivity, Composer uiComposer, final int changed) {
        Object drawerCallback;
        Object baseCallback;
        // empty is the composer's marker for a slot that was never written; both remember steps
        // below compare against it.
        Object empty = Composer.Companion.getEmpty();
        Composer composer = (Composer) uiComposer;
        composer.startRestartGroup(-1680682801);
        // Only the activity's bits are tested. A value of 2 means unchanged, which together with a
        // skipping composer skips the whole row.
        int skipFlags = (changed | (composer.changedInstance(editInfoActivity) ? 4 : 2)) & 3;
        if (skipFlags == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier paddedModifier = androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.b.a, 16.0F, 4.0F);
            VerticalAlignment alignment = WallpaperConfigHelper.centerVertically;
            // Children use the default horizontal arrangement and are centred vertically.
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(ArrangementUtils.defaultHorizontal, alignment, composer, 54);
            int compositionKey = composer.getCompoundKeyHash();
            LocalValuesMap localMap = composer.getCurrentCompositionLocalMap();
            UiModifier materializedModifier = WithContextHelper.materializeModifier(composer, paddedModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // The row node is created only while inserting. On later passes the existing node is
            // reused, and the setters below update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ReceiverCompat.update(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            ReceiverCompat.update(composer, NodeSetters.setLocalMap, localMap);
            NodeSetter setCompositionKey = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash, so an unchanged hash causes no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositionKey)) {
                CompositionHelpers.applyCompositeKeyHash(compositionKey, composer, compositionKey, setCompositionKey);
            }
            ReceiverCompat.update(composer, NodeSetters.setModifier, materializedModifier);
            // The drawer checkbox and its label appear only when the activity asks for them. The
            // else branch opens an empty group under another key, and the single endReplaceGroup
            // after the branch closes whichever group was opened.
            if (editInfoActivity.getShouldShowDrawerCheckbox()) {
                composer.startReplaceGroup(1210256425);
                boolean applyInDrawer = editInfoActivity.isApplyInDrawer();
                boolean activityChanged = composer.changedInstance(editInfoActivity);
                Object remembered = composer.rememberedValue();
                // The callback is rebuilt only when the activity instance changed or nothing was
                // remembered yet, so the checkbox keeps the same callback object across
                // recompositions.
                if (activityChanged || remembered == empty) {
                    drawerCallback = new EditInfoCallback(0, editInfoActivity);
                    composer.updateRememberedValue(drawerCallback);
                } else {
                    drawerCallback = remembered;
                }
                AppLifecycle.checkbox(applyInDrawer, (Function1) drawerCallback, null, false, null, composer, 0);
                TextComposables.text(TextUnit.stringResource(R.string.edit_icon_drawer, composer), null, ((ThemeColors) composer.consume(ThemeLocals.localColors)).textColor, SpUnits.sp(12), 0L, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
                SearchSettings.spacer(composer, androidx.compose.foundation.layout.b.h(12.0F));
            } else {
                composer.startReplaceGroup(1202683063);
            }
            composer.endReplaceGroup();
            // The icon-base checkbox is always shown. It reuses the same remember pattern, reading
            // the slot that follows the drawer group.
            boolean addIconBase = editInfoActivity.isAddIconBase();
            boolean baseActivityChanged = composer.changedInstance(editInfoActivity);
            Object rememberedBase = composer.rememberedValue();
            if (baseActivityChanged || rememberedBase == empty) {
                baseCallback = new EditInfoCallback2(0, editInfoActivity);
                composer.updateRememberedValue(baseCallback);
            } else {
                baseCallback = rememberedBase;
            }
            AppLifecycle.checkbox(addIconBase, (Function1) baseCallback, null, false, null, composer, 0);
            TextComposables.text(TextUnit.stringResource(R.string.edit_add_icon_base, composer), null, ((ThemeColors) composer.consume(ThemeLocals.localColors)).textColor, SpUnits.sp(12), 0L, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122866);
            // Closes the row opened by startReusableNode; the two must pair on both insert and
            // reuse passes.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditInfoLambda(changed, editInfoActivity));
        }
    }

    public static final void EditInfoIcon(final EditInfoActivity editInfoActivity, final UiModifier modifier, Composer uiComposer, final int changed) {
        Composer composer = (Composer) uiComposer;
        composer.startRestartGroup(-1760682604);
        // Mask 19 covers the activity's bits 1 and 2 and the modifier's unchanged bit 16. It
        // equals 18 only when both arguments are reported unchanged.
        if ((((composer.changedInstance(editInfoActivity) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier filledModifier = modifier.then(androidx.compose.foundation.layout.b.a);
            CornerShape defaultShape = Shapes.defaultShape;
            // The surface has two corners rounded by 24 dp and two square, and its fill is read
            // from the current theme colours.
            SurfaceLayout.surface(filledModifier, new CornerShape(new DpCorner(24.0F), new DpCorner(24.0F), new DpCorner(0.0F), new DpCorner(0.0F)), ((ThemeColors) composer.consume(ThemeLocals.localColors)).surfaceColor, 0L, ComposableLambdaKt.rememberComposableLambda(-769788433, true, new ActivityComposable(2, editInfoActivity), composer), composer, 12582912, 120);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EditInfoListLambda(editInfoActivity, modifier, changed));
        }
    }
}
