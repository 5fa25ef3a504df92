package fi.fenravo.kit.sanomakit_base.targeting;

import java.util.Map;

/**
 * TargetingManager treats a response as this format only when the map is present and not empty.
 */
public class RatasResponse {

  // Gson reads this from the JSON field of the same name
  private Map<String, String> a;

  public Map<String, String> getKeyValues() {
    return a;
  }
}
