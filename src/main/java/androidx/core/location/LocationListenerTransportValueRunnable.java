/*
 * Carries a LocationListenerTransport and one untyped value. Before calling the selected static
 * LocationListenerTransport method, run() casts that value to the type the method expects.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.location.LocationManagerCompat.LocationListenerTransport;

import java.util.List;

public final class LocationListenerTransportValueRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    /**
     * Must be a List when $r8$classId is 0 and a Location otherwise. A non-null value of the wrong
     * type is not caught in the constructor and only shows up inside run(), as a
     * ClassCastException.
     */
    public final Object value;
    public final LocationListenerTransport transport;

    public LocationListenerTransportValueRunnable(LocationListenerTransport locationListenerTransport, Object obj, int i) {
        this.$r8$classId = i;
        this.transport = locationListenerTransport;
        this.value = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                LocationListenerTransport.$r8$lambda$ZAleslm5rT6r0vk25seZyfJMAyU(this.transport, (List) this.value);
                return;
            default:
                LocationListenerTransport.$r8$lambda$PAuVpNfZIEbR41Iz4TJjO0HCw4E(this.transport, (Location) this.value);
                return;
        }
    }
}
