package com.calnovo.sdk.data.database.entity;

import java.io.Serializable;

/**
 * Common parent of the database tables.
 */
public abstract class BaseEntity implements Serializable {
}
