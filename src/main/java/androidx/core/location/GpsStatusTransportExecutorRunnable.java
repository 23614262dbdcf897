/*
 * Packages a GpsStatusTransport and an Executor so that a later run() can forward both to one of
 * two static GpsStatusTransport methods, chosen by $r8$classId.
 */
package androidx.core.location;

import androidx.core.location.LocationManagerCompat.GpsStatusTransport;

import java.util.concurrent.Executor;

public final class GpsStatusTransportExecutorRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final Executor executor;
    public final GpsStatusTransport transport;

    /**
     * The selector is the last argument. A value of 0 routes to the first target, and any other
     * value, such as 1 or -5, routes to the second.
     */
    public GpsStatusTransportExecutorRunnable(GpsStatusTransport gpsStatusTransport, Executor executor, int i) {
        this.$r8$classId = i;
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                GpsStatusTransport.$r8$lambda$b64kzWcVdI4q0UXJNvnbRXcPQAY(this.transport, this.executor);
                return;
            default:
                GpsStatusTransport.$r8$lambda$MriBUDqOAPnaKwESE9x_VRF4goI(this.transport, this.executor);
                return;
        }
    }
}
