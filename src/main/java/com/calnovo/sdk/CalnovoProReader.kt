package com.calnovo.sdk

import android.app.Activity

import com.calnovo.sdk.presentation.common.util.CalnovoTask

/**
 * Every open call takes the calling Activity to navigate from; callbacks are optional and the
 * result may be null.
 */
public interface CalnovoProReader {

    /**
     * This method opens an issue into the Daedalus Reader
     *
     * @param activity: It receives the activity that is used for navigating to the reader
     * @param issueId: It receives the issueId that will be open into the Reader
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     */
    public fun openReader(
        activity: Activity,
        issueId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method opens an issue into the Daedalus Reader on a specific page
     *
     * @param activity: It receives the activity that is used for navigating to the reader
     * @param issueId: It receives the issueId that will be open into the Reader
     * @param page: It receives the page index that will be open in the reader
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     *
     * */
    public fun openReaderByPage(
        activity: Activity,
        issueId: Int,
        page: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method opens an issue into the Daedalus Reader on a specific story
     *
     * @param activity: It receives the activity that is used for navigating to the reader
     * @param issueId: It receives the issueId that will be open into the Reader
     * @param storyId: It receives the storyId to be open into the Reader
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     *
     * */
    public fun openReaderByStory(
        activity: Activity,
        issueId: Int,
        storyId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method opens an article into the Daedalus Reader on a specific page
     *
     * @param activity: It receives the activity that is used for navigating to the reader
     * @param issueId: It receives the issueId that will be open into the Reader
     * @param articleId: It receives the articleId that will be open into the Reader
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     *
     * */
    public fun openArticle(
        activity: Activity,
        issueId: Int,
        articleId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask

    /**
     * This method opens an article preview into the Daedalus Reader on a specific page
     *
     * @param activity: It receives the activity that is used for navigating to the reader
     * @param issueId: It receives the issueId that will be open into the Reader
     * @param articleId: It receives the articleId that will be open into the Reader
     * @param onSuccess: It's a callback method. It's called when this operation was finished successfully. It's optional
     * @param onError: It's a callback method. It's called when this operation has an error and it was not finished. It's optional
     *
     * @return CalnovoTask A task to abort the operation
     *
     * */
    public fun openArticlePreview(
        activity: Activity,
        issueId: Int,
        articleId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((CalnovoException) -> Unit)? = null
    ): CalnovoTask
}
