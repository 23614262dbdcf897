// TV stand-in: an Android TV's remote pairing service (the "polo" protocol) on TLS 127.0.0.1:6467.
// It answers the messages the app's AndroidTvRemoteV2Client sends (pairing request, options,
// configuration, secret; each a varint-length-delimited OuterMessage), shows a 6-character code as a
// TV would (printed and held in `pin`): the first byte of the SHA-256 over both certificates' RSA
// modulus and exponent and two random bytes, then those bytes. It accepts the secret only when it is
// that hash, keeping the client certificate it paired with.
// Certificate: stubs/tv/pairing-service.p12.
package stubs.tv

import com.google.polo.wire.protobuf.PoloProto
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class RemotePairingStandIn(port: Int = 6467) : Closeable {
    companion object {
        private const val OK = 200
        private const val ERROR = 400
        private const val BAD_SECRET = 402
        private const val PASSWORD = "stand-in"
        private val keyStoreFile = File(System.getProperty("tv.standin.dir") ?: "stubs/tv", "pairing-service.p12")

        /**
         * A TLS server on 127.0.0.1:[port] with the TV's certificate, taking any client certificate
         * (wanted, or needed when [needClientAuth]); each connection is handled on its own thread.
         */
        internal fun serveTls(port: Int, name: String, needClientAuth: Boolean, handle: (SSLSocket) -> Unit): SSLServerSocket {
            val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD.toCharArray()) }
            val context = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, arrayOf(AnyClient), null) }
            val server = (context.serverSocketFactory.createServerSocket() as SSLServerSocket).apply {
                if (needClientAuth) this.needClientAuth = true else wantClientAuth = true
                reuseAddress = true
                bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
            }
            Thread({
                while (!server.isClosed) {
                    val socket = try { server.accept() } catch (e: IOException) { break }
                    Thread({ socket.use { handle(it as SSLSocket) } }, name).apply { isDaemon = true }.start()
                }
            }, "$name-accept").apply { isDaemon = true }.start()
            return server
        }

        internal fun message(write: CodedOutputStream.() -> Unit): ByteArray {
            val bytes = ByteArrayOutputStream()
            CodedOutputStream.newInstance(bytes).apply { write(); flush() }
            return bytes.toByteArray()
        }
    }

    /** The code the TV shows for the pairing in progress. */
    @Volatile var pin: String? = null
        private set
    /** Clients that paired with the right code, by the client name they sent. */
    val pairedClients = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The certificates those clients showed; the remote service (RemoteControlStandIn) takes only these. */
    val pairedCertificates = java.util.concurrent.CopyOnWriteArrayList<java.security.cert.Certificate>()

    private val random = SecureRandom()
    private val server = serveTls(port, "pairing-stand-in", needClientAuth = false) { pair(it) }

    override fun close() = server.close()

    private fun pair(socket: SSLSocket) {
        try {
            val input = socket.getInputStream()
            val out = socket.getOutputStream()
            val request = PoloProto.OuterMessage.parseDelimitedFrom(input) ?: return
            if (!request.hasPairingRequest()) return reply(out, ERROR)
            reply(out, OK, 11, message { writeString(1, "Stand-in TV") })

            val options = PoloProto.OuterMessage.parseDelimitedFrom(input) ?: return
            if (!options.hasOptions()) return reply(out, ERROR)
            // input encoding: hexadecimal (3), 6 symbols; preferred role: input (1)
            reply(out, OK, 20, message { writeByteArray(1, message { writeEnum(1, 3); writeUInt32(2, 6) }); writeEnum(3, 1) })

            val configuration = PoloProto.OuterMessage.parseDelimitedFrom(input) ?: return
            if (!configuration.hasConfiguration()) return reply(out, ERROR)
            val digest = MessageDigest.getInstance("SHA-256")
            for (certificate in listOf(socket.session.peerCertificates[0], socket.session.localCertificates[0])) {
                val key = certificate.publicKey as java.security.interfaces.RSAPublicKey
                for (n in listOf(key.modulus, key.publicExponent)) digest.update(n.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
            }
            val nonce = ByteArray(2).also { random.nextBytes(it) }
            val expected = digest.digest(nonce)
            val code = (byteArrayOf(expected[0]) + nonce).joinToString("") { "%02X".format(it) }
            pin = code
            println("Stand-in TV pairing code: $code")
            reply(out, OK, 31, ByteArray(0))

            val secret = PoloProto.OuterMessage.parseDelimitedFrom(input) ?: return
            if (secret.hasSecret() && secret.secret.secret == ByteString.copyFrom(expected)) {
                pairedClients += request.pairingRequest.clientName
                socket.session.peerCertificates.firstOrNull()?.let { pairedCertificates += it }
                reply(out, OK, 41, message { writeByteArray(1, expected) })
            } else {
                reply(out, BAD_SECRET)
            }
        } catch (e: IOException) {
            // the client went away
        }
    }

    /** Takes any self-signed client certificate, as a TV does; pairing decides whom to trust. */
    private object AnyClient : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> = emptyArray()
    }

    /** One OuterMessage {protocol_version 1, status, field: body}, varint-length-delimited. */
    private fun reply(out: OutputStream, status: Int, field: Int = 0, body: ByteArray? = null) {
        val outer = message {
            writeUInt32(1, 1)
            writeEnum(2, status)
            if (body != null) writeByteArray(field, body)
        }
        CodedOutputStream.newInstance(out).apply { writeUInt32NoTag(outer.size); writeRawBytes(outer); flush() }
        out.flush()
    }
}
