/*
 * Maps a category record onto the ORMLite table "category". The generated id is the row key, and
 * categoryId is kept unique.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every field has a default, which gives ORMLite the no-argument constructor it needs to build
 * rows.
 */
@DatabaseTable(tableName = "category")
data class CategoryTable(

		@DatabaseField(columnName = FIELD_ID, generatedId = true)
		var id: Int = 0,

		@DatabaseField(columnName = FIELD_CATEGORY_ID, unique = true, uniqueIndex = true,
				dataType = DataType.INTEGER)
		var categoryId: Int = 0,

		@DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
		var name: String = "",

		@DatabaseField(columnName = FIELD_IMAGE, dataType = DataType.STRING)
		var image: String = ""

) : BaseEntity()
