package com.jalbebex.device;

import com.jalbebex.device.info.Info;

/**
 * Interface for SMRT information events.  When the device has information available,
 * this interface is used to inform the instantiating class of subscription changes
 * and information that has been received
 */
public interface InfoListener {

    /** Subscription has changed
     *
     * @param oldSub old subscription
     * @param newSub new subscription
     */
    public void onSubscriptionChanged(Subscription oldSub, Subscription newSub);

    /** Info has been received.  Check the type of info received and cast to that
     * type to extract the associated information.
     *
     * @param info info object containing the desired information
     */
    public void onInfoReceived(Info info);
}
