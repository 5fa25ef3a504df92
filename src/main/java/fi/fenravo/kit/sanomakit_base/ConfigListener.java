package fi.fenravo.kit.sanomakit_base;

/**
 * A listener for config changes.
 *
 */
public interface ConfigListener
{
	/**
	 * Set the version.
	 *
	 * @param version The new version.
	 */
	void setVersion(final String version);

	/**
	 * Enable or disable debug mode.
	 *
	 * @param enabled True if debug is enabled. Otherwise, False.
	 */
	void setDebug(final boolean enabled);
}
