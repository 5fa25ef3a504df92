package fi.fenravo.kit.sanomakit_base;

import android.util.Log;

/**
 * Class for logging.
 *
 */
public class FenravoLog
{
	/**
	 * FenravoLog level enum.
	 *
	 */
	public enum LogLevel
	{
		/**
		 * Log level to enable verbose message tracing.
		 */
		VERBOSE,
		/**
		 * Log level to enable debug message tracing.
		 */
		DEBUG,
		/**
		 * Log level to enable info message tracing.
		 */
		INFO,
		/**
		 * Log level to enable warning message tracing.
		 */
		WARNING,
		/**
		 * Log level to enable error message tracing.
		 */
		ERROR
	}

	/**
	 * Global switch for all FenravoKit logging; init copies FenravoKit.debug into it.
	 */
	static boolean enabled = true;

	/**
	 * Log a message with given log level, referenced to FenravoKit.
	 *
	 * @param logLevel Any of the below LovLevel
	 *                 <ul>
	 *                 <li>{@link LogLevel#VERBOSE}</li>
	 *                 <li>{@link LogLevel#DEBUG}</li>
	 *                 <li>{@link LogLevel#INFO}</li>
	 *                 <li>{@link LogLevel#WARNING}</li>
	 *                 <li>{@link LogLevel#ERROR}</li>
	 *                 </ul>
	 * @param message Eg- "on start "
	 */
	public static void log(LogLevel logLevel, String message)
	{
		// Same as logWithThrowable with no throwable attached.
		logWithThrowable(logLevel, message, null);
	}

	private static void logError(final String msg,
		final Throwable tr)
	{
		Log.e("FenravoKit", msg, tr);
	}

	private static void logInfo(final String msg,
		final Throwable tr)
	{
		Log.i("FenravoKit", msg, tr);
	}

	private static void logVerbose(final String msg,
		final Throwable tr)
	{
		Log.v("FenravoKit", msg, tr);
	}

	private static void logWarning(final String msg,
		final Throwable tr)
	{
		Log.w("FenravoKit", msg, tr);
	}

	/**
	 * Log a message with given log level, referenced to FenravoKit including a
	 * Throwable with stack trace.
	 *
	 * @param logLevel  Any of the below LovLevel
	 *                  <ul>
	 *                  <li>{@link LogLevel#VERBOSE}</li>
	 *                  <li>{@link LogLevel#DEBUG}</li>
	 *                  <li>{@link LogLevel#INFO}</li>
	 *                  <li>{@link LogLevel#WARNING}</li>
	 *                  <li>{@link LogLevel#ERROR}</li>
	 *                  </ul>
	 * @param message   Eg- "on start "
	 * @param throwable If an exception has been caught use this.  Otherwise, pass null.
	 */
	public static void logWithThrowable(LogLevel logLevel,
		String message,
		Throwable throwable)
	{

		// Checked first, so disabling suppresses every level, including ERROR.
		if (!enabled)
		{
			return;
		}

		// Each level maps to the android.util.Log call of the same severity, all under the
		// "FenravoKit" tag.
		switch (logLevel)
		{
			case VERBOSE:
				logVerbose(message, throwable);
				break;
			case DEBUG:
				logDebug(message, throwable);
				break;
			case INFO:
				logInfo(message, throwable);
				break;
			case WARNING:
				logWarning(message, throwable);
				break;
			case ERROR:
				logError(message, throwable);
				break;
			// Unreachable with the current enum values; any level added later falls back to debug.
			default:
				logDebug(message, throwable);
				break;
		}
	}

	private static void logDebug(final String msg,
		final Throwable tr)
	{
		Log.d("FenravoKit", msg, tr);
	}
}
