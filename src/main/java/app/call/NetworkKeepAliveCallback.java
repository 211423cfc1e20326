/*
 * Passes every network-available event from ConnectivityManager on to KeepAliveService's static
 * reconnectIfNeeded; the Network argument is never inspected.
 */
package app.call;

import android.net.ConnectivityManager;
import android.net.Network;

import com.pelvirel.familytalk.webrtc.KeepAliveService;

public final class NetworkKeepAliveCallback extends ConnectivityManager.NetworkCallback {
   public final KeepAliveService service;

   public NetworkKeepAliveCallback(KeepAliveService service) {
      this.service = service;
   }

   @Override
   public final void onAvailable(Network network) {
      KeepAliveService.reconnectIfNeeded();
   }
}
