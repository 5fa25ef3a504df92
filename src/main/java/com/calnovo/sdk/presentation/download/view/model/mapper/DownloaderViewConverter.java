/*
 * Static entry point that turns an IssuesTable row into an IssueView by delegating to the shared
 * DownloaderViewMapper.INSTANCE; with the implementation shown, a null row gives null.
 */
package com.calnovo.sdk.presentation.download.view.model.mapper;

import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.presentation.download.view.model.IssueView;
import com.calnovo.sdk.presentation.download.view.model.mapper.mapping.DownloaderViewMapper;

public class DownloaderViewConverter {

  public static IssueView convertIssue(IssuesTable issuesTable) {
    return DownloaderViewMapper.INSTANCE.map(issuesTable);
  }

}
