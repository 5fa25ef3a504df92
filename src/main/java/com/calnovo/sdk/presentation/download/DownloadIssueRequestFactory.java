/*
 * Builds a DownloadIssueRequest from issue metadata and content lists, masked by the reading modes
 * that ConfigurationRepository reports. Each create call reads the PDF and text mode flags once.
 * It ANDs them with the issue's own download and story permissions, and replaces the content lists
 * of a disabled mode with null. Every other argument is passed through unchanged.
 */
package com.calnovo.sdk.presentation.download;

import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest;

import java.util.Date;
import java.util.List;

/**
 * Factory for {@link DownloadIssueRequest }
 */
public class DownloadIssueRequestFactory {

    /**
     * Queried on every create call; this factory keeps no copy of the mode flags between calls.
     */
    private ConfigurationRepository configurationRepository;

    public DownloadIssueRequestFactory(ConfigurationRepository configurationRepository) {
        this.configurationRepository = configurationRepository;
    }

    public DownloadIssueRequest create(
            int issueId,
            int publicationId,
            int issueNumber,
            String title,
            String issueIdFormated,
            String filePath,
            Date publicationDate,
            boolean allowPdfDownload,
            boolean allowTextDownload,
            boolean pdfStoriesAllowed,
            boolean textStoriesAllowed,
            List<PageDto> pagesDto,
            List<StoryDto> storiesDto,
            List<SectionDto> sectionsDto,
            List<AdDto> ads,
            boolean isFree,
            long timeInMilli,
            int version
    ) {
        // Both flags are read into locals once, so every derived permission and list choice in
        // this request uses the same pair of values.
        boolean pdfReadingModeEnable = configurationRepository.isPdfReadingModeEnable();
        boolean textReadingModeEnable = configurationRepository.isTextReadingModeEnable();
        // A reading mode can only narrow the issue's permissions: with PDF mode off,
        // allowPdfDownload=true still yields false, and with it on the issue's own value is kept.
        boolean allowPdfDownloadFinal = pdfReadingModeEnable && allowPdfDownload;
        boolean allowTextDownloadFinal = textReadingModeEnable && allowTextDownload;
        boolean pdfStoriesAllowedFinal = pdfReadingModeEnable && pdfStoriesAllowed;
        boolean textStoriesAllowedFinal = textReadingModeEnable && textStoriesAllowed;

        // Pages follow the PDF mode, while stories, sections and ads all follow the text mode. For
        // example, with PDF on and text off, pagesDto is kept, the other three lists become null
        // and both text flags are false. The request therefore receives null lists for a disabled
        // mode, not empty ones.
        return new DownloadIssueRequest(
                issueId,
                publicationId,
                issueNumber,
                title,
                issueIdFormated,
                filePath,
                publicationDate,
                allowPdfDownloadFinal,
                allowTextDownloadFinal,
                pdfStoriesAllowedFinal,
                textStoriesAllowedFinal,
                pdfReadingModeEnable ? pagesDto : null,
                textReadingModeEnable ? storiesDto : null,
                textReadingModeEnable ? sectionsDto : null,
                textReadingModeEnable ? ads : null,
                isFree,
                timeInMilli,
                version
        );
    }
}
