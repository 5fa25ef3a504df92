/*
 * Display contract for an issue list: on top of the loading and error contracts it extends, it
 * adds separate refresh and pagination indicators, a call that sets the shown items and one that
 * adds items with a start count.
 */
package app.issues.view;

import app.purchase.model.Issue2;

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

import java.util.List;

public interface IssueListView extends LoadingView, ErrorHandler {
    void showRefreshLoading();

    void showPaginationLoading();

    void showData(List<Issue2> items);

    void addData(List<Issue2> items, int startCount);
}
