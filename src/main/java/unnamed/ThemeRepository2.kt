/*
 * Combines many platform, file, socket and locale roles in one class, where an integer kind
 * changes how toString and closeResource behave. The companion holds preset instances and static
 * helpers for theme configuration. Those helpers copy streams through 8 KB buffers and download a
 * zip into the cache directory, skipping the download when the cached size matches the reported
 * length. They also pull config text out of matching zip entries, choose a config URL from shared
 * preferences or a fresh service request, and write config text to a file. The static helpers
 * share only the files and preferences they touch, and each instance method works on its arguments
 * alone.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.welrovan.theme.store.config.ThemeConfigService
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import java.util.zip.ZipFile
import javax.net.ssl.SSLSocket
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The kind value is fixed at construction; toString and closeResource branch on it, and every
 * other member ignores it.
 */
class ThemeRepository2(@JvmField val kind: Int) : PlatformProvider, FileEncoder, ItemPositionResolver, ConfigSource, ThemeLoader, SocketPlatform, CertificatePlatform, SslSupport, LocaleSource, ThemeCache {

    /**
     * Passes the resource back untouched; options are not read.
     */
    override fun applyFilter(resource: Resource, options: EncodeOptions): Resource {
        return resource
    }

    override fun isSupportedVersion(holder: ItemMenuHolder): Boolean {
        return false
    }

    override fun configure(holder: ItemMenuHolder, enabled: Boolean) {}

    /**
     * Reports -1 for every item, whatever is passed.
     */
    override fun resolvePosition(item: Any?): Int {
        return -1
    }

    fun withKind(newKind: Int): ThemeRepository2 {
        return this
    }

    companion object {

        private const val TAG = "ThemeRepository"

        /**
         * Preset shared instances keyed by kind; callers can reuse these instead of constructing
         * new ones.
         */
        @JvmField
        val KIND_0 = ThemeRepository2(0)
        @JvmField
        val KIND_1 = ThemeRepository2(1)
        @JvmField
        val KIND_2 = ThemeRepository2(2)
        @JvmField
        val KIND_3 = ThemeRepository2(3)
        @JvmField
        val KIND_4 = ThemeRepository2(4)
        @JvmField
        val KIND_5 = ThemeRepository2(5)
        @JvmField
        val KIND_6 = ThemeRepository2(6)
        @JvmField
        val KIND_7 = ThemeRepository2(7)
        @JvmField
        val KIND_8 = ThemeRepository2(8)
        @JvmField
        val KIND_9 = ThemeRepository2(9)
        @JvmField
        val KIND_10 = ThemeRepository2(10)
        @JvmField
        val KIND_11 = ThemeRepository2(11)
        @JvmField
        val KIND_12 = ThemeRepository2(12)
        @JvmField
        val KIND_13 = ThemeRepository2(13)
        @JvmField
        val KIND_14 = ThemeRepository2(14)
        @JvmField
        val KIND_15 = ThemeRepository2(15)
        @JvmField
        val KIND_16 = ThemeRepository2(16)
        @JvmField
        val SINK_CACHE = CacheSinkFactory(21)
        @JvmField
        val TIMEOUT_TRACKER = Logger2(17)
        @JvmField
        val CLOCK = TinkKeyAdapter(7)
        @JvmField
        val SOURCE_CACHE = CacheSinkFactory(22)
        @JvmField
        val FILE_ATTRIBUTES = ResourceLoader(10)
        @JvmField
        val DIRECTORY_LISTING = DirectoryListingLoader(10)
        @JvmField
        val KIND_19 = ThemeRepository2(19)
        @JvmField
        val KIND_20 = ThemeRepository2(20)
        @JvmField
        val NOOP_LOGGER = NoopLogger()

        @JvmStatic
        fun copyStream(input: InputStream?, output: FileOutputStream?): Long {
            // Both streams are wrapped in 8192-byte buffers; closing the wrappers in the finally
            // block also closes the streams passed in.
            val BUFFER_SIZE = 1024 * 8
            val buffer = ByteArray(BUFFER_SIZE)
            val input = BufferedInputStream(input, BUFFER_SIZE)
            val output = BufferedOutputStream(output, BUFFER_SIZE)
            var count: Long = 0
            var n: Int = 0
            try {
                // The read result is stored in n and compared with -1, which marks end of stream.
                // For example, a 20000-byte input read in full chunks gives 8192, 8192 and 3616,
                // so count ends at 20000.
                while (-1 != (input.read(buffer, 0, BUFFER_SIZE).also({ n = it }))) {
                    output.write(buffer, 0, n)
                    count += n
                }
                // Flushing inside the try means a failed final write is logged as a copy failure
                // rather than surfacing from close.
                output.flush()
            } catch (e: IOException) {
                Log.e(TAG, "copy failed", e)
            } finally {
                try {
                    // Output is closed before input; if output.close throws, input.close is
                    // skipped.
                    output.close()
                    input.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close streams", e)
                }
            }
            // Errors are only logged, so the returned count is the bytes written before any
            // failure, not proof of a complete copy.
            return count
        }

        @JvmStatic
        fun copyWithProgress(
            input: InputStream?,
            output: FileOutputStream?,
            total: Int,
            onProgress: (current: Int, total: Int) -> Unit
        ): Long {
            val BUFFER_SIZE = 1024 * 8
            val buffer = ByteArray(BUFFER_SIZE)
            val input = BufferedInputStream(input, BUFFER_SIZE)
            val output = BufferedOutputStream(output, BUFFER_SIZE)
            var count: Long = 0
            var n: Int = 0
            try {
                // Reports zero before the first read, so a listener sees a start event even for an
                // empty input.
                onProgress(0, total)
                while (-1 != (input.read(buffer, 0, BUFFER_SIZE).also({ n = it }))) {
                    output.write(buffer, 0, n)
                    count += n
                    // Progress is the running total, narrowed to Int. With total 20000 and full
                    // chunks, the calls are (0,20000), (8192,20000), (16384,20000) and
                    // (20000,20000).
                    onProgress(count.toInt(), total)
                }
                output.flush()
            } catch (e: Exception) {
                Log.e(TAG, "copyWithProgress failed", e)
            } finally {
                try {
                    output.close()
                    input.close()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to close streams", e)
                }
            }
            return count
        }

        @JvmStatic
        @Throws(IOException::class)
        fun downloadAndReadConfig(context: Context, url: String): String {
            val url = URL(url)
            val conn = url.openConnection()
            // A fixed file name is used whatever the URL, so each call reuses or overwrites the
            // same cached zip.
            val destFile = File(context.cacheDir, "theme.zip")
            // contentLength is -1 when the server does not report it; the cached size is never
            // negative, so that case always downloads.
            val length = conn.contentLength
            if (!destFile.exists()) {
                // Creating an empty file means a first run compares size 0 with the reported
                // length.
                destFile.createNewFile()
            }
            val exists = destFile.exists()
            var isDownloaded = false
            if (exists) {
                var fis: FileInputStream? = null
                var cacheSize: Long = 0
                if (destFile.exists()) {
                    try {
                        fis = FileInputStream(destFile)
                        // For a local file, available() gives the remaining bytes, which here is
                        // the whole file size.
                        cacheSize = fis.available().toLong()
                    } catch (e: Exception) {
                        Log.e(TAG, "getFileSize failed", e)
                    } finally {
                        FileUtils.closeQuietly(fis)
                    }
                }
                // The cache is trusted only on an exact size match. A 5000-byte cached file with a
                // reported length of 5000 skips the download; 4999 triggers a new one.
                isDownloaded = cacheSize == length.toLong()
            }
            if (!isDownloaded) {
                // Opening without append truncates the cached file before the new bytes arrive.
                val outputStream = FileOutputStream(destFile)
                val inputStream = conn.inputStream
                val buffer = ByteArray(8192)
                val input = BufferedInputStream(inputStream, 8192)
                val output = BufferedOutputStream(outputStream, 8192)
                var n: Int = 0
                try {
                    while (-1 != (input.read(buffer, 0, 8192).also({ n = it }))) {
                        output.write(buffer, 0, n)
                    }
                    output.flush()
                } catch (e: Exception) {
                    Log.e(TAG, "downloadZip failed", e)
                } finally {
                    try {
                        output.close()
                        input.close()
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to close streams", e)
                    }
                }
                outputStream.close()
            }
            var content = ""
            var zip: ZipFile? = null
            try {
                zip = ZipFile(destFile)
                val entries = zip.entries()
                // Every matching entry is read; the last one found wins.
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    if (!entry.isDirectory) {
                        val name = entry.name
                        // endsWith matches the file names inside subfolders, for example
                        // dir/Themes_cfg_cn.txt. startsWith matches root entries with other
                        // suffixes.
                        if (name.endsWith("Themes_cfg_foreign.txt") || name.endsWith("Themes_cfg_cn.txt")
                            || name.startsWith("Themes_cfg_foreign") || name.startsWith("Themes_cfg_cn")
                        ) {
                            val entryStream = zip.getInputStream(entry)
                            val br =
                                BufferedReader(InputStreamReader(entryStream, "UTF-8"))
                            val sb = StringBuffer()
                            var line: String?
                            while (br.readLine().also { line = it } != null) {
                                sb.append(line)
                            }
                            // Each matching entry replaces content, so only the last match in zip
                            // order is returned.
                            content = sb.toString()
                            br.close()
                            entryStream.close()
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure keeps whatever content the last fully read entry produced, or the
                // empty string.
                Log.e(TAG, "unzipConfigFile failed", e)
            } finally {
                try {
                    zip?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close zip", e)
                }
            }
            // Returns an empty string when no entry matched or the zip could not be opened.
            return content
        }

        @JvmStatic
        fun loadConfigUrl(context: Context): String? {
            val sp = context.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
            var url = sp.getString("theme_cfg_url", "")
            // A stored URL is dropped unless it starts with "https" and was fetched under two days
            // (172800000 ms) ago. A missing timestamp defaults to -1, which always counts as
            // expired.
            if (!TextUtils.isEmpty(url)) {
                if (!url!!.startsWith("https") || System.currentTimeMillis() - sp.getLong(
                        "last_req_service_cfg",
                        -1
                    ) >= (TimeUnit.DAYS.toMillis(2))
                ) {
                    url = null
                }
            }
            if (TextUtils.isEmpty(url)) {
                // The returned array is read at indexes 0 (theme) and 1 (wallpaper), so it must
                // hold at least two elements.
                val urls = ThemeConfigService.requestConfigUrls()
                url = urls[0]
                val wallpaperUrl = urls[1]
                // Preferences and the timestamp are written only for a non-empty URL, so an empty
                // answer leads to a fresh request on the next call.
                if (!TextUtils.isEmpty(url)) {
                    val edit = sp.edit()
                    edit.putString("theme_cfg_url", url)
                    edit.putString("wallpaper_cfg_url", wallpaperUrl)
                    edit.putLong("last_req_service_cfg", System.currentTimeMillis())
                    edit.apply()
                }
            }
            // May return null or an empty string when no usable URL was obtained.
            return url
        }

        @JvmStatic
        @Throws(IOException::class)
        fun saveThemeConfig(content: String?) {
            val fileName = ThemeConfigService.configFilePath()
            val file = File(fileName)
            if (!file.exists()) {
                // Missing parent directories are created before the file so that createNewFile
                // does not fail on the path.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            var writer: BufferedWriter? = null
            try {
                // FileWriter truncates the file and encodes with the platform default charset.
                writer = BufferedWriter(FileWriter(file))
                writer.write(content)
                writer.flush()
            } catch (e: Exception) {
                Log.e(TAG, "saveThemeConfig failed", e)
            } finally {
                try {
                    writer?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "Failed to close writer", e)
                }
            }
        }
    }

    override fun getDefaultSocketFactory(): SocketFactory {
        return SocketFactories.instance
    }

    override fun applyTo(config: SocketConfig) {
        config.configure()
    }

    public override fun isSupported(): Boolean = false

    @Throws(NoSuchMethodException::class)
    override fun findOpenSslSocketClass(socket: SSLSocket): SocketAdapter {
        // Walks up the superclass chain comparing simple names. Reaching the top of the hierarchy
        // gives a null superclass, which throws AssertionError naming the socket's own type.
        var clazz: Class<*> = socket.javaClass
        val clazz1 = clazz
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + clazz1)
        }

        return OpenSslSocketAdapter(clazz)
    }

    override fun isConscryptSocket(socket: SSLSocket): Boolean {
        // Decides by class-name prefix only; no class is loaded or inspected.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun newLocaleList(): LocaleListHolder {
        return LocaleListHolder(ScreenInfo.wrap(LocaleAdapter(Locale.getDefault())))
    }

    override fun forLanguageTagStrict(languageTag: String): Locale {
        // forLanguageTag never throws on bad input; it falls back to the undetermined locale. For
        // example, "en_US" yields the tag "und" because '_' is not a subtag delimiter.
        val locale = Locale.forLanguageTag(languageTag)
        val tag = locale.toLanguageTag()
        if (tag == "und") {
            Log.e(
                "Locale",
                "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        // The undetermined locale is still returned after logging, so callers get a usable value.
        return locale
    }

    @Throws(FileNotFoundException::class)
    fun openFileSink(file: File): FileSink {
        // The first attempt assumes the parent directory exists. On FileNotFoundException, the
        // catch creates the parent directories and retries once, and a second failure propagates
        // to the caller.
        try {
            val logger: Logger = SinkLogging.logger
            val dest = FileOutputStream(file, false)
            return FileSink(dest, Timeout2())
        } catch (e: FileNotFoundException) {
            file.parentFile.mkdirs()
            val logger: Logger = SinkLogging.logger
            val dest = FileOutputStream(file, false)
            return FileSink(dest, Timeout2())
        }
    }

    override fun readLongValue(offset: Long, index: Int, state: ReadState): Long {
        // state.source must be a LongReader; any other type fails the cast with
        // ClassCastException.
        val reader = state.source as LongReader
        val longVal = LongReader.Companion.read(reader, reader.head, offset, reader.gap)
        val longWrapper = LongWrapper(longVal)
        val value = longWrapper.value
        return value
    }

    override fun toString(): String {
        // Only kind 8 has a fixed label; every other kind uses the default Object text.
        when (kind) {
            8 -> {
                return "FileSystem.SYSTEM"
            }
            else -> {
                return super . toString ()
            }
        }
    }

    override fun runSuspended(value: Long, block: SuspendBlock, continuation: ContinuationCallback): Any? {
        // Copies the block with the given continuation and value, then runs it once.
        val copy = SuspendBlock(block.captured, continuation)
        copy.argument = value
        val out = copy.invokeSuspend(Unit)
        // The suspension marker is passed straight up so the caller's coroutine machinery resumes
        // later; any other result is replaced by Unit.
        if (out === COROUTINE_SUSPENDED) {
            return out
        }
        return Unit
    }

    override fun closeResource(resource: Any?): Any? {
        // Kind 1 hands the resource back without closing it; every other kind closes it and
        // returns null. In that branch a null resource fails the non-null cast.
        when (kind) {
            1 -> {
                return resource as CloseableSource?
            }
            else -> {
                (resource as CloseableSource).close()
                return null
            }
        }
    }

    suspend fun loadThemeAsync(context: Context?, index: Int): Any? {
        // Only constructing the ThemeLoadBlock runs on the IO dispatcher; the new object is the
        // result.
        return withContext(Dispatchers.IO) {
            ThemeLoadBlock(context, index)
        }
    }

    @Throws(IOException::class)
    fun deleteIfExists(path: File) {
        // Tries the delete first and reports only if the file still exists afterward, so a file
        // that was already missing is not an error.
        if (!path.delete() && path.exists()) {
            FileErrorReporter.report(path, "failed to delete ")
        }
    }

    @Throws(IOException::class)
    fun deleteRecursively(directory: File) {
        // listFiles returns null when the path is not a directory or cannot be read.
        val files = directory.listFiles()
        if (files == null) {
            FileErrorReporter.report(directory, "not a readable directory: ")
            return
        }
        // Subdirectories are emptied depth-first before their own delete. The given directory
        // itself is kept, and the loop stops at the first failed delete.
        for (file in files) {
            if (file.isDirectory) {
                deleteRecursively(file)
            }
            if (!file.delete()) {
                FileErrorReporter.report(file, "failed to delete ")
                break
            }
        }
    }

    fun emptyBundle(): Bundle? {
        return null
    }

    suspend fun fetchRemoteConfig(url: String, targetDir: String, progressListener: ProgressListener?): Any? {
        return withContext(Dispatchers.IO) {
            ThemeDownloader(url, targetDir, progressListener)
        }
    }

    suspend fun readFileText(file: File, name: String, callback: ExtractCallback?): Any? {
        // Uses the Default dispatcher, unlike the IO dispatcher in the two methods above.
        return withContext(Dispatchers.Default) {
            ZipExtractTask(file, name, callback)
        }
    }

    fun exists(file: File): Boolean {
        return file.exists()
    }

    @Throws(IOException::class)
    fun renameFile(from: File, to: File) {
        // The destination is cleared first, and deleteIfExists reports if it could not be removed.
        // A false result from renameTo is turned into an IOException.
        deleteIfExists(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }
}
