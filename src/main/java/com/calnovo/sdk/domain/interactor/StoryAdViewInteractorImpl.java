/*
 * Gives the story ad view the on-disk location of an ad's HTML, the ad row as an Observable from
 * DatabaseRepository, and the reader theme preference.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import java.io.File;
import java.sql.SQLException;

import rx.Observable;

/**
 * Interactor which provides all business logic of {@link StoryAdViewInteractor}
 */
public class StoryAdViewInteractorImpl implements StoryAdViewInteractor {
    private final DatabaseRepository databaseRepository;
    private final FileSystemRepository fileSystemRepository;
    private final UserRepository userRepository;

    public StoryAdViewInteractorImpl(DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository,
            UserRepository userRepository) {
        this.databaseRepository = databaseRepository;
        this.fileSystemRepository = fileSystemRepository;
        this.userRepository = userRepository;
    }

    @Override
    public File getAdFile(final int publicationId, final int issueId, final String htmlUrl) {
        // htmlUrl is resolved as a path relative to the issue's ads directory; whether the file
        // exists is not checked here.
        return new File(fileSystemRepository.getAdsDir(publicationId, issueId), htmlUrl);
    }

    @Override
    public Observable<AdsTable> getAdTableFromDB(int adId) throws SQLException {
        return databaseRepository.getAdById(adId);
    }

    @Override
    public int getModeFromPreferences() {
        // Returns the raw stored theme value, the same int HtmlReaderInteractorImpl writes in
        // saveReaderThemeOnPreferences.
        return userRepository.getReaderTheme();
    }
}
