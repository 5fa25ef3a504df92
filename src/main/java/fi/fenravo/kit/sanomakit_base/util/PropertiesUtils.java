package fi.fenravo.kit.sanomakit_base.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import fi.fenravo.kit.sanomakit_base.FenravoKit;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Helper class for loading properties
 */
public class PropertiesUtils {

    /**
     * Loads a .properties file with filename from assets folder
     * @param filename the name of the properties file, name must include extension
     * @param context application context
     * @return properties
     * @throws IOException if the file can't be opened or read
     */
    public static Properties loadAssetProperties(String filename, Context context) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        // The stream is not closed here; a missing file throws IOException to the caller.
        InputStream inputStream = assets.open(filename);

        Properties properties = new Properties();
        properties.load(inputStream);

        // Contents are only logged in debug builds since the file may hold configuration values.
        if (FenravoKit.debug) {
            Log.d("PropertiesUtils", "read " + filename + ": " + properties);
        }

        return properties;
    }

}
