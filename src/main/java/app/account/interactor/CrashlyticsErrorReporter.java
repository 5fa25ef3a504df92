/*
 * Reports errors to Crashlytics: the two shorter sendError overloads build a message string and
 * delegate to the three-argument one, which logs the exception and an error-level log line.
 */
package app.account.interactor;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsErrorReporter implements ErrorReporter {
  @Override public void sendError(Throwable throwable, String error) {
    sendError(throwable, error, throwable.getMessage());
  }

  @Override public void sendError(Throwable exception, String message, int publicationId,
      int issueId) {
    // For publicationId 12 and issueId 7 the message is "PublicationId: 12/IssueId: 7".
    String finalMessage = "PublicationId: " + String.valueOf(publicationId) + "/IssueId: " + String.valueOf(issueId);
    sendError(exception, message, finalMessage);
  }

  @Override public void sendError(Throwable exception, String message, String finalMessage) {
    Crashlytics.logException(exception);
    Crashlytics.log(Log.ERROR, message, finalMessage);
  }
}
