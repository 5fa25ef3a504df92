package fi.fenravo.kit.sanomakit_base;

/**
 * An exception class for FenravoKit initialization.
 *
 */
@SuppressWarnings("serial")
public class InitializationException extends Exception
{
	/**
	 * Thrown by getInstance before init has run.
	 */
	public InitializationException()
	{
		super();
	}

	public InitializationException(String message)
	{
		super(message);
	}
}
