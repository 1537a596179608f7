/*
 * Lazily creates one shared holder, so callers of getInstance share a single NetStateReceiver.
 */
package com.evlaza.sdk.receiver;

public class NetStateReceiverHolder {
  public static volatile NetStateReceiverHolder instance;
  
  public static NetStateReceiverHolder getInstance() {
    // Double-checked locking: the volatile field makes the new object fully visible to threads
    // that skip the lock.
    if (instance == null)
      synchronized (NetStateReceiverHolder.class) {
        if (instance == null)
          instance = new NetStateReceiverHolder(); 
      }  
    return instance;
  }
  
  public NetStateReceiver netStateReceiver = new NetStateReceiver();
}
