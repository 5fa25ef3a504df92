/*
 * Background task that wipes locally stored tracking data. It first deletes the private "WTEvents"
 * app directory tree, then a fixed list of shared-preference XML files. Each step catches and logs
 * its own exceptions, so a failure in one does not stop the other, and the task returns null.
 */
package app.events.upload;

import android.content.Context;

import java.io.File;

class CleanupTask extends TrackingTask<Void> {
    final Context context;

    protected CleanupTask(Environment sdkEnv) {
        this.context = sdkEnv.getContext();
    }

    /**
     * Works depth-first, deleting children before their directory, because File.delete only
     * removes empty directories. A null file is ignored.
     */
    private void deleteRecursively(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }

    private void deleteEventFiles() {
        try {
            // getDir with mode 0 opens the app-private directory and creates it if it is absent,
            // so the walk always has a root.
            deleteRecursively(this.context.getDir("WTEvents", 0));
        } catch (Exception e) {
            DebugLog.logError(new StringBuilder("Exception while deleting previous event files: ").append(e.getMessage()).toString());
        }
    }

    private void deletePreferenceFiles() {
        String[] prefFiles = new String[]{"WEBTRENDS_STATE_VARIABLES", "WebtrendsPrefFile", "WEBTRENDS_SETTINGS", "WebtrendsConfig", "WebtrendsMeta"};
        // Each name maps to <package>/shared_prefs/<name>.xml. Absent files are skipped, and an
        // exception on one name is logged without stopping the remaining names.
        for (int i = 0; i < prefFiles.length; i++) {
            try {
                String packageLocation = new StringBuilder("/data/data/").append(this.context.getPackageName()).append("/shared_prefs/").toString();
                File file = new File(new StringBuilder(String.valueOf(packageLocation)).append(prefFiles[i]).append(".xml").toString());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                DebugLog.logError(new StringBuilder("Exception while deleting previous shared preferences: ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    protected Void execute() {
        deleteEventFiles();
        deletePreferenceFiles();
        return null;
    }
}
