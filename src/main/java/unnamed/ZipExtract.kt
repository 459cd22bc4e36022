/*
 * Runs as a suspend function taking a scope. It opens the archive, makes the output folder, sums
 * the entry sizes, then writes every file entry under the folder, calling onProgress after each
 * one. Directory entries are not written, so a folder appears only when a file inside it needs it.
 * Any exception becomes a failed Result, and the archive is closed in finally on every path, the
 * early return included.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope

/**
 * Unzips source into outputPath and reports (bytes written, total) progress. It returns the output
 * path, or the first error.
 */
class ZipExtractTask(
    private val source: File,
    private val outputPath: String,
    private val onProgress: (Int, Int) -> Unit,
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> {
        var zipFile: ZipFile? = null
        // Stays a success unless the catch replaces it.
        var result: Result<String> = Result.success(outputPath)
        try {
            zipFile = ZipFile(source)
            val outDir = File(outputPath)

            if (!outDir.exists()) {
                // This return still passes through finally, which closes the archive.
                if (!outDir.mkdirs()) return Result.failure(Exception("Failed to create output directory"))
            }

            // 计算总大小
            var totalSize = 0L
            // A first pass over the entries gives the total before any file is written, so the
            // first progress call already carries it.
            val entriesEnum = zipFile.entries()
            while (entriesEnum.hasMoreElements()) {
                val entry = entriesEnum.nextElement()
                // Entries of unknown size report -1 and are left out, so the total can be lower
                // than the bytes written.
                if (entry.size >= 0) totalSize += entry.size
            }

            // 记录已处理字节
            var processedBytes = 0L
            // Progress values are cut to Int, so archives over 2 GiB report wrong numbers.
            onProgress(0, totalSize.toInt())

            // 遍历解压
            zipFile.entries().toList().forEach { entry ->
                if (!entry.isDirectory) {
                    val outFile = File(outDir, entry.name)
                    try {
                        // The added separator stops a sibling such as out-evil from matching the
                        // out prefix. Entries that resolve outside are skipped, not failed.
                        if (!outFile.canonicalPath.startsWith(outDir.canonicalPath + File.separator)) {
                            throw SecurityException("Found Zip Path Traversal Vulnerability")
                        }
                    } catch (e: SecurityException) {
                        // 跳过指向输出目录之外的条目
                        entry.name
                        // Moves on to the next entry; the skipped entry adds nothing to
                        // processedBytes.
                        return@forEach
                    }
                    // An entry that passes the check lies strictly inside outDir, so parentFile is
                    // non-null and the !! holds.
                    val parentExists: Boolean? = outFile.parentFile?.exists()
                    if (!parentExists!!) {
                        // The mkdirs result is not checked; if it fails, FileOutputStream throws
                        // and the catch fails the whole call.
                        outFile.parentFile?.mkdirs()
                    }
                    val input = zipFile.getInputStream(entry)
                    // FileOutputStream replaces an existing file of the same name.
                    val output = FileOutputStream(outFile)
                    // copyTo returns the number of bytes copied, which is added to the running
                    // count.
                    processedBytes += input.copyTo(output)
                    output.close()
                    input.close()
                    // Progress moves once per file: files of 100, 200 and 300 bytes report
                    // (0,600), (100,600), (300,600) and (600,600).
                    onProgress(processedBytes.toInt(), totalSize.toInt())
                }
            }
        } catch (e: Exception) {
            // Covers a missing or corrupt archive and write errors; extraction stops at the first
            // one, and files already written stay in place.
            Log.e("ThemeRepository", "extractTheme failed", e)
            result = Result.failure(e)
        } finally {
            try {
                // A close error is only logged, so it never replaces the extraction result.
                zipFile?.close()
            } catch (closeEx: IOException) {
                Log.e("ThemeRepository", "Failed to close zip", closeEx)
            }
        }

        return result
    }
}
