/*
 * Declares the file operations the SDK uses. These are general helpers over java.io.File, builders
 * for publication, issue, page, story, ad and article locations, and writers that create folders
 * or fill files with content. BookmarkConverter gets locations from getStoryFile, with
 * getFileNameFromUrl, and from getPdfThumbFile, then checks exists() on them itself.
 */
package com.calnovo.sdk.domain.repository

import com.calnovo.sdk.data.webservice.model.StoryDto
import java.io.File
import java.io.IOException
import java.net.URL

interface FileSystemRepository {

    /* FILE - FOLDER METHODS */

    @Throws(IOException::class)
    fun deleteDirectoryFiles()

    fun delete(file: File): Boolean

    fun deleteRecursively(path: File)

    fun exists(file: File): Boolean

    fun createDirs(dir: File): Boolean

    fun isDirectory(dir: File): Boolean

    /**
     * Returns a nullable array, so callers must handle null as well as an empty array.
     */
    fun listFiles(dir: File): Array<File>?

    fun deleteDirectoryContents(dir: File): Boolean

    fun getBaseDirFromIssueDir(issueDir: File): File

    /**
     * Declares IllegalArgumentException, an unchecked type, so callers are not forced to catch it.
     */
    @Throws(IllegalArgumentException::class)
    fun sizeOfDirectory(dir: File): Long

    /**
     * May return null and also declares IOException, which gives callers two separate failure
     * paths.
     */
    @Throws(IOException::class)
    fun getTemporalFile(fileName: String, extension: String): File?

    /* DIRECTORIES - FILES */

    fun getPublicationDir(publicationId: Int): File

    fun getIssueFile(publicationId: Int, issueId: Int, fileName: String): File

    /**
     * Nullable, unlike getPdfThumbFile, whose non-null File lets BookmarkConverter call exists()
     * directly.
     */
    fun getPdfFile(publicationId: Int, issueId: Int, pdfIndex: Int): File?

    fun getPdfThumbFile(publicationId: Int, issueId: Int, pdfIndex: Int): File

    /**
     * Non-null result. BookmarkConverter passes it the name that getFileNameFromUrl derives from a
     * thumbnail URL.
     */
    fun getStoryFile(publicationId: Int, issueId: Int, storyId: Int, fileName: String): File

    fun getAdsDir(publicationId: Int, issueId: Int): File?

    fun getPdfThumbsDir(publicationId: Int, issueId: Int): File?

    fun getIssueDir(publicationId: Int, issueId: Int): File?

    fun getPdfDir(publicationId: Int, issueId: Int): File?

    fun getStoryDir(publicationId: Int, issueId: Int, storyId: Int): File?

    fun getFileNameFromUrl(url: URL): String

    fun getFeaturedArticleDir(): File

    fun getFeaturedArticleFile(publicationId: Int, issueId: Int, articleId: Int): File

    fun getPreviewArticleDir(): File

    fun getPreviewArticleFile(publicationId: Int, issueId: Int): File

    fun removePdfFiles(publicationId: Int, issueId: Int)

    fun deleteIssue(publicationId: Int, issueId: Int): Boolean

    fun deletePublication(publicationId: Int): Boolean

    /**
     * Takes the StoryDto list from the network layer, reports the outcome as a Boolean and
     * declares no exception.
     */
    fun createIssueStructure(publicationId: Int, issueId: Int, stories: List<StoryDto>): Boolean

    /**
     * Convert the content String to a File
     *
     * @param content String
     * @param file    File a location to save the file
     */
    fun putContentInFile(content: String, file: File)

    val baseDir: File

    val readerDir: File

    val publicationsDir: File

    fun getFontsDir(): File

    fun getPdfFullFile(publicationId: Int, issueId: Int): File

    fun uncompressReaderFiles()

}
