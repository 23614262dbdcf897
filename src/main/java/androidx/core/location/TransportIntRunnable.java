/*
 * Stores a transport, an Executor and an int. In run(), the transport is cast according to
 * $r8$classId, and all three are forwarded to a static method of GpsStatusTransport,
 * GnssMeasurementsTransport or PreRGnssStatusTransport.
 */
package androidx.core.location;

import androidx.core.location.LocationManagerCompat.GnssMeasurementsTransport;
import androidx.core.location.LocationManagerCompat.GpsStatusTransport;
import androidx.core.location.LocationManagerCompat.PreRGnssStatusTransport;

import java.util.concurrent.Executor;

public final class TransportIntRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final Executor executor;
    public final Object transport;
    public final int value;

    /**
     * The int payload comes third and the selector last, so new TransportIntRunnable(t, e, 5, 1)
     * sends 5 to the GnssMeasurementsTransport method. Swapping the two ints would choose a
     * different branch.
     */
    public TransportIntRunnable(Object obj, Executor executor, int i, int i2) {
        this.$r8$classId = i2;
        this.transport = obj;
        this.executor = executor;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                GpsStatusTransport.$r8$lambda$h9CWj82BwleGjmVrzCcuKSbTYwQ((GpsStatusTransport) this.transport, this.executor, this.value);
                return;
            case 1:
                GnssMeasurementsTransport.$r8$lambda$arrI_uUq_zmww3HQvwSyrTI1xDI((GnssMeasurementsTransport) this.transport, this.executor, this.value);
                return;
            // Reached for 2 and for every id other than 0 and 1.
            default:
                PreRGnssStatusTransport.$r8$lambda$HByor2Q9wSAm_Y9TkEf3nPNjq8M((PreRGnssStatusTransport) this.transport, this.executor, this.value);
                return;
        }
    }
}
