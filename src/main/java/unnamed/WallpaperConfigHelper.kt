/*
 * Gathers many small, unrelated interface implementations in one class; `kind` changes only what
 * `toString` and `bufferClass` return. The companion holds shared alignment constants, preset
 * instances and a cached reflective lookup. The wallpaper code fetches the config URL, reusing a
 * copy cached in shared preferences while it is fresh and otherwise asking `ThemeConfigService`.
 * It also extracts config text from a zip archive whose entries are path-checked and matched by
 * name. Finally, it runs `WallpaperConfigTask` on the IO dispatcher through the resumable
 * `fetchWallpaperConfig`.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import com.welrovan.theme.store.config.ThemeConfigService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.Provider
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import javax.crypto.KeyAgreement

open class WallpaperConfigHelper(@JvmField val kind: Int) :
    ChildArranger, ByteDataConverter, DensityInfo, KeyAgreementProvider, ItemListenerHost, ByteRangeCopier,
    ReferencePolicy, ListSupplier, ResourceConverter, ShapeOutlineFactory, FileStreamOpener, CloseAction,
    SizeDefaults, OpenHelperFactory, ValueProducer
{
    // Only kinds 8 and 13 have fixed labels; any other kind falls back to the default `toString`.
    override fun toString(): String = when (kind) {
        8 -> "ReferentialEqualityPolicy"
        13 -> "Arrangement#Start"
        else -> super.toString()
    }

    override fun onItemAdded(item: Item) {
        item.onStart()
    }
    override fun onItemRemoved(item: Item) { }

    override fun getDefaultWeight(): Float = 0f
    // `ByteBuffer.wrap` shares the array instead of copying it, so later writes to `bytes` show
    // through the buffer.
    override fun wrapBytes(bytes: ByteArray): Any = ByteBuffer.wrap(bytes)
    override fun getLayoutDirection(): LayoutDirectionMode = LayoutDirectionMode.Ltr

    // A null provider uses the default provider lookup; otherwise the given provider must supply
    // the algorithm.
    override fun getKeyAgreement(algorithm: String, provider: Provider?): Any = when (provider) {
        null -> KeyAgreement.getInstance(algorithm)
        else -> KeyAgreement.getInstance(algorithm, provider)
    }

    // The context, name and callback are cast to concrete types, so a config holding other types
    // makes the cast throw.
    override fun createPlatformView(config: OpenHelperConfig): OpenHelper =
        DefaultOpenHelper(
            config.context as Context,
            config.name as String,
            config.callback as OpenHelperCallback,
            config.noBackupDirectory,
            config.allowDataLossOnRecovery,
        )

    override val zeroSize: DensityScale get() = UNIT_SIZE

    @Throws(FileNotFoundException::class)
    override fun openFileStream(file: File): Any = FileInputStream(file)

    @Throws(IOException::class)
    override fun closeStream(stream: Any?) = (stream as InputStream).close()

    fun translateContent(offsetX: Float, offsetY: Float, extra: Float, transform: DrawTransform) {
        transform.translate(offsetX, offsetY)
    }

    // API 23 and above report true, and anything below 22 reports false. On 22 the answer depends
    // on whether reflection can reach a `lockHardwareCanvas` method declared on `Surface`.
    fun isHardwareCanvasSupported(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 23) {
            return true
        }
        if (sdk == 22) {
            // Surface.lockHardwareCanvas is looked up once and cached
            val supported = synchronized(this) {
                var method: Method? = null
                try {
                    var found = lockHardwareCanvasMethod
                    // The flag is set before the lookup, so once it is set, later calls reuse the
                    // cached method, or null after a failure, without looking it up again.
                    if (!lockHardwareCanvasResolved) {
                        lockHardwareCanvasResolved = true
                        found = Surface::class.java.getDeclaredMethod("lockHardwareCanvas")
                        found.isAccessible = true
                        lockHardwareCanvasMethod = found
                    }
                    method = found
                } catch (e: Throwable) {
                    // A failed lookup leaves the cache null with the flag already set, so later
                    // calls on API 22 also return false.
                    lockHardwareCanvasMethod = null
                }
                method != null
            }
            return supported
        }
        return false
    }

    // Ltr places children from 0 in array order; any other direction packs them against the end of
    // `totalSize` in mirrored order. Example: sizes 10 and 20 in 100 give positions 0 and 10 for
    // Ltr. Otherwise the total of 30 leaves a start of 70, so child 1 sits at 70 and child 0 at
    // 90.
    override fun arrangeChildren(
        density: DensityScale, totalSize: Int, sizes: IntArray, direction: LayoutDirectionMode, outPositions: IntArray,
    ) {
        when (direction) {
            LayoutDirectionMode.Ltr -> {
                var w = 0
                for (j in sizes.indices) { outPositions[j] = w; w += sizes[j] }
            }
            else -> {
                var w = 0
                for (j in sizes.indices) w += sizes[j]
                var k = totalSize - w
                for (j in sizes.indices.reversed()) { outPositions[j] = k; k += sizes[j] }
            }
        }
    }

    // The outline is the full size widened by `density.toPx(30f)` on the left and right, with the
    // height unchanged. For a width of 100 and an inset of 30 px, it runs from -30 to 130.
    override fun createOutline(size: Long, direction: LayoutDirectionMode, density: DensityScale): ShapeOutline {
        val shape = Shapes.rectangle
        val inset = density.toPx(30f)
        return RectOutline(FloatRect(-inset, 0f, PackedSize.width(size) + inset, PackedSize.height(size)))
    }

    override fun closeResource(resource: Any?): Any {
        (resource as CloseableHandle).close(); return UnitValue.INSTANCE
    }

    override val unspecifiedSize: Long get() = 9205357640488583168L

    override fun produce(holder: LazyProducer): Any? = holder.producer.invoke()
    // Kind 16 reports ByteBuffer; every other kind reports InputStream.
    override val bufferClass: Class<*> get() = when (kind) {
        16 -> ByteBuffer::class.java
        else -> InputStream::class.java
    }

    // A first call (label 0) starts `WallpaperConfigTask` through `withContext` on the IO
    // dispatcher and returns the suspend marker if the task has not finished. A resumption (label
    // 1) only checks the stored result. Either way, the `ResultBox` is unwrapped to its `value`.
    fun fetchWallpaperConfig(context: Context, mode: Int, continuation: TaskContinuation): Any? {
        // a frame with the high label bit set is being resumed and is reused
        val frame: WallpaperConfigContinuation
        if (continuation is WallpaperConfigContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = WallpaperConfigContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val io = DispatcherRegistry.io
            val dispatcher = IoDispatcher.instance
            val task = WallpaperConfigTask(context, mode, null)
            // Set before the call so that a resumption lands in the label 1 branch with the task's
            // result in the frame.
            frame.label = 1
            result = CoroutineRunner.withContext(dispatcher, task, frame)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (result === suspended) return suspended
        }
        return (result as ResultBox).value
    }

    override val keyPathEntries: Any get() = ArrayList<Any>()

    // Copies the bytes behind a GIF drawable's decoder data into a `BytesResource`, reading
    // through a read-only view so the decoder buffer's own position and limit are left unchanged.
    override fun truncateTail(resource: ResourceHandle, options: TranscodeOptions): ResourceHandle {
        val buffer = (resource.get() as GifImageDrawable).state.frameLoader.decoder.data
            .asReadOnlyBuffer()
        val asByteArray = ByteBufferUtils.defaultSize
        val bytes = if (!buffer.isReadOnly && buffer.hasArray()) {
            SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        // The backing array is handed over as is only when it exactly spans the buffer from offset
        // 0 to its length. Otherwise a new array of `limit` bytes is filled from position 0 of a
        // fresh read-only view.
        val asByteArrayBuffer = if (bytes != null && bytes.offset == 0 && bytes.limit == (bytes.data as ByteArray).size) {
            buffer.array()
        } else {
            val readOnlyBuffer = buffer.asReadOnlyBuffer()

            ByteArray(readOnlyBuffer.limit()).also {
                (readOnlyBuffer as Buffer).position(0)
                readOnlyBuffer.get(it)
            }}
        return BytesResource(asByteArrayBuffer)
    }

    override fun copyRange(
        bytes: ByteArray,
        start: Int,
        end: Int,
    ): ByteArray {
        // The copy has length end - start and holds the bytes from start up to end, so end acts
        // as an exclusive end index.
        val copy = ByteArray(end - start)
        // An `end` below `start` makes the allocation throw NegativeArraySizeException, and a
        // range past either array's bounds makes `arraycopy` throw IndexOutOfBoundsException.
        // Example: 10 bytes with start 2 and end 5 give a 3-byte copy of indices 2, 3 and 4.
        System.arraycopy(bytes, start, copy, 0, end - start)
        return copy
    }

    override fun isSameReference(a: Any?, b: Any?): Boolean = a === b

    fun isSpecialHandler(): Boolean = this is SpecialHandler

    companion object {
        /**
         * The first bias is horizontal and the second vertical, with -1 at the start or top, 0 at
         * the center and 1 at the end or bottom.
         */
        @JvmField val TOP_START   = BiasAlignment2D(-1f, -1f)
        @JvmField val TOP_CENTER  = BiasAlignment2D(0f, -1f)
        @JvmField val TOP_END     = BiasAlignment2D(1f, -1f)
        @JvmField val CENTER_START   = BiasAlignment2D(-1f, 0f)
        @JvmField val CENTER      = BiasAlignment2D(0f, 0f)
        @JvmField val CENTER_END     = BiasAlignment2D(1f, 0f)
        @JvmField val BOTTOM_START = BiasAlignment2D(-1f, 1f)
        @JvmField val BOTTOM_CENTER = BiasAlignment2D(0f, 1f)
        @JvmField val BOTTOM_END   = BiasAlignment2D(1f, 1f)
        @JvmField val HORIZONTAL_START = VerticalBias(-1f)
        @JvmField val HORIZONTAL_CENTER = VerticalBias(0f)
        @JvmField val VERTICAL_START = HorizontalBias(-1f)
        @JvmField val VERTICAL_CENTER   = HorizontalBias(0f)
        @JvmField val VERTICAL_END   = HorizontalBias(1f)

        @JvmField val KIND_2 = WallpaperConfigHelper(2)
        @JvmField val KIND_3 = WallpaperConfigHelper(3)
        @JvmField val KIND_4 = WallpaperConfigHelper(4)

        @JvmField val UNIT_SIZE = FixedDensity(1f, 1f)

        @JvmField val KIND_5 = WallpaperConfigHelper(5)
        @JvmField val KIND_6 = WallpaperConfigHelper(6)
        @JvmField val KIND_7 = WallpaperConfigHelper(7)
        @JvmField val KIND_8 = WallpaperConfigHelper(8)
        @JvmField val KIND_9 = WallpaperConfigHelper(9)
        @JvmField val KIND_10 = WallpaperConfigHelper(10);

        @JvmField var surfaceMethodResolved: Boolean = false
        @JvmField var surfaceMethod: Method? = null

        /**
         * Shared by all instances; written by `isHardwareCanvasSupported` when it resolves the
         * method.
         */
        @JvmField var lockHardwareCanvasResolved: Boolean = false
        @JvmField var lockHardwareCanvasMethod: Method? = null

        /**
         * Keys in the "store_pref_file" preferences, read and written by `getWallpaperConfigUrl`.
         */
        private const val KEY_THEME_CFG_URL = "theme_cfg_url"
        private const val KEY_WALLPAPER_CFG_URL = "wallpaper_cfg_url"
        private const val KEY_LAST_REQ_TIME = "last_req_service_cfg"
        private const val THEME_CONFIG_MAX_DURATION = 172_800_000L // 48h

        /**
         * The cached URL is used only when it is non-empty, starts with "https" and the last
         * request is younger than THEME_CONFIG_MAX_DURATION. A missing timestamp reads as -1,
         * which makes the cache look stale. Otherwise the URL comes from the service. It is
         * cached, with the theme URL and the current time, only when the theme URL is non-empty.
         */
        @JvmStatic
        fun getWallpaperConfigUrl(context: Context): String? {
            var wallpaperUrl: String? = null
            val sp = context.getSharedPreferences("store_pref_file", 4)
            val sav = sp.getString(KEY_WALLPAPER_CFG_URL, "")
            if (!TextUtils.isEmpty(sav)
                && sav!!.startsWith("https")
                && System.currentTimeMillis() - sp.getLong(KEY_LAST_REQ_TIME, -1L) < THEME_CONFIG_MAX_DURATION
            ) {
                wallpaperUrl = sav
            }
            if (TextUtils.isEmpty(wallpaperUrl)) {
                val serviceUrlInfo = ThemeConfigService.requestConfigUrls()
                // `!!` throws NullPointerException if the service returns null; index 1 holds the
                // wallpaper URL and index 0 the theme URL.
                wallpaperUrl = serviceUrlInfo!![1]
                val themeUrl = serviceUrlInfo[0]
                if (!TextUtils.isEmpty(themeUrl)) {
                    sp.edit()
                            .putString(KEY_THEME_CFG_URL, themeUrl)
                            .putString(KEY_WALLPAPER_CFG_URL, wallpaperUrl)
                            .putLong(KEY_LAST_REQ_TIME, System.currentTimeMillis())
                            .apply()
                }
            }
            return wallpaperUrl
        }

        /**
         * Returns the text of a matching config entry, or an empty string when none matches or the
         * archive cannot be opened. Entries are visited in archive order, and a later matching
         * entry overwrites an earlier one.
         */
        @JvmStatic
        fun unzipWallpaperConfig(file: File): String {
            var resultStr = ""
            var zipFile: ZipFile? = null
            try {
                zipFile = ZipFile(file)
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as ZipEntry
                    if (entry.isDirectory) continue
                    val str = entry.name
                    // entries failing the path check are skipped
                    try {
                        val canonicalPath = file.parentFile?.canonicalPath
                        ZipPaths.checkInsideDirectory(File(canonicalPath, entry.name), canonicalPath)
                    } catch (e: SecurityException) {
                        continue
                    }
                    if (str.endsWith("wallpaper_cfg_cn.txt")
                        || str.endsWith("wallpaper_cfg_foreign.txt")
                        || str.startsWith("Wallpapers_cfg_")
                    ) {
                        resultStr = readZipEntryText(zipFile, entry)
                    }
                }
            } catch (e: Exception) {
                // Any failure, including an IOException while reading an entry, is logged, and the
                // text read so far, or the empty string, is returned.
                Log.e("WallpaperRepository", "unzipWallpaperConfig failed", e)
            } finally {
                try {
                    zipFile?.close()
                } catch (e: IOException) {
                    Log.e("WallpaperRepository", "Failed to close zip", e)
                }
            }
            return resultStr
        }

        /**
         * `readLine` strips line terminators and the lines are appended with no separator, so an
         * entry with lines a and b yields ab. Text is decoded as UTF-8.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readZipEntryText(zipFile: ZipFile, entry: ZipEntry): String {
            val inputStream = zipFile.getInputStream(entry)
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            val sb = StringBuffer()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            val content = sb.toString()
            reader.close()
            inputStream.close()
            return content
        }
    }
}
