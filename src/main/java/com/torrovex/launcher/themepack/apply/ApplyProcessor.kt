/*
 * Runs a theme-pack apply as a fixed sequence of stages, calling a callback before each stage and
 * gathering failures into one ApplyResult. execute sets the order. PREPARE and DEDUP_CLEAN go
 * through runFatalStage, which turns any error into a FatalApplyException that ends the run with
 * status "failure". The four later stages go through runBestEffortStage, which records errors as
 * FailureItems and lets the run continue. Shortcut, widget and wallpaper results feed a
 * SummaryAccumulator that supplies the summary and skipped-uninstalled data, and the top-level
 * functions below adapt suspend lambdas to and from StageExecutors.
 */
package com.torrovex.launcher.themepack.apply

import android.content.Context
import android.util.Log
import com.torrovex.launcher.themepack.parser.ApplyPayload
import com.torrovex.launcher.themepack.parser.MalformedPayloadException
import com.torrovex.launcher.themepack.parser.UnsupportedVersionException
import java.util.concurrent.CancellationException

/** Orchestrates the apply pipeline for a single ApplyPayload. */
class ApplyProcessor(
    private val context: ApplyActivity,
    private val stageExecutors: StageExecutors
) {
    /** Build the final result: status is "success" if no failures, otherwise "partial". */
    private fun buildResult(
        failures: List<FailureItem>,
        accumulator: SummaryAccumulator
    ): ApplyResult {
        // Only the failures list decides status: one failed shortcut among ten created still gives
        // "partial". "failure" is produced only by execute's catch blocks, never here.
        val status = if (failures.isEmpty()) "success" else "partial"
        return ApplyResult(
            status,
            accumulator.toSummary(),
            failures,
            accumulator.skippedUninstalled
        )
    }

    /**
     * Run a best-effort stage (RESOURCE_COPY, SHORTCUT_CREATE, WIDGET_CREATE, WALLPAPER_SET).
     * Exceptions other than FatalApplyException and cancellation are mapped into a
     * FailureItem; they do NOT propagate and block subsequent stages.
     */
    private suspend fun <T : StageResult> runBestEffortStage(
        stage: ApplyStage,
        failures: MutableList<FailureItem>,
        block: suspend () -> T
    ): T? {
        return try {
            // On success the stage's own reported failures are merged in, so a stage can partly
            // succeed and still add entries to the shared list.
            val result = block()
            failures.addAll(result.failures)
            result
        } catch (e: FatalApplyException) {
            // Re-throw FatalApplyException to abort the pipeline
            throw e
        } catch (e: CancellationException) {
            // Re-throw cancellation
            throw e
        } catch (e: Throwable) {
            // Map stage exception to FailureItem
            val reason = "resource_copy_failed"
            // Each stage maps to a category and reason code, and the exception message is kept as
            // detail. RESOURCE_COPY and the else branch both use "widget" with
            // "resource_copy_failed".
            when (stage) {
                ApplyStage.RESOURCE_COPY -> failures.add(
                    FailureItem(
                        "widget",
                        stage.name,
                        reason,
                        e.message
                    )
                )
                ApplyStage.SHORTCUT_CREATE -> failures.add(
                    FailureItem(
                        "shortcut",
                        stage.name,
                        "shortcut_create_failed",
                        e.message
                    )
                )
                ApplyStage.WIDGET_CREATE -> failures.add(
                    FailureItem(
                        "widget",
                        stage.name,
                        "widget_bind_failed",
                        e.message
                    )
                )
                ApplyStage.WALLPAPER_SET -> failures.add(
                    FailureItem(
                        "wallpaper",
                        stage.name,
                        "wallpaper_set_failed",
                        e.message
                    )
                )
                else -> failures.add(
                    FailureItem(
                        "widget",
                        stage.name,
                        reason,
                        e.message
                    )
                )
            }
            // Returning null tells execute that the stage produced no result, and execute passes
            // that null straight on to the accumulator.
            null
        }
    }

    /**
     * Run a fatal stage (PREPARE, DEDUP_CLEAN). Other exceptions are rethrown with the
     * stage's specific reason code via FatalApplyException, aborting the pipeline.
     */
    private suspend fun runFatalStage(
        stage: ApplyStage,
        block: suspend () -> Unit
    ) {
        try {
            block()
        } catch (e: FatalApplyException) {
            // This is rethrown before the generic catch, so an already-wrapped failure keeps its
            // original item instead of being wrapped a second time.
            throw e
        } catch (e: CancellationException) {
            // Cancellation must escape unwrapped, because kotlinx.coroutines cancellation is this
            // java.util.concurrent type. Without this, the Throwable catch would turn a cancelled
            // apply into a failure result.
            throw e
        } catch (e: Throwable) {
            // The reason depends on the stage, and for PREPARE also on the exception type. A
            // MalformedPayloadException becomes "malformed_json" and any unrecognised exception
            // becomes "themepack_not_installed". Stages other than PREPARE and DEDUP_CLEAN get
            // "permission_denied".
            val reason = when (stage) {
                ApplyStage.PREPARE -> {
                    // Determine reason based on exception type
                    when (e) {
                        is UnsupportedVersionException -> "unsupported_version"
                        is MalformedPayloadException -> "malformed_json"
                        else -> "themepack_not_installed"
                    }
                }
                ApplyStage.DEDUP_CLEAN -> "dedup_failed"
                else -> "permission_denied"
            }
            // For both fatal stages that execute uses, the category is "widget". Only
            // SHORTCUT_CREATE and WALLPAPER_SET pick another one.
            val failureItem = FailureItem(
                when (stage) {
                    ApplyStage.SHORTCUT_CREATE -> "shortcut"
                    ApplyStage.WALLPAPER_SET -> "wallpaper"
                    else -> "widget"
                },
                stage.name,
                reason,
                e.message
            )
            // Wrapping the item in FatalApplyException lets execute tell a planned abort from an
            // unexpected crash and report this item as the sole failure.
            throw FatalApplyException(failureItem)
        }
    }

    /**
     * Execute the full pipeline. Returns ApplyResult with status computed from failures.
     */
    suspend fun execute(payload: ApplyPayload, stageCallback: suspend (ApplyStage) -> Unit): ApplyResult {
        // Only best-effort stages write to this list. Both fatal stages run first, so the list is
        // still empty when a fatal abort discards it.
        val failures = mutableListOf<FailureItem>()
        // Absorbs only the shortcut, widget and wallpaper results, so any earlier exit reports
        // whatever it held at that point.
        val accumulator = SummaryAccumulator()

        // The callback runs before each stage, so a consumer knows which stage was in progress
        // when a failure came back. An exception from the callback itself is not caught by either
        // stage helper.
        return try {
            // RECEIVED
            stageCallback(ApplyStage.RECEIVED)

            // PREPARE (fatal)
            stageCallback(ApplyStage.PREPARE)
            // An exception here skips DEDUP_CLEAN and every later stage and lands in the
            // FatalApplyException handler below.
            runFatalStage(ApplyStage.PREPARE) {
                stageExecutors.prepare(payload)
            }

            // DEDUP_CLEAN (fatal)
            stageCallback(ApplyStage.DEDUP_CLEAN)
            runFatalStage(ApplyStage.DEDUP_CLEAN) {
                stageExecutors.dedupClean(context, payload)
            }

            // RESOURCE_COPY (best-effort)
            stageCallback(ApplyStage.RESOURCE_COPY)
            // The returned StageResult is not kept; only its failures reach the list.
            runBestEffortStage(ApplyStage.RESOURCE_COPY, failures) {
                stageExecutors.resourceCopy(payload)
            }

            // SHORTCUT_CREATE (best-effort)
            stageCallback(ApplyStage.SHORTCUT_CREATE)
            val shortcutResult = runBestEffortStage(ApplyStage.SHORTCUT_CREATE, failures) {
                stageExecutors.createShortcuts(context, payload)
            }
            // shortcutResult is null if the stage threw.
            accumulator.absorb(shortcutResult)

            // WIDGET_CREATE (best-effort)
            stageCallback(ApplyStage.WIDGET_CREATE)
            val widgetResult = runBestEffortStage(ApplyStage.WIDGET_CREATE, failures) {
                stageExecutors.createWidgets(context, payload)
            }
            accumulator.absorb(widgetResult)

            // WALLPAPER_SET (best-effort)
            stageCallback(ApplyStage.WALLPAPER_SET)
            val wallpaperResult = runBestEffortStage(ApplyStage.WALLPAPER_SET, failures) {
                stageExecutors.setWallpaper(context, payload)
            }
            accumulator.absorb(wallpaperResult)

            // DONE
            stageCallback(ApplyStage.DONE)

            // Reached only when no fatal stage threw, so the status is "success" or "partial".
            buildResult(failures, accumulator)
        } catch (e: FatalApplyException) {
            // Fatal error aborted the pipeline
            ApplyResult(
                "failure",
                accumulator.toSummary(),
                listOf(e.failure),
                accumulator.skippedUninstalled
            )
        } catch (e: CancellationException) {
            // Propagate cancellation
            throw e
        } catch (e: Throwable) {
            // Unexpected error
            Log.e("ApplyProcessor", "apply_crashed", e)
            // Any other throwable, for example from stageCallback or the accumulator, is logged
            // and becomes a failure result. That result keeps the best-effort failures gathered so
            // far and adds one item with the stage label "ApplyProcessor".
            ApplyResult(
                "failure",
                accumulator.toSummary(),
                failures + FailureItem(
                    "widget",
                    "ApplyProcessor",
                    "themepack_not_installed",
                    e.message
                ),
                accumulator.skippedUninstalled
            )
        }
    }

    /** Exception thrown by fatal stages to abort the pipeline. */
    class FatalApplyException(val failure: FailureItem) : RuntimeException(failure.reason)
}

// StageExecutors keeps its hooks as the FunctionN objects that suspend lambdas compile to; these
// build it from suspend lambdas and call each hook as the suspend function it is.

@Suppress("UNCHECKED_CAST")
fun StageExecutors(
    persistTheme: suspend (ApplyPayload) -> Unit,
    persistFonts: suspend (Context, ApplyPayload) -> Unit,
    installFavorites: suspend (ApplyPayload) -> StageResult,
    installShortcuts: suspend (Context, ApplyPayload) -> ShortcutBatchResult,
    installWidgets: suspend (Context, ApplyPayload) -> WidgetApplyResult,
    applyWallpaper: suspend (Context, ApplyPayload) -> WallpaperResult,
): StageExecutors = StageExecutors(
    persistTheme as Function2<Any?, Any?, Any?>,
    persistFonts as Function3<Any?, Any?, Any?, Any?>,
    installFavorites as Function2<Any?, Any?, Any?>,
    installShortcuts as Function3<Any?, Any?, Any?, Any?>,
    installWidgets as Function3<Any?, Any?, Any?, Any?>,
    applyWallpaper as Function3<Any?, Any?, Any?, Any?>,
)

/**
 * Each extension casts the stored hook back to its suspend function type, so the call passes the
 * current continuation. The cast types must line up with the factory's parameter types.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.prepare(payload: ApplyPayload) =
    (getPrepare() as suspend (ApplyPayload) -> Unit)(payload)

/**
 * The Context comes first, matching the order used by the three-argument hooks.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.dedupClean(context: Context, payload: ApplyPayload) =
    (getDedupClean() as suspend (Context, ApplyPayload) -> Unit)(context, payload)

/**
 * Typed as StageResult because runBestEffortStage reads its failures.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.resourceCopy(payload: ApplyPayload) =
    (getResourceCopy() as suspend (ApplyPayload) -> StageResult)(payload)

/**
 * The ShortcutBatchResult returned here is what execute hands to accumulator.absorb.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.createShortcuts(context: Context, payload: ApplyPayload) =
    (getCreateShortcuts() as suspend (Context, ApplyPayload) -> ShortcutBatchResult)(context, payload)

/**
 * The WidgetApplyResult returned here also feeds the accumulator in execute.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.createWidgets(context: Context, payload: ApplyPayload) =
    (getCreateWidgets() as suspend (Context, ApplyPayload) -> WidgetApplyResult)(context, payload)

/**
 * The WallpaperResult returned here is the last result the accumulator absorbs before DONE.
 */
@Suppress("UNCHECKED_CAST")
suspend fun StageExecutors.setWallpaper(context: Context, payload: ApplyPayload) =
    (getSetWallpaper() as suspend (Context, ApplyPayload) -> WallpaperResult)(context, payload)
