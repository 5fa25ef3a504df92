package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * Store a pair of key-value information related to Campaign Deep Link
 */
class CampaignDeepLinkArguments : DeepLinkArguments() {

    /**
     * Campaign Code to open the target screen
     */
    fun addCampaignCode(campaignCode: String) {
        arguments["code"] = campaignCode
    }

    /**
     * List id to open the target screen
     */
    fun addListId(listId: String) {
        arguments["listId"] = listId
    }

    /**
     * List title to open the target screen
     */
    fun addListTitle(listTitle: String) {
        arguments["listTitle"] = listTitle
    }

    /**
     * Reading before addCampaignCode throws, because the missing entry is null and cannot be cast
     * to String.
     */
    val campaignCode get() = arguments["code"] as String

    /**
     * Same rule: addListId must have been called first.
     */
    val listId get() = arguments["listId"] as String

    val listTitle get() = arguments["listTitle"] as String
}
