/*
 * MapStruct mapping contract from IssuesTable to IssueView; Mappers.getMapper resolves INSTANCE
 * once by loading the DownloaderViewMapperImpl class.
 */
package com.calnovo.sdk.presentation.download.view.model.mapper.mapping;

import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.presentation.download.view.model.IssueView;

import org.mapstruct.factory.Mappers;

public interface DownloaderViewMapper {

  DownloaderViewMapper INSTANCE = Mappers.getMapper(DownloaderViewMapper.class);

  IssueView map(IssuesTable issuesTable);
}
