package com.calnovo.baseapplication.common.data.database.model

/**
 * Base of the app's database table rows.
 */
abstract class BaseEntity
