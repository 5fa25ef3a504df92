import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites a library jar's references to the old support library (android.support.*) to AndroidX,
 * as Android's build does for such libraries with Jetifier on: java Jetify.java IN.jar OUT.jar
 */
public class Jetify {
    /**
     * Creates the processor with Jetifier's default configuration before either argument is read.
     */
    public static void main(String[] args) {
        // config, reversed mode, rewriting the support library itself, fallback for unknown types,
        // version map, strip signatures, data binding version: Jetifier's defaults
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // Reads args[0] and writes args[1]; with fewer than two arguments this throws
        // ArrayIndexOutOfBoundsException before any jar is touched.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
