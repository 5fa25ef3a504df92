/*
 * Loads an article's metadata from the preview repository and maps it into an IssueTocInformation,
 * filling missing fields with empty strings or -1. Before returning, it writes an HTML preview of
 * the article to its file, so a write failure reaches the caller. deletePreviewArticle empties the
 * preview directory that those files are written under.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.data.webservice.model.IssueTocImageDto
import com.calnovo.sdk.data.webservice.model.TocArticleMetadataDto
import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.PreviewArticleRepository
import com.calnovo.sdk.reader.createPreviewStoryHtmlFileData
import java.util.ArrayList

class PreviewArticleInteractorImpl(
    private val previewArticleRepository: PreviewArticleRepository,
    private val fileSystemRepository: FileSystemRepository
) : PreviewArticleInteractor {

    override fun deletePreviewArticle() {
        // Only the directory's contents are deleted, not the directory itself.
        fileSystemRepository.deleteDirectoryContents(dir = fileSystemRepository.getPreviewArticleDir())
    }

    override suspend fun getIssueTocArticleInformation(
        issueId: Int,
        articleId: Int
    ): IssueTocInformation =
        previewArticleRepository
            .getArticleInformation(
                issueId = issueId,
                articleId = articleId
            )
            .let {
                // Only the first item of articleInformationItems is used; an empty list throws
                // IndexOutOfBoundsException. The preview file is written after mapping and before
                // the result is returned.
                mapToIssueTocInformation(
                    articleId = articleId,
                    dto = it.articleInformationItems[0]
                        .articleMetadata
                )
            }
            .also { savePreviewArticleInformationToSdk(issueId, articleId, it) }

    private fun mapToIssueTocInformation(
        articleId: Int,
        dto: TocArticleMetadataDto?
    ): IssueTocInformation {
        // A null dto yields empty strings for every text field and -1 for both ids.
        val images: List<IssueTocImageDto>? = dto?.images
        var imageUrlLandscape = ""
        var imageUrlPortrait = ""
        images?.let {
            if (it.isNotEmpty()) {
                // Uses the first landscape and the first portrait image; a missing
                // orientation leaves its URL empty.
                imageUrlLandscape = it
                    .filterNot { issueTocImageDto -> issueTocImageDto.portrait }.firstOrNull()
                    ?.imageUrl ?: ""
                imageUrlPortrait = it
                    .filter { issueTocImageDto -> issueTocImageDto.portrait }.firstOrNull()
                    ?.imageUrl ?: ""
            }
        }
        // Authors are joined with ", ", for example ["A", "B", "C"] gives "A, B, C", while null or
        // empty gives "".
        val authorDto: List<String> = dto?.authors ?: ArrayList()
        var author = ""
        authorDto.indices.forEach { i ->
            author += authorDto[i]
            if (i < authorDto.lastIndex) {
                author += ", "
            }
        }

        // Ids default to -1 when the issue or publication block is absent.
        return IssueTocInformation(
            id = articleId,
            name = dto?.name ?: "",
            excerpt = dto?.excerpt ?: "",
            author = author,
            imageLandscape = imageUrlLandscape,
            imagePortrait = imageUrlPortrait,
            issueId = dto?.issue?.issueId ?: -1,
            issueName = dto?.issue?.issueName ?: "",
            publicationId = dto?.publication?.publicationId ?: -1,
            publicationName = dto?.publication?.publicationName ?: ""
        )
    }

    /**
     * The HTML is built from the name, author, excerpt and landscape image only; the portrait URL
     * is not used.
     */
    private fun savePreviewArticleInformationToSdk(
        issueId: Int,
        articleId: Int,
        information: IssueTocInformation
    ) {
        val previewArticleFile = fileSystemRepository.getPreviewArticleFile(
            issueId, articleId
        )
        val content = createPreviewStoryHtmlFileData(
            information.name,
            information.author,
            information.excerpt,
            information.imageLandscape
        )

        fileSystemRepository.putContentInFile(
            content,
            previewArticleFile
        )
    }
}
