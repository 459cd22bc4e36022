/*
 * Bundles the six suspend hooks that an apply run calls for the prepare, duplicate cleanup,
 * resource copy, shortcut, widget and wallpaper steps, and supplies default implementations as
 * nested suspend lambdas. Each hook is held as a raw Kotlin function type whose last argument is
 * the Continuation. The getters return the hooks unchanged, so the caller invokes them and casts
 * the results. Every default creates a fresh lambda instance bound to the given continuation and
 * runs invokeSuspend at once, so it finishes without suspending. Only the dedup default calls out
 * of this class: it passes the theme name to UserFonts.deleteTaggedRows and turns a
 * DedupFailedException into a fatal apply failure.
 */
package com.torrovex.launcher.themepack.apply;

import android.content.Context;

import com.torrovex.launcher.data.UserFonts;
import com.torrovex.launcher.themepack.parser.ApplyPayload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Apply 각 단계의 실행 hook 묶음.
 */
public final class StageExecutors {

  /**
   * By the Kotlin suspend calling convention the Continuation is the final argument, so the
   * Function2 hooks take one real input and the Function3 hooks take two.
   */
  private final Function2 prepare; // (ApplyPayload) -> Unit suspend
  private final Function3 dedupClean; // (Context, ApplyPayload) -> Unit suspend
  private final Function2 resourceCopy; // (ApplyPayload) -> StageResult suspend
  private final Function3 createShortcuts; // (Context, ApplyPayload) -> ShortcutBatchResult suspend
  private final Function3 createWidgets; // (Context, ApplyPayload) -> WidgetApplyResult suspend
  private final Function3 setWallpaper; // (Context, ApplyPayload) -> WallpaperResult suspend

  static {
    new DefaultPrepare(2, null);
    new DefaultDedupClean(3, null);
    new DefaultResourceCopy(2, null);
    new DefaultCreateShortcuts(3, null);
    new DefaultCreateWidgets(3, null);
    new DefaultSetWallpaper(3, null);
  }

  /**
   * All six hooks are required positionally; a swapped Function2 or Function3 of the same type compiles but
   * runs the wrong stage.
   */
  public StageExecutors(
      Function2 prepare,
      Function3 dedupClean,
      Function2 resourceCopy,
      Function3 createShortcuts,
      Function3 createWidgets,
      Function3 setWallpaper) {
    this.prepare = prepare;
    this.dedupClean = dedupClean;
    this.resourceCopy = resourceCopy;
    this.createShortcuts = createShortcuts;
    this.createWidgets = createWidgets;
    this.setWallpaper = setWallpaper;
  }

  public Function3 getCreateShortcuts() {
    return createShortcuts;
  }

  public Function3 getCreateWidgets() {
    return createWidgets;
  }

  public Function3 getDedupClean() {
    return dedupClean;
  }

  public Function2 getPrepare() {
    return prepare;
  }

  public Function2 getResourceCopy() {
    return resourceCopy;
  }

  public Function3 getSetWallpaper() {
    return setWallpaper;
  }

  /** prepare 단계 기본 구현. 아무 작업도 하지 않는다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$1",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultPrepare extends SuspendLambda implements Function2<Object, Object, Object> {

     // arity counts the invoke arguments including the continuation: 2 here, and 3 for the
     // defaults that also take a Context.
     public DefaultPrepare(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Continuation create(Object value, Continuation<?> completion) {
        // The value argument is dropped because this stage reads nothing from the payload; only
        // the continuation is kept.
        return new DefaultPrepare(2, completion);
     }

     // Builds a new instance for each call instead of reusing this one, runs its body, and returns
     // Unit whatever the body returned.
     @Override
     public final Object invoke(Object p1, Object p2) {
        ((DefaultPrepare) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        // Rethrows if $result holds a failed Kotlin Result; invoke always passes Unit.INSTANCE, so
        // execution continues.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
     }
  }

  /** dedupClean 단계 기본 구현. 테마 이름으로 태그된 행을 삭제한다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$2",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultDedupClean extends SuspendLambda implements Function3<Object, Object, Object, Object> {
     // Inputs for one call. invoke sets them on a fresh instance just before invokeSuspend reads
     // them, so separate calls never share them.
     Context context;
     ApplyPayload payload;

     public DefaultDedupClean(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Object invoke(Object object, Object object2, Object object3) {
        DefaultDedupClean lambda = new DefaultDedupClean(3, (Continuation) object3);
        lambda.context = (Context) object;
        lambda.payload = (ApplyPayload) object2;
        // The body's Unit return is dropped and Unit is returned directly; any exception other
        // than the wrapped DedupFailedException reaches the caller of invoke unchanged.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Context ctx = this.context;
        ApplyPayload payload = this.payload;

        try {
           String themeName = payload.getThemeName();
           // A missing theme name becomes the empty string, so deleteTaggedRows never receives
           // null.
           if (themeName == null) {
              themeName = "";
           }

           UserFonts.deleteTaggedRows(ctx, themeName);
           return Unit.INSTANCE;
        } catch (DedupFailedException e) {
           // The same substitution keeps the FailureItem target non-null, which
           // FailureItem.hashCode needs because it dereferences target.
           String target = payload.getThemeName();
           if (target == null) {
              target = "";
           }

           // Turns the cleanup failure into ApplyProcessor.FatalApplyException carrying resource
           // type "shortcut", reason "dedup_failed" and the exception message as detail, which may
           // be null because detail is nullable.
           throw new ApplyProcessor.FatalApplyException(new FailureItem("shortcut", target, "dedup_failed", e.getMessage()));
        }
     }
  }

  /** resourceCopy 단계 기본 구현. 빈 StageResult 를 반환한다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$3",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultResourceCopy extends SuspendLambda implements Function2<Object, Object, Object> {

     public DefaultResourceCopy(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Continuation create(Object value, Continuation<?> completion) {
        return new DefaultResourceCopy(2, completion);
     }

     @Override
     public final Object invoke(Object p1, Object p2) {
        // Unlike DefaultPrepare, the value from invokeSuspend is returned, because this stage produces a
        // StageResult.
        return ((DefaultResourceCopy) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Returns the single shared EmptyResult, whose failure list is empty;
        // SummaryAccumulator.absorb ignores it because it is not a shortcut, widget or wallpaper
        // result.
        return StageResult$Companion.getEMPTY();
     }
  }

  /** createShortcuts 단계 기본 구현. 모든 카운트가 0 인 빈 결과를 반환한다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$4",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultCreateShortcuts extends SuspendLambda implements Function3<Object, Object, Object, Object> {

     public DefaultCreateShortcuts(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Object invoke(Object object, Object object2, Object object3) {
        // There is no create override here: the third argument is taken as the continuation, and
        // the Context and payload arguments are never read.
        return new DefaultCreateShortcuts(3, (Continuation) object3).invokeSuspend(Unit.INSTANCE);
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // All counts are zero and CollectionsKt.emptyList() is passed as the failure list, so absorbing this result
        // leaves the totals unchanged.
        return new ShortcutBatchResult(0, 0, 0, CollectionsKt.emptyList());
     }
  }

  /** createWidgets 단계 기본 구현. 모든 카운트가 0 인 빈 결과를 반환한다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$5",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultCreateWidgets extends SuspendLambda implements Function3<Object, Object, Object, Object> {

     public DefaultCreateWidgets(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Object invoke(Object object, Object object2, Object object3) {
        return new DefaultCreateWidgets(3, (Continuation) object3).invokeSuspend(Unit.INSTANCE);
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // WidgetApplyResult takes the failure list first and then ok and fail, so this gives ok=0
        // and fail=0.
        return new WidgetApplyResult(CollectionsKt.emptyList(), 0, 0);
     }
  }

  /** setWallpaper 단계 기본 구현. 실패 항목 없이 ok=false 인 결과를 반환한다. */
  @DebugMetadata(
     c = "com.torrovex.launcher.themepack.apply.StageExecutors$Companion$NO_OP$6",
     f = "ApplyProcessor.kt",
     l = {},
     m = "invokeSuspend",
     v = 1
  )
  static final class DefaultSetWallpaper extends SuspendLambda implements Function3<Object, Object, Object, Object> {

     public DefaultSetWallpaper(int arity, Continuation completion) {
        super(arity, completion);
     }

     @Override
     public final Object invoke(Object object, Object object2, Object object3) {
        return new DefaultSetWallpaper(3, (Continuation) object3).invokeSuspend(Unit.INSTANCE);
     }

     @Override
     public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // SummaryAccumulator ORs the wallpaper results together, so this false cannot clear a true
        // absorbed from another WallpaperResult.
        return new WallpaperResult(CollectionsKt.emptyList(), false);
     }
  }
}
