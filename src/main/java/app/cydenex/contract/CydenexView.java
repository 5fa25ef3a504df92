package app.cydenex.contract;

import app.issue.model.Catalog;

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

import java.util.List;

public interface CydenexView extends LoadingView, ErrorHandler {

  /**
   * The id marks which cydenex to show as selected; 0 means none is selected.
   */
  void loadNewsstands(List<Catalog> newsstands, int currentSelectedCydenexId);

  void showCydenexChangedMessage();
}
