/*
 * Adds no behaviour of its own. It passes the database and file-system repositories to
 * BasePdfPagesInteractorImpl, which supplies all of the pages overview logic.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

/**
 * Interactor which provides all business logic of {@link PagesOverviewInteractor}
 */
public class PagesOverviewInteractorImpl extends BasePdfPagesInteractorImpl implements PagesOverviewInteractor {
    public PagesOverviewInteractorImpl(DatabaseRepository databaseRepository,
            FileSystemRepository fileSystemRepository) {
        super(databaseRepository, fileSystemRepository);
    }
}
