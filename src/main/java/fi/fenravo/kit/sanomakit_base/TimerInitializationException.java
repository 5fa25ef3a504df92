package fi.fenravo.kit.sanomakit_base;

/**
 * An exception class for timer initialization.
 *
 */
@SuppressWarnings("serial")
public class TimerInitializationException extends Exception
{
}
