package fi.fenravo.kit.sanomakit_base;

/**
 * Interface to listen and notify network changes to its clients.
 *
 */
public interface NetworkChangeListener
{
	/**
	 * Override it to catch the changes of network.
	 *
	 * @param isOnline Indicate the connection status of device.
	 *                 <ul>
	 *                 <li>Set it to true if device is online.</li>
	 *                 <li>Set it to false if device is offline.</li>
	 *                 </ul>
	 */
	void onNetworkChanged(boolean isOnline);
}
