/*
 * Reads a theme-pack payload from the "theme_pack_apply_json" intent extra, parses it, runs it
 * through an ApplyProcessor on a background coroutine, and returns the outcome as a JSON result
 * extra. A missing extra or a parse error ends the activity at once with a single failure item,
 * and no stages run. Otherwise each stage reported by the processor is passed to the main thread
 * to move the progress bar and stage label. When the stages finish, the launcher model is asked to
 * reload unless the status is "failure", and then the activity finishes. The stage lambdas share
 * one resource fetcher and one lazily built layout manager.
 */
package com.torrovex.launcher.themepack.apply

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.welrovan.oreo.R
import com.torrovex.launcher.LauncherAppState
import com.torrovex.launcher.data.UserFonts
import com.torrovex.launcher.themepack.layout.ScreenLayoutManager
import com.torrovex.launcher.themepack.parser.ApplyPayload
import com.torrovex.launcher.themepack.parser.MalformedPayloadException
import com.torrovex.launcher.themepack.parser.UnsupportedVersionException
import com.torrovex.launcher.themepack.resource.ResourceFetcher
import com.torrovex.launcher.themepack.shortcut.ShortcutCreator
import com.torrovex.launcher.themepack.widget.WidgetApplier
import com.torrovex.launcher.themepack.wallpaper.WallpaperApplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity that applies a theme pack payload passed as a JSON intent extra
 * and returns the apply result as a JSON result extra.
 */
class ApplyActivity : ComponentActivity() {

    private lateinit var progressBar: ProgressBar
    private lateinit var stageText: TextView

    /**
     * The shortcut, widget and wallpaper stages all use this one fetcher, each wrapping it in a
     * new applier on every call.
     */
    private val resourceFetcher = ResourceFetcher()

    /** Shared by the shortcut and widget stages. */
    private val screenLayoutManager: ScreenLayoutManager by lazy {
        // This is built on first access from a stage lambda, so it runs on the Default dispatcher
        // rather than during construction. The default lazy mode synchronizes that first access.
        ScreenLayoutManagerInitializer.create(this)
    }

    /**
     * The processor captures this activity as its context. Each stage lambda gets a context and
     * the payload, and a missing themeName or widgets list is replaced with an empty value before
     * it reaches the appliers.
     */
    private val processor = ApplyProcessor(
        context = this,
        stageExecutors = StageExecutors(
            persistTheme     = { }, // no work in this stage
            persistFonts     = { context, payload -> UserFonts.deleteTaggedRows(context, payload.themeName ?: "") },
            installFavorites = { StageResult.EMPTY },
            installShortcuts = { context, payload -> ShortcutCreator(resourceFetcher).createShortcuts(context, payload.themeName ?: "", screenLayoutManager) },
            installWidgets   = { context, payload -> WidgetApplier(resourceFetcher).applyWidgets(context, payload.themeName ?: "", payload.widgets ?: emptyList(), screenLayoutManager) },
            applyWallpaper   = { context, payload -> WallpaperApplier(resourceFetcher).applyWallpaper(context, payload.themeName ?: "") },
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apply_activity_layout)

        // The !! throws if the inflated layout lacks this view.
        progressBar = findViewById<ProgressBar>(R.id.applyProgressBar)!!
        stageText   = findViewById<TextView>(R.id.applyStageText)!!
        @Suppress("UNUSED_VARIABLE")
        val detailText = findViewById<TextView>(R.id.applyDetailText)

        val intent = intent
        val action = intent?.action
        val inlineJson = intent?.getStringExtra("theme_pack_apply_json")
        val payloadJson: String? = inlineJson

        // A null or empty extra skips parsing and all stages. The return after finishWithResult
        // keeps onCreate from going on after finish().
        if (payloadJson.isNullOrEmpty()) {
            finishWithResult(
                ApplyResult(
                    Summary.EMPTY,
                    listOf(FailureItem(
                        "widget",
                        "intent",
                        "malformed_json",
                        "missing theme_pack_apply_json extra",
                    ))
                )
            )
            return
        }

        // Only these two exception types become failure results, as "unsupported_version" and
        // "malformed_json". Any other exception from parse propagates out of onCreate.
        val payload: ApplyPayload = try {
            UserFonts.parse(payloadJson)
        } catch (e: UnsupportedVersionException) {
            finishWithResult(
                ApplyResult(
                    Summary.EMPTY,
                    listOf(FailureItem("widget", "version", "unsupported_version", e.message))
                )
            )
            return
        } catch (e: MalformedPayloadException) {
            finishWithResult(
                ApplyResult(
                    Summary.EMPTY,
                    listOf(FailureItem("widget", "json", "malformed_json", e.message))
                )
            )
            return
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed, and then this path
        // never calls setResult.
        lifecycleScope.launch(Dispatchers.Default) {
            val result = processor.execute(payload, stageCallback = { stage ->
                // Update UI on main thread
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    // Views are only touched on Main. The callback suspends until the update is
                    // done, so the screen follows the stages in the order they run.
                    updateStageUi(stage)
                }
            })

            kotlinx.coroutines.withContext(Dispatchers.Main) {
                // Notify the running LauncherModel that rows were inserted so
                // the workspace reloads. This is best-effort: if the model
                // isn't available the failure is ignored.
                if (result.status != "failure") {
                    try {
                        LauncherAppState.getInstance(this@ApplyActivity)
                            .model.startLoader(-1001)
                    } catch (_: Throwable) {
                        // best-effort reload; ignore failures
                    }
                }
                finishWithResult(result)
            }
        }
    }

    private fun updateStageUi(stage: ApplyStage) {
        // Of the non-progress stages, only DONE changes the UI, by filling the bar to its max.
        if (!stage.isProgressStage()) {
            when (stage) {
                ApplyStage.DONE -> progressBar.progress = progressBar.max
                else -> {} // other non-progress stages leave the UI as is
            }
            return
        }
        // Map each progress stage to its step on the progress bar.
        val idx = when (stage) {
            ApplyStage.PREPARE -> 1
            ApplyStage.RESOURCE_COPY -> 2
            ApplyStage.SHORTCUT_CREATE -> 3
            ApplyStage.WIDGET_CREATE -> 4
            ApplyStage.WALLPAPER_SET -> 5
            else -> 0
        }
        progressBar.progress = idx
        stageText.text = when (stage) {
            ApplyStage.RESOURCE_COPY -> "Copying resources…"
            ApplyStage.SHORTCUT_CREATE -> "Creating shortcuts…"
            ApplyStage.WIDGET_CREATE -> "Creating widgets…"
            ApplyStage.WALLPAPER_SET -> "Setting wallpaper…"
            // PREPARE shows the app name instead of a stage message.
            ApplyStage.PREPARE -> getString(com.welrovan.oreo.R.string.app_name)
            else -> ""
        }
    }

    private fun finishWithResult(result: ApplyResult) {
        val out = Intent().putExtra(
            "apply_result_json",
            result.toJson(),
        )
        // The result code comes from the ApplyResult itself, and the JSON travels under
        // "apply_result_json".
        setResult(result.resultCode, out)
        finish()
    }
}
