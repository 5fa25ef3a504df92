/*
 * Posted runnable that re-runs the consent check, which downloads only when stored consent is
 * stale.
 */
package fi.fenravo.kit.sanomakit_base.consent;

class ConsentRefreshTask implements Runnable {
  final Initializer manager;

  ConsentRefreshTask(Initializer manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.refreshConsent(false);
  }
}
