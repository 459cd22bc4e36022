/*
 * Shows a grid tab of wallpapers read from a stored JSON config. onCreate finds the RecyclerView
 * and adds a column-aware decoration. Only the first attach to a window then builds the adapter
 * and launches a load; update() reloads on demand. Each load parses the config on the IO
 * dispatcher, takes the first five entries, and refills the shared items list that the adapter was
 * built on. onCreate must run before setupAdapter, since recyclerView is lateinit.
 */
package com.welrovan.theme.store

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.oreo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.LauncherInit
import unnamed.ThemeInfo
import unnamed.WallpaperAdapter
import unnamed.WallpaperItemDecoration

class WallpaperLatestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabView(context, attrs, defStyleAttr), OnItemClickListener {
    private lateinit var recyclerView: RecyclerView
    private var adapter: WallpaperAdapter? = null
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private val items: MutableList<ThemeInfo> = ArrayList()
    private val itemSpace: Float

    /**
     * This makes only the first attach load. onDestroy clears it too, so attaching after destroy
     * loads nothing.
     */
    private var pendingLoad = true

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.wallpaper_latest_view_list, this, true)
        itemSpace = context.resources.getDimensionPixelSize(
            R.dimen.lib_theme_item_space_padding
        ).toFloat()
    }

    private fun setupAdapter() {
        // This guard makes repeated update() calls reuse one adapter and layout manager.
        if (adapter == null) {
            adapter = WallpaperAdapter(
                context,
                items
            )
            recyclerView.layoutManager = GridLayoutManager(
                context,
                resources.getInteger(
                    R.integer.theme_gire_wallpaper_column
                )
            )
            recyclerView.adapter = adapter
        }
    }

    override fun onCreate() {
        // If the inflated layout lacks this id, the !! throws a NullPointerException here.
        recyclerView = findViewById<RecyclerView>(R.id.wallpaper_item_rv)!!
        val spanCount =
            resources.getInteger(R.integer.theme_gire_wallpaper_column)
        recyclerView.addItemDecoration(
            WallpaperItemDecoration(
                spanCount,
                this
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingLoad) {
            setupAdapter()
            // With no lifecycle owner on the view tree nothing loads, yet pendingLoad still turns
            // false. lifecycleScope resumes on the main thread, so showWallpapers touches the
            // adapter there.
            ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
                showWallpapers(loadWallpapers())
            }
            pendingLoad = false
        }
    }

    override fun onDestroy() {
        pendingLoad = false
        items.clear()
    }

    override fun update() {
        setupAdapter()
        ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            showWallpapers(loadWallpapers())
        }
    }

    /** Page 1 replaces the list the adapter holds (each load is page 1 again), and the grid shows it. */
    private fun showWallpapers(loaded: List<ThemeInfo>) {
        items.clear()
        items.addAll(loaded)
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    private suspend fun loadWallpapers(): List<ThemeInfo> {
        return withContext(Dispatchers.IO) {
            // Page 1 of size 5 means the first five config entries.
            loadPage(1, 5)
        }
    }

    /**
     * The wallpapers of the stored wallpaper config (WpaperConfigService keeps it), count a page:
     * page 1 is the first count of them.
     */
    private fun loadPage(page: Int, count: Int): List<ThemeInfo> {
        val config = LauncherInit.loadConfig()
        // This returns early because JSONObject("") would throw a JSONException. Malformed config
        // still throws, and the exception leaves the coroutine.
        if (config.isEmpty()) {
            return emptyList()
        }
        // A missing or non-array "wallpapers" key gives an empty list.
        val wallpapers = JSONObject(config).optJSONArray("wallpapers") ?: return emptyList()
        val result = ArrayList<ThemeInfo>()
        // Example: page 1 with count 5 gives indices 0 to 4, and an array of 3 caps the range at 0
        // to 2. Page 2 starts at 5.
        val start = (page - 1) * count
        for (i in start until minOf(start + count, wallpapers.length())) {
            // getJSONObject throws if an entry is not an object. Missing keys read as empty
            // strings.
            val json = wallpapers.getJSONObject(i)
            val info = ThemeInfo()
            info.name = json.optString("name")
            info.themeName = info.name
            info.url = json.optString("url")
            info.previewUrl = json.optString("preview")
            info.category = json.optString("category")
            result.add(info)
        }
        return result
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Items at even positions are disabled once clicked
        if (position % 2 == 0) {
            view.isClickable = false
            view.isEnabled = false
        }
    }

    companion object {
        /**
         * selectMode is one value shared by every instance, exposed to Java as a static field.
         */
        @JvmField
        var selectMode = false

        @JvmStatic
        fun setSelectMode(isSelectMode: Boolean) {
            selectMode = isSelectMode
        }
    }
}
