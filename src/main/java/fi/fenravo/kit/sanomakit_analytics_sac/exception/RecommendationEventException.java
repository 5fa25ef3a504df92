package fi.fenravo.kit.sanomakit_analytics_sac.exception;

/**
 * An exception class for recommendation event.
 *
 */
@SuppressWarnings("serial")
public class RecommendationEventException extends Exception
{
}
