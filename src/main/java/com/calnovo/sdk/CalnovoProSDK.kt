package com.calnovo.sdk

/**
 * Groups the SDK features; obtain it through CalnovoPro.sdk().
 */
public interface CalnovoProSDK {

    public val content: CalnovoProContent

    public val engine: CalnovoProEngine

    public val reader: CalnovoProReader

    public val auth: CalnovoProAuth

    public val preferences: CalnovoProPreferences

    /**
     * Nullable, so callers must handle an SDK with no migration support.
     */
    public val migration: CalnovoProMigration?
}
