package com.calnovo.baseapplication.common.presentation.mylibrary.view.event

/**
 * Posted on the event bus once the library has deleted the selected issues.
 */
class IssuesDeletedEvent
