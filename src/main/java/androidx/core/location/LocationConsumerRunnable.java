/*
 * Holds a Consumer and a Location so that run() can hand them to one of two static methods, chosen
 * by $r8$classId: one on LocationManagerCompat, the other on its CancellableLocationListener.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

public final class LocationConsumerRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final Consumer consumer;
    public final Location location;

    public LocationConsumerRunnable(Consumer consumer, Location location, int i) {
        this.$r8$classId = i;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run() {
        // Only 0 reaches the LocationManagerCompat method; every other id falls through to the
        // CancellableLocationListener one.
        switch (this.$r8$classId) {
            case 0:
                LocationManagerCompat.$r8$lambda$62U8VlMJG_wmZgmoZnNeF5_D_mw(this.consumer, this.location);
                return;
            default:
                LocationManagerCompat.CancellableLocationListener.$r8$lambda$Xrr8IEdcog1Pksjsm0gRMQbb2_M(this.consumer, this.location);
                return;
        }
    }
}
