/*
 * Lets one Runnable type serve three transport kinds. The constructor stores an untyped transport,
 * an Executor and an untyped payload. For the branch $r8$classId selects, run() casts the
 * transport and payload to the expected types, then calls that transport class's static method
 * with all three.
 */
package androidx.core.location;

import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;

import androidx.core.location.LocationManagerCompat.GnssMeasurementsTransport;
import androidx.core.location.LocationManagerCompat.GpsStatusTransport;
import androidx.core.location.LocationManagerCompat.PreRGnssStatusTransport;

import java.util.concurrent.Executor;

public final class TransportEventRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final Executor executor;
    public final Object payload;
    public final Object transport;

    public TransportEventRunnable(Object obj, Executor executor, Object obj2, int i) {
        this.$r8$classId = i;
        this.transport = obj;
        this.executor = executor;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Id 0 needs a GpsStatusTransport with a GnssStatusCompat, and 1 needs a
        // GnssMeasurementsTransport with a GnssMeasurementsEvent. Any other id needs a
        // PreRGnssStatusTransport with a GnssStatus; a non-null object of another type throws
        // ClassCastException here.
        switch (this.$r8$classId) {
            case 0:
                GpsStatusTransport.$r8$lambda$t0AVwzXoM489wx6RvyazvsnlPVA((GpsStatusTransport) this.transport, this.executor, (GnssStatusCompat) this.payload);
                return;
            case 1:
                GnssMeasurementsTransport.$r8$lambda$O1POJg4UhiN5rDPKafQ5LlIm__0((GnssMeasurementsTransport) this.transport, this.executor, (GnssMeasurementsEvent) this.payload);
                return;
            default:
                PreRGnssStatusTransport.$r8$lambda$_VXEP34KxVQdSRnKE5auDjuJ7G4((PreRGnssStatusTransport) this.transport, this.executor, (GnssStatus) this.payload);
                return;
        }
    }
}
