// TV stand-in: an Android TV's remote-control service on TLS 127.0.0.1:6466, beside the pairing service
// (RemotePairingStandIn). It takes only a client certificate that paired there, then does the TV's side
// of the session the app's AndroidTvRemoteV2Client opens (varint-length-delimited RemoteMessages): it
// sends its configure and expects the client's, sends set-active and expects it back, sends a ping and
// expects its value echoed; from then on it is active and records each key the client injects.
package stubs.tv

import com.google.polo.wire.protobuf.RemoteConfigure
import com.google.polo.wire.protobuf.RemoteMessage
import com.google.polo.wire.protobuf.RemotePingRequest
import com.google.polo.wire.protobuf.RemoteSetActive
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream
import javax.net.ssl.SSLSocket

class RemoteControlStandIn(private val pairing: RemotePairingStandIn, port: Int = 6466) : Closeable {
    /** Whether a paired client has answered configure, set-active and a ping. */
    @Volatile var active = false
        private set
    /** The Android key codes injected by the client, in order. */
    val keys = java.util.concurrent.CopyOnWriteArrayList<Int>()

    private val server = RemotePairingStandIn.serveTls(port, "remote-stand-in", needClientAuth = true) { session(it) }

    override fun close() = server.close()

    private fun session(socket: SSLSocket) {
        try {
            socket.startHandshake()
            if (socket.session.peerCertificates.firstOrNull() !in pairing.pairedCertificates) return
            val input = socket.inputStream
            val out = socket.outputStream
            send(out, RemoteMessage.newBuilder().setRemoteConfigure(RemoteConfigure.newBuilder().setCode1(622).build()).build())
            if (RemoteMessage.parseDelimitedFrom(input)?.hasRemoteConfigure() != true) return
            send(out, RemoteMessage.newBuilder().setRemoteSetActive(RemoteSetActive.newBuilder().setActive(622).build()).build())
            if (RemoteMessage.parseDelimitedFrom(input)?.hasRemoteSetActive() != true) return
            val ping = RemotePairingStandIn.message { writeInt32(1, 7) } // val1
            send(out, RemoteMessage.newBuilder().setRemotePingRequest(RemotePingRequest.parseFrom(ping)).build())
            val pong = RemoteMessage.parseDelimitedFrom(input) ?: return
            if (!pong.hasRemotePingResponse() || !pong.remotePingResponse.toByteArray().contentEquals(ping)) return
            active = true
            while (true) {
                val message = RemoteMessage.parseDelimitedFrom(input) ?: break
                if (message.hasRemoteKeyInject()) keys += message.remoteKeyInject.keyCode
            }
        } catch (e: IOException) {
            // the client went away
        } finally {
            active = false
        }
    }

    private fun send(out: OutputStream, message: RemoteMessage) {
        message.writeDelimitedTo(out)
        out.flush()
    }
}
