package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import java.util.Date

/**
 * Base of the app's database table rows: each row keeps the time it was first written, which an
 * update in place carries over from the row it replaces.
 */
abstract class BaseEntity {

  /**
   * Stored as epoch milliseconds in a long column, and a new row starts with the time it was made.
   */
  @DatabaseField(columnName = "modification_date", dataType = DataType.DATE_LONG)
  var modificationDate: Date = Date()
}
