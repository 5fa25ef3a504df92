/*
 * Fills a new IssueView from an IssuesTable row, copying issue id, name, cover and legacy id
 * directly and taking the publication id and name from the linked PublicationsTable. Null guards
 * make a null row map to null and a missing publication leave publicationId 0 and publicationName
 * null.
 */
package com.calnovo.sdk.presentation.download.view.model.mapper.mapping;

import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.presentation.download.view.model.IssueView;

public class DownloaderViewMapperImpl implements DownloaderViewMapper {

  private String issuePublicationName(IssuesTable issuesTable) {
    if ( issuesTable == null ) {
      return null;
    }
    PublicationsTable publication = issuesTable.getPublication();
    if ( publication == null ) {
      return null;
    }
    String name = publication.getName();
    if ( name == null ) {
      return null;
    }
    return name;
  }

  /**
   * Returns 0 when the row or its publication is absent, so a view with publicationId 0 equals any
   * other view with the same issue id and 0.
   */
  private int issuePublicationPublicationId(IssuesTable issuesTable) {
    if ( issuesTable == null ) {
      return 0;
    }
    PublicationsTable publication = issuesTable.getPublication();
    if ( publication == null ) {
      return 0;
    }
    int publicationId = publication.getPublicationId();

    return publicationId;
  }

  @Override
  public IssueView map(IssuesTable issuesTable) {
    if ( issuesTable == null ) {
      return null;
    }

    IssueView issueView = new IssueView();

    // The helpers are called with the row already checked, so their own null-row guard only
    // matters if they are reused elsewhere.
    issueView.setPublicationId( issuePublicationPublicationId( issuesTable ) );
    issueView.setPublicationName( issuePublicationName( issuesTable ) );
    issueView.setIssueId( issuesTable.getIssueId() );
    issueView.setName( issuesTable.getName() );
    issueView.setCoverImage( issuesTable.getCoverImage() );
    issueView.setIssueLegacyId( issuesTable.getIssueLegacyId() );

    return issueView;
  }
}
