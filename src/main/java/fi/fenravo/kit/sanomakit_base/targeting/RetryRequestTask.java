/*
 * Runnable posted by TargetingManager that repeats the last targeting request using the arguments
 * the manager stored in its package-visible fields.
 */
package fi.fenravo.kit.sanomakit_base.targeting;

class RetryRequestTask implements Runnable {
  final TargetingManager targetingManager;

  RetryRequestTask(TargetingManager targetingManager) {
    this.targetingManager = targetingManager;
  }

  @Override
  public void run() {
    targetingManager.requestTargeting(
        targetingManager.baseUrl,
        targetingManager.shogunId,
        targetingManager.androidId,
        targetingManager.location,
        targetingManager.listener,
        targetingManager.targetingFlags);
  }
}
