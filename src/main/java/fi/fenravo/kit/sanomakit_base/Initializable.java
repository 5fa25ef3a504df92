package fi.fenravo.kit.sanomakit_base;

/**
 * Modules implement this to run during the background init task.
 */
public interface Initializable
{
	/** Implement it to initialize your module on start up. */
	void initialize();
}
