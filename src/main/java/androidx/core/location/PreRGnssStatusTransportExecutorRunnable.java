/*
 * Defers a call on a PreRGnssStatusTransport. The constructor stores the transport and an
 * Executor, and run() later passes them to one of two static PreRGnssStatusTransport methods.
 */
package androidx.core.location;

import androidx.core.location.LocationManagerCompat.PreRGnssStatusTransport;

import java.util.concurrent.Executor;

public final class PreRGnssStatusTransportExecutorRunnable implements Runnable {

    // Selects which target method run() calls.
    public final int $r8$classId;
    public final Executor executor;
    public final PreRGnssStatusTransport transport;

    public PreRGnssStatusTransportExecutorRunnable(PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int i) {
        this.$r8$classId = i;
        this.transport = preRGnssStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Id 0 picks the first method and any other value picks the second. Because of the default
        // branch, no id can make run() skip the call or throw from the switch itself.
        switch (this.$r8$classId) {
            case 0:
                PreRGnssStatusTransport.$r8$lambda$6oHL8rJIxM7y_44YqJT7zbqKKV0(this.transport, this.executor);
                return;
            default:
                PreRGnssStatusTransport.$r8$lambda$XAGTBO53f2RwFCQUSWvBpVd2K0k(this.transport, this.executor);
                return;
        }
    }
}
