/*
 * Binds a LocationListenerTransport to a provider string and, when run, passes both to one of two
 * static LocationListenerTransport methods chosen by $r8$classId.
 */
package androidx.core.location;

import androidx.core.location.LocationManagerCompat.LocationListenerTransport;

public final class LocationListenerTransportProviderRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final LocationListenerTransport transport;
    public final String provider;

    public LocationListenerTransportProviderRunnable(LocationListenerTransport locationListenerTransport, String str, int i) {
        this.$r8$classId = i;
        this.transport = locationListenerTransport;
        this.provider = str;
    }

    @Override
    public final void run() {
        // Case 0 selects the first method. The default branch catches every other id, so an
        // unexpected id runs the second method instead of failing.
        switch (this.$r8$classId) {
            case 0:
                LocationListenerTransport.$r8$lambda$7dWvFyS9tcOOG9DZTM00D1BjC_c(this.transport, this.provider);
                return;
            default:
                LocationListenerTransport.$r8$lambda$_tG421xxUwziwUZqVHZSZzdIPK8(this.transport, this.provider);
                return;
        }
    }
}
