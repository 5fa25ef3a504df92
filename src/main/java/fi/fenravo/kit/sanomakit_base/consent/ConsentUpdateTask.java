/*
 * Background job that downloads consent info, stores it and schedules the next refresh. On an IO
 * failure it only logs, so this path schedules no further refresh.
 */
package fi.fenravo.kit.sanomakit_base.consent;

import java.io.IOException;

import fi.fenravo.kit.sanomakit_base.FenravoLog;

class ConsentUpdateTask implements Runnable {
  final Initializer manager;

  ConsentUpdateTask(Initializer manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    try {
      final ConsentInfo consentInfo = manager.downloadConsentInfo();
      manager.applyConsentInfo(consentInfo);
      manager.scheduleNextUpdate();
    } catch (IOException e) {
      FenravoLog.logWithThrowable(FenravoLog.LogLevel.ERROR, "Failed to download consent information", e);
    }
  }
}
