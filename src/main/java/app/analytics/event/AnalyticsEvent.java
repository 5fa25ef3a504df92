package app.analytics.event;

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AnalyticsEvent implements Serializable {
    private static final long serialVersionUID = 524563578562572L;
    private Map<BackendType, Map<String, String>> targetValues = new HashMap<>();
    private List<BackendType> enabledTargets = new ArrayList<>(Collections.singletonList(BackendType.ALL));

    public boolean isEnabled(BackendType target) {
        // Asking for ALL is always true, and a new event lists ALL as enabled, so every target
        // starts enabled.
        return target == BackendType.ALL || enabledTargets.contains(BackendType.ALL) || enabledTargets.contains(target);
    }

    public Map<String, String> getMergedValues(BackendType target) {
        return getValues(target, false);
    }

    public Map<String, String> getValues(BackendType target, boolean exact) {
        // Exact returns the target's own stored map, or null if nothing was added for it.
        if (exact) return targetValues.get(target);
        Map<String, String> all = targetValues.get(BackendType.ALL);
        if (target == BackendType.ALL) return all;
        Map<String, String> merged = new HashMap<>();
        if (all != null && !all.isEmpty()) merged.putAll(all);
        Map<String, String> values = targetValues.get(target);
        // Target values override ALL on the same key: ALL {a=1,b=2} plus target {b=3} gives
        // {a=1,b=3}.
        if (values != null && !values.isEmpty()) merged.putAll(values);
        return merged;
    }

    public void addValue(String name, String value) {
        addValue(BackendType.ALL, name, value);
    }

    public void addValue(BackendType target, String name, String value) {
        Map<String, String> values = targetValues.get(target);
        if (values == null) values = new HashMap<>();
        values.put(name, value);
        targetValues.put(target, values);
    }
}
