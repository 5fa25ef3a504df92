/*
 * Maps one row of the ORMLite "sync_library" table, which holds archived and downloaded flags for
 * an issue within a publication; neither of those two id columns may be null.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * issueId and publicationId share uniqueCombo, so only the pair must be unique: issue 5 may appear
 * under publications 1 and 2, but not twice under publication 1.
 */
@DatabaseTable(tableName = "sync_library")
data class SyncLibraryTable(
  @DatabaseField(columnName = "id", generatedId = true)
  val id: Int = 0,

  @DatabaseField(columnName = "issue_id", canBeNull = false, dataType = DataType.INTEGER, uniqueCombo = true)
  var issueId: Int = 0,

  @DatabaseField(columnName = "publication_id", canBeNull = false, dataType = DataType.INTEGER, uniqueCombo = true)
  var publicationId: Int = 0,

  @DatabaseField(columnName = "archived", dataType = DataType.BOOLEAN)
  var isArchived: Boolean = false,

  @DatabaseField(columnName = "downloaded", dataType = DataType.BOOLEAN)
  var isDownloaded: Boolean = false
)
