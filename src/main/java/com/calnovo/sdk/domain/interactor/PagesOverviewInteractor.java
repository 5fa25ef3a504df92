package com.calnovo.sdk.domain.interactor;

/**
 * Interactor contract for the pages overview, based on {@link BasePdfPagesInteractor}
 */
public interface PagesOverviewInteractor extends BasePdfPagesInteractor {
}
