/*
 * Moves issues stored in the legacy reader format over to the CSS-based reader. A full migration
 * runs four steps in order: it deletes the old shared reader folders, unpacks the new reader
 * files, resets a stored font size that can't be read, then migrates each issue whose directory
 * still holds stories.js. Migrating one issue fetches its stories, writes each one as story.html
 * in its story directory, and then deletes the issue's legacy files. All file access goes through
 * FileSystemRepository, so presence of stories.js is the only marker of an issue still to migrate.
 */
package com.calnovo.sdk

import android.util.Log
import com.calnovo.sdk.domain.model.MigrationIssueItem
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.reader.createMigratedStoryHtmlFileData
import com.calnovo.sdk.utils.StringUtils
import java.io.File

class MigrationManager(
    private val userRepository: UserRepository,
    private val issueRepository: IssueRepository,
    private val databaseRepository: DatabaseRepository,
    private val fileSystemRepository: FileSystemRepository,
) : CalnovoProMigration {

    /**
     * The check is false when the stories.js path resolves to null, and also when that file does
     * not exist.
     */
    override fun isLegacyIssue(publicationId: Int, issueId: Int): Boolean {
        val issueFile = fileSystemRepository.getIssueFile(publicationId, issueId, READER_LEGACY_STORIES_FILE)
        return issueFile != null && fileSystemRepository.exists(issueFile)
    }

    /* package */ suspend fun updateReaderContent() {
        // The list of issues is built completely before any of them is changed, so the deletions
        // made while migrating don't affect which issues are visited.
        getStoriesToBeMigratedToReaderCSS().forEach { migrationIssueItem ->
            migrateIssueToReaderCSS(migrationIssueItem)
        }
    }

    override suspend fun migrateAllIssuesToReaderCSS() {
        Log.d(MIGRATION_TAG, "Starting migration of all Stories to Reader CSS")
        // Removal runs before the install step, so deleting designs and reader2 cannot touch
        // anything that is unpacked afterwards.
        removeOldReaderFiles()
        installNewReaderFiles()
        updateReaderFontSize()
        updateReaderContent()
        Log.d(MIGRATION_TAG, "Finished migration of all Stories to Reader CSS")
    }

    override suspend fun migrateIssueToReaderCSS(migrationIssueItem: MigrationIssueItem) {
        Log.d(MIGRATION_TAG, "Migrating Issue: ${migrationIssueItem.issueId}")
        // Stories are written before the legacy files are removed. If the download throws, the
        // cleanup is never reached and stories.js stays in place, so the issue is still found as
        // legacy on a later run.
        downloadStoryData(migrationIssueItem)
        removeLegacyIssueData(migrationIssueItem)
    }

    // region private methods.
    private fun getStoriesToBeMigratedToReaderCSS(): List<MigrationIssueItem> {
        return arrayListOf<MigrationIssueItem>().apply {
            // Keeps only those database issues that isLegacyIssue accepts. For example, with
            // issues 5 and 7 where only 7 still has stories.js, the result is one item for issue
            // 7.
            databaseRepository.getIssues().forEach { issue ->
                if (isLegacyIssue(issue.publication.publicationId, issue.issueId)) {
                    add(MigrationIssueItem(issue.publication.publicationId, issue.issueId))
                }
            }
        }
    }

    private fun updateReaderFontSize() {
        try {
            // Reading the stored font size throws when it can't be read; it is then reset to the default
            @Suppress("UnusedPrivateMember")
            val readerFontSize = userRepository.readerFontSize
        } catch (e: Exception) {
            // Any exception counts as unreadable and stores the value of S6. A readable size is
            // left unchanged, since the value that was read is unused.
            userRepository.readerFontSize = ReaderFontSize.S6.value
        }
    }

    private fun installNewReaderFiles() {
        fileSystemRepository.uncompressReaderFiles()
    }

    @Suppress("TooGenericExceptionCaught")
    private fun removeOldReaderFiles() {
        // Failures are logged and swallowed, so the full migration goes on to install files and
        // migrate content even if this deletion stops part-way.
        try {
            // A null publications directory, or a null listing, skips the deletion without any
            // error.
            fileSystemRepository.publicationsDir?.let {
                fileSystemRepository.listFiles(it)?.forEach { file ->
                    when(file.name) {
                        READER_LEGACY_DESIGNS_FOLDER ->
                            fileSystemRepository.deleteRecursively(file)
                        READER_LEGACY_READER2_FOLDER ->
                            fileSystemRepository.deleteRecursively(file)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(MIGRATION_TAG, "Unexpected error removing old Reader files", e)
        }
    }

    /* package */ suspend fun downloadStoryData(migrationIssueItem: MigrationIssueItem) {
        // Stories are requested with the user's cydenexId, the issue id and the userId converted
        // to a string.
        issueRepository.getIssueContentStories(
            userRepository.cydenexId,
            migrationIssueItem.issueId,
            userRepository.userId.toString()
        ).forEach { story ->
            val storyHtml = createMigratedStoryHtmlFileData(story.content)
            val storyDir = fileSystemRepository.getStoryDir(migrationIssueItem.publicationId, migrationIssueItem.issueId, story.id)
            // The file name is fixed, so story 12 of issue 3 in publication 1 ends up at
            // getStoryDir(1, 3, 12)/story.html.
            val file = File(storyDir, "story.html")
            fileSystemRepository.putContentInFile(storyHtml, file)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun removeLegacyIssueData(migrationIssueItem: MigrationIssueItem) {
        // Every exception, including the one raised when the issue directory is null and hits the
        // non-null assertion, is logged and not rethrown.
        try {
            val issueDir = fileSystemRepository.getIssueDir(migrationIssueItem.publicationId, migrationIssueItem.issueId)
            fileSystemRepository.listFiles(issueDir!!)?.forEach { file ->
                when {
                    file.name == READER_LEGACY_PROPERTIES_FILE ->
                        fileSystemRepository.delete(file)
                    file.name == READER_LEGACY_STORIES_FILE ->
                        fileSystemRepository.delete(file)
                    file.name == READER_LEGACY_TOC_FILE ->
                        fileSystemRepository.delete(file)
                    fileSystemRepository.isDirectory(file) && StringUtils.isNumeric(file.name) ->
                        removeLegacyHtmlFiles(file)
                }
            }
        } catch (e: Exception) {
            Log.e(MIGRATION_TAG, "Error removing legacy Issue data", e)
        }
    }

    private fun removeLegacyHtmlFiles(file: File) {
        // This does not recurse, and the folder itself is kept. Only names containing
        // portrait.html or landscape.html are deleted, so the story.html written during migration
        // survives.
        fileSystemRepository.listFiles(file)?.forEach {
            if (it.name.contains(READER_LEGACY_STORY_PORTRAIT_FILE_PART_NAME) ||
                it.name.contains(READER_LEGACY_STORY1_LANDSCAPE_FILE_PART_NAME)) {
                fileSystemRepository.delete(it)
            }
        }
    }
    // endregion
}

private val MIGRATION_TAG = MigrationManager::class.java.simpleName

private const val READER_LEGACY_PROPERTIES_FILE = "properties.js"
/**
 * Besides being deleted per issue, stories.js is the file whose presence marks an issue as still
 * legacy.
 */
private const val READER_LEGACY_STORIES_FILE = "stories.js"
private const val READER_LEGACY_TOC_FILE = "toc.js"
/**
 * These are folder names matched against direct children of the publications directory.
 */
private const val READER_LEGACY_READER2_FOLDER = "reader2"
private const val READER_LEGACY_DESIGNS_FOLDER = "designs"
/**
 * These are substrings matched against file names inside numeric story folders.
 */
private const val READER_LEGACY_STORY1_LANDSCAPE_FILE_PART_NAME = "landscape.html"
private const val READER_LEGACY_STORY_PORTRAIT_FILE_PART_NAME = "portrait.html"
