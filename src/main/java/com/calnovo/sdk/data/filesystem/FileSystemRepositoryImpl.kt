/*
 * Maps publications, issues, stories, PDFs and reader assets onto a fixed directory tree, and
 * creates, measures and deletes parts of that tree. Every path starts at baseDir, which is
 * .resources under app-specific external storage or under internal files.
 * Magazines/<publicationId>/<issueId> holds ads, pdfs with a thumbs subfolder, and one folder per
 * story id. Magazines also holds featured and preview, and Reader holds fonts. Most getters only
 * build File objects; getPdfThumbsDir and the create, put and delete methods touch the disk, and
 * deletion goes depth first through deleteRecursive.
 */
package com.calnovo.sdk.data.filesystem

import android.content.Context
import android.os.Environment
import android.util.Log
import com.calnovo.sdk.data.webservice.model.StoryDto
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.reader.uncompressReaderFiles
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale

private const val AD_DIR = "ads"
private const val PUBLICATION_DIR = "Magazines"
private const val READER_DIR = "Reader"
private const val FONTS_DIR = "fonts"
private const val PDF_DIR = "pdfs"
private const val PDF_THUMBS_DIR = "thumbs"
private const val FEATURED_ARTICLE_DIR = "featured"
private const val PREVIEW_ARTICLE_DIR = "preview"
private const val BASE_DIR = ".resources"
private const val PDF_EXT = "pdf"
const val THUMB_EXT = "jpg"
/**
 * Page numbers are zero-padded to at least six digits: page 7 becomes 000007.pdf, while page
 * 1234567 keeps all seven digits.
 */
private const val PDF_FILE_MASK = "%06d." + PDF_EXT
private const val PDF_FULL_FILE_NAME = "all_pages.pdf"
private const val PREVIEW_ARTICLE_FILE_PREF = "preview_"
private const val FEATURED_STORY_FILE_PREF = "feat_"

const val PDF_THUMB_MASK = "%06d." + THUMB_EXT
const val JSON_EXT = "js"
const val READER_HTML_FILE = "story.html"
const val TEMP_PREFIX = "dwnld_"
const val TEMP_EXT = ".part"

private const val HTML_EXT = "html"
private val TAG = FileSystemRepositoryImpl::class.java.name

/**
 * This class manages the storage and filesystem needs for CalnovoSDK
 *
 * @param context application context
 */
internal class FileSystemRepositoryImpl(private val context: Context) : FileSystemRepository {

    /**
     * Resolved through createBaseDirectory whenever baseDirectory is null; nothing in this class
     * assigns it, so each read repeats the storage check and the existence test.
     */
    override val baseDir: File
        get() = baseDirectory ?: createBaseDirectory()

    private var baseDirectory: File? = null

    /**
     * External app-specific storage is tried only when media is mounted, and getExternalFilesDir
     * can still return null, so internal filesDir is the fallback; mkdir creates only the last
     * level and its result is not checked.
     */
    private fun createBaseDirectory(): File {
        var inDir: File? = null
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            inDir = context.getExternalFilesDir(BASE_DIR)
        }
        if (inDir == null) {
            inDir = File(context.filesDir, BASE_DIR)
        }
        if (!inDir.exists()) {
            inDir.mkdir()
        }
        return inDir
    }

    override val publicationsDir: File
        get() = getBaseSubDirectory(PUBLICATION_DIR)

    override val readerDir: File
        get() = getBaseSubDirectory(READER_DIR)

    private fun getBaseSubDirectory(subDirectoryName: String): File {
        return File(baseDir, subDirectoryName)
    }

    /**
     * Issue folder first, then ads and pdfs inside it, then one folder per story; the && chain
     * stops all later creation after the first failure and returns false, and folders that already
     * exist count as success.
     */
    override fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean {
        var result = true

        // Create the directories
        val issueDir = getIssueDir(publicationId, issueId)
        val pdfDir = getPdfDir(publicationId, issueId)
        val adDir = getAdsDir(publicationId, issueId)


        result = result && createDirs(issueDir)
        result = result && createDirs(adDir)
        result = result && createDirs(pdfDir)

        for (storyDto in stories) {
            val storyDir = getStoryDir(publicationId, issueId, storyDto.id)
            result = result && createDirs(storyDir)
        }

        return result
    }

    override fun getIssueDir(publicationId: Int, issueId: Int): File = File(getPublicationDir(publicationId),
        issueId.toString())

    override fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File {
        return File(getIssueDir(publicationId, issueId), fileName)
    }

    /**
     * Takes the text after the last '/' of the URL's path and query, then cuts at the first '?'
     * and the first '#': /files/cover.jpg?v=2 gives cover.jpg?v=2, then cover.jpg. If nothing
     * follows the last '/', dropLastWhile leaves an empty array and [0] throws.
     */
    override fun getFileNameFromUrl(url: URL): String {
        var fileName = url.file.substring(url.file.lastIndexOf('/') + 1)
        fileName = fileName.split("\\?".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[0]
        fileName = fileName.split("#".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[0]
        return fileName
    }

    override fun getPublicationDir(publicationId: Int): File = File(publicationsDir, publicationId.toString())

    /**
     * File.createTempFile inserts a random part between prefix and suffix, rejects prefixes
     * shorter than three characters, and uses the system temp directory when cacheDir is null.
     */
    @Throws(IOException::class)
    override fun getTemporalFile(prefix: String, suffix: String): File = File.createTempFile(prefix,
        suffix,
        cacheDir)

    /**
     * externalCacheDir can be null even when media is mounted; deleteCacheFiles requires a
     * non-null value through !!.
     */
    private val cacheDir: File?
        private get() = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) context.externalCacheDir else context.cacheDir

    /**
     * Writes the string's UTF-8 bytes, replacing any existing content, and creates missing parent
     * folders first; exceptions are caught and only logged, so callers cannot tell whether the
     * write happened.
     */
    override fun putContentInFile(content: String, where: File) {
        try {
            val fileCreated = if (where.exists()) true else {
                createDirs(where.parentFile)
                where.createNewFile()
            }

            if (fileCreated) {
                val stream = FileOutputStream(where)
                stream.write(content.toByteArray())
                stream.close()
            } else {
                Log.e(TAG, "Error creating index.html story file")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error creating index.html story file: " + e.message)
        }
    }

    override fun uncompressReaderFiles() {
        uncompressReaderFiles(context)
    }

    override fun getFeaturedArticleDir(): File = File(publicationsDir, FEATURED_ARTICLE_DIR)

    override fun getFeaturedArticleFile(publicationId: Int, articleId: Int, storyId: Int): File {
        return File(getFeaturedArticleDir(), getFeaturedArticleFileName(publicationId, articleId, storyId))
    }

    /**
     * The ids are joined as text, not added: publication 3, article 14 and story 7 give
     * feat_3147.html.
     */
    private fun getFeaturedArticleFileName(publicationId: Int, articleId: Int, storyId: Int): String {
        return FEATURED_STORY_FILE_PREF + publicationId + articleId + storyId + "." + HTML_EXT
    }

    override fun getPreviewArticleDir(): File = File(publicationsDir, PREVIEW_ARTICLE_DIR)

    /**
     * With the helper's parameter order, the resulting name starts with the publication id:
     * publication 12 and story 345 give preview_12345.html.
     */
    override fun getPreviewArticleFile(publicationId: Int, storyId: Int): File {
        return File(getPreviewArticleDir(), getPreviewArticleFileName(storyId, publicationId))
    }

    private fun getPreviewArticleFileName(publicationId: Int, storyId: Int): String {
        return PREVIEW_ARTICLE_FILE_PREF + storyId + publicationId + "." + HTML_EXT
    }

    override fun getAdsDir(publicationId: Int, issueId: Int): File {
        return File(getIssueDir(publicationId, issueId), AD_DIR)
    }

    override fun getFontsDir(): File {
        return File(readerDir, FONTS_DIR)
    }

    override fun getPdfDir(publicationId: Int, issueId: Int): File {
        return File(getIssueDir(publicationId, issueId), PDF_DIR)
    }

    override fun getPdfFile(publicationId: Int, issueId: Int, pdfPage: Int): File {
        return File(getPdfDir(publicationId, issueId), String.format(Locale.getDefault(), PDF_FILE_MASK, pdfPage))
    }

    override fun getPdfFullFile(publicationId: Int, issueId: Int): File {
        return File(getPdfDir(publicationId, issueId), PDF_FULL_FILE_NAME)
    }

    /**
     * Unlike the other path getters, this one creates the thumbs folder and any missing parents on
     * disk, so getPdfThumbFile has the same side effect.
     */
    override fun getPdfThumbsDir(publicationId: Int, issueId: Int): File {
        val thumbsDir = File(getPdfDir(publicationId, issueId), PDF_THUMBS_DIR)
        if (!thumbsDir.exists()) {
            thumbsDir.mkdirs()
        }
        return thumbsDir
    }

    override fun getPdfThumbFile(publicationId: Int, issueId: Int, pdfPage: Int): File {
        return File(getPdfThumbsDir(publicationId, issueId), String.format(Locale.getDefault(), PDF_THUMB_MASK, pdfPage))
    }

    override fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File {
        return File(getIssueDir(publicationId, issueId), storyId.toString())
    }

    override fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File {
        return File(getStoryDir(publicationId, issueId, storyId), fileName)
    }

    /**
     * Climbs parentFile until the path ends with BASE_DIR, so issueDir must lie inside the base
     * directory; .../.resources/Magazines/5/42 takes three steps.
     */
    override fun getBaseDirFromIssueDir(issueDir: File): File {
        var result = issueDir
        // Walk up the parents until the base directory is reached
        while (!result.path.endsWith(BASE_DIR)) {
            result = result.parentFile
        }
        return result
    }

    override fun exists(file: File): Boolean {
        return file.exists()
    }

    override fun isDirectory(file: File): Boolean {
        return file.isDirectory
    }

    /**
     * True when the folder already exists or mkdirs creates it with its parents; false when mkdirs
     * fails, for example when a plain file has that path.
     */
    override fun createDirs(file: File): Boolean {
        return file.isDirectory || file.mkdirs()
    }

    override fun delete(file: File): Boolean {
        return file.delete()
    }

    override fun deleteRecursively(file: File) {
        file.deleteRecursively()
    }

    /**
     * An issue folder that is already absent counts as deleted; otherwise the result comes from
     * deleteRecursive.
     */
    override fun deleteIssue(publicationId: Int, issueId: Int): Boolean {
        val issueDir = getIssueDir(publicationId, issueId)
        return if (issueDir.exists()) deleteRecursive(issueDir) else true
    }

    override fun deletePublication(publicationId: Int): Boolean {
        val publicationDir = getPublicationDir(publicationId)
        return if (publicationDir.exists()) deleteRecursive(publicationDir) else true
    }

    /**
     * Each child tree is deleted, but the returned flag holds only the last child's result; an
     * empty folder or a non-directory gives false.
     */
    override fun deleteDirectoryContents(directory: File): Boolean {
        var fileDeleted = false
        if (directory.isDirectory) {
            val files = directory.listFiles()
            for (f in files) {
                fileDeleted = deleteRecursive(f)
            }
        }
        return fileDeleted
    }

    /**
     * Temporary downloads in the cache go first, then every entry under publicationsDir, featured
     * and preview included; publicationsDir itself and readerDir remain.
     */
    @Throws(IOException::class)
    override fun deleteDirectoryFiles() {
        deleteCacheFiles()
        deleteDirectoryContents(publicationsDir)
    }

    override fun listFiles(file: File): Array<File>? {
        return file.listFiles()
    }

    /**
     * Only regular files accepted by IsPdfFileFunction are removed: 000007.pdf matches,
     * all_pages.pdf does not, and the thumbs folder is not a file.
     */
    override fun removePdfFiles(publicationId: Int, issueId: Int) {
        val pdfDirectory = getPdfDir(publicationId, issueId)
        if (pdfDirectory.exists()) {
            val pdfsFiles = pdfDirectory.listFiles(FunctionFileFilter(IsPdfFileFunction))
            for (file in pdfsFiles) {
                file.delete()
            }
        }
    }

    /**
     * Sums file lengths recursively; folder entries add nothing, and a subfolder whose listFiles
     * returns null counts as zero.
     */
    @Throws(IllegalArgumentException::class)
    override fun sizeOfDirectory(directory: File): Long {
        if (!directory.exists()) {
            throw IllegalArgumentException("$directory does not exist")
        }
        if (!directory.isDirectory) {
            throw IllegalArgumentException("$directory is not a directory")
        }

        var size: Long = 0

        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                size += if (file.isDirectory) {
                    sizeOfDirectory(file)
                } else {
                    file.length()
                }
            }

        }

        return size
    }

    /**
     * Children go before their folder, because File.delete fails on a non-empty directory. After
     * the first child that cannot be deleted, && skips the remaining siblings and the folder is
     * kept, returning false.
     */
    private fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) {
            return false
        }
        var fileDeleted = true
        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles()
            if (files != null) {
                for (child in files) {
                    fileDeleted = fileDeleted && deleteRecursive(child)
                }
            }
        }
        if (fileDeleted) {
            fileDeleted = fileOrDirectory.delete()
        }
        return fileDeleted
    }

    private fun deleteCacheFiles() {
        val cacheDir = cacheDir!!
        val cacheFiles = cacheDir.listFiles(TempDownloadFileFilter)
        for (file in cacheFiles) {
            file.delete()
        }
    }

}
