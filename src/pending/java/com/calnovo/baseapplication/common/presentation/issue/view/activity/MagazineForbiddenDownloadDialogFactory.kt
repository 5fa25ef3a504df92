package com.calnovo.baseapplication.common.presentation.issue.view.activity

import androidx.appcompat.app.m
import app.rx.UiUtils

internal class MagazineForbiddenDownloadDialogFactory(private val activity: MagazineProfileActivity) : () -> m {
    /**
     * A fresh forbidden-download dialog is made on each call.
     */
    override fun invoke() = UiUtils.createForbiddenDownloadDialog(activity)

}
