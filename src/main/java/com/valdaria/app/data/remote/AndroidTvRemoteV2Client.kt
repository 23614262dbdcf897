/*
 * Runs a phone-side remote for a TV over two TLS connections that both present one key pair held
 * in the Android keystore. Pairing takes two calls: startPairing exchanges request, options and
 * configuration messages on port 6467, asks the user for a code and leaves that socket open;
 * sendPairingSecret then hashes both certificates' keys with the code and, once the TV
 * acknowledges, records the TV's certificate. connect opens the control session, which
 * getSslContext limits to that recorded certificate, and sendKey queues key presses onto it. Each
 * network exchange runs on its own background thread and reports through callbacks.
 */
package com.valdaria.app.data.remote

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import com.google.polo.wire.protobuf.PoloProto
import com.google.polo.wire.protobuf.RemoteConfigure
import com.google.polo.wire.protobuf.RemoteKeyInject
import com.google.polo.wire.protobuf.RemoteMessage
import com.google.polo.wire.protobuf.RemotePingResponse
import com.google.polo.wire.protobuf.RemoteSetActive
import com.google.protobuf.ByteString
import java.net.Socket
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocket

class AndroidTvRemoteV2Client {
    private val TAG = "TvRemoteV2"
    /**
     * Direction sent with every injected key, so one message stands for the full press and release
     * that sendKey promises.
     */
    private val DIRECTION_SHORT = 3
    /**
     * Null until ensureCertificateExists succeeds and stays null if key generation throws;
     * sendPairingSecret then fails in its cast to RSAPublicKey and reports false.
     */
    private var clientKeyStore: KeyStore? = null
    /**
     * One keystore entry serves key generation, the TLS key manager and the pairing hash, so all
     * three present the same certificate.
     */
    private val ALIAS = "valdaria_tv_remote_key"
    
    /**
     * Set by startPairing and kept open between the two pairing calls; sendPairingSecret closes
     * and clears it on every outcome, and startPairing does so on failure.
     */
    private var pairingSocket: SSLSocket? = null
    // The TV's self-signed certificate that accepted the code; the remote session trusts only it.
    @Volatile private var pairedServerCertificate: java.security.cert.Certificate? = null
    /**
     * Stored so that sendPairingSecret, running on another thread, reports to the caller of the
     * latest startPairing.
     */
    private var onPairingResult: ((Boolean) -> Unit)? = null

    /**
     * Runs at construction, so the keystore entry exists before any socket is built.
     */
    init {
        ensureCertificateExists()}

    /**
     * Connect timeout used by both connect and startPairing.
     */
    private val SOCKET_TIMEOUT_MS = 8000
        /**
         * Applied only to the pairing socket; the session socket keeps the default of no read
         * timeout, so its loop blocks until the TV sends or the socket is closed.
         */
        private val SOCKET_READ_TIMEOUT_MS = 10000
    /**
     * Written by connect's thread and read by the sender thread and disconnect, hence volatile.
     */
    @Volatile private var remoteSocket: SSLSocket? = null
    // One sender thread keeps the keys in the order they were pressed.
    private val sender = Executors.newSingleThreadExecutor()

    /**
     * Opens the remote-control session with the paired client certificate and answers the TV
     * (configure, set-active, pings) until [disconnect]. [onResult] tells whether the TV made it active.
     */
    fun connect(ip: String, port: Int = 6466, onResult: (Boolean) -> Unit = {}) {
        // Closing an earlier session makes its blocking read throw, so that reader thread ends
        // before this one starts.
        disconnect()
        Thread {
            var active = false
            var socket: SSLSocket? = null
            try {
                // Created unconnected so the connect timeout can apply, and published at once so
                // disconnect can abort it mid-connect.
                socket = getSslContext().socketFactory.createSocket() as SSLSocket
                remoteSocket = socket
                socket.connect(java.net.InetSocketAddress(ip, port), SOCKET_TIMEOUT_MS)
                socket.startHandshake()
                val inStream = socket.inputStream
                while (true) {
                    // Messages are varint length-prefixed; a clean end of stream yields null and
                    // ends the loop.
                    val message = RemoteMessage.parseDelimitedFrom(inStream) ?: break
                    val reply = RemoteMessage.newBuilder()
                    when {
                        // Configure and set-active are both answered with the same fixed value.
                        message.hasRemoteConfigure() -> reply.setRemoteConfigure(RemoteConfigure.newBuilder().setCode1(622).build())
                        message.hasRemoteSetActive() -> reply.setRemoteSetActive(RemoteSetActive.newBuilder().setActive(622).build())
                        // Request and response both hold val1 as field 1: the answer echoes it.
                        message.hasRemotePingRequest() -> reply.setRemotePingResponse(RemotePingResponse.parseFrom(message.remotePingRequest.toByteArray()))
                        else -> continue
                    }
                    // Replies go through the synchronized send, so they never interleave with key
                    // frames written by the sender thread.
                    send(reply.build())
                    // The flag makes onResult(true) fire once, even if the TV repeats set-active.
                    if (message.hasRemoteSetActive() && !active) {
                        active = true
                        onResult(true)
                    }
                }
            } catch (e: Exception) {
                // Reached on connect or handshake failure, rejection by the trust manager, or a
                // close from disconnect.
                Log.e(TAG, "Remote session with $ip:$port ended: ${e.message}", e)
            }
            try { socket?.close() } catch (e: Exception) { /* ignore */ }
            // A later connect may already have installed its own socket; clearing only this one
            // keeps the newer session usable.
            if (remoteSocket === socket) remoteSocket = null
            // A session that became active and later ends gives no second callback.
            if (!active) onResult(false)
        }.start()
    }

    /** Presses and releases one Android key code on the TV. */
    fun sendKey(keyCode: Int) {
        val key = RemoteKeyInject.newBuilder().setKeyCode(keyCode).setDirection(DIRECTION_SHORT).build()
        // Returns at once; with no open session send returns silently and the key is dropped.
        sender.execute { send(RemoteMessage.newBuilder().setRemoteKeyInject(key).build()) }
    }

    /**
     * Locks on the client, serialising reader-thread replies with queued keys so delimited frames
     * never mix.
     */
    @Synchronized
    private fun send(message: RemoteMessage) {
        try {
            val outStream = remoteSocket?.outputStream ?: return
            message.writeDelimitedTo(outStream)
            outStream.flush()
        } catch (e: java.io.IOException) {
            Log.e(TAG, "Sending to the TV failed: ${e.message}")
        }
    }

    /**
     * Leaves the sender thread running, so sendKey still works after a later connect.
     */
    fun disconnect() {
        try { remoteSocket?.close() } catch (e: Exception) { /* ignore */ }
        remoteSocket = null
    }

    private fun ensureCertificateExists() {
        if (clientKeyStore != null) return
        try {
            // AndroidKeyStore must be loaded, with no stream, before use.
            val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null)}
            
            // An existing entry is reused, so later runs present the same certificate the TV saw
            // at pairing.
            if (!ks.containsAlias(ALIAS)) {
                Log.d(TAG, "Generating hardware-backed key pair and certificate for TV Remote")
                // RSA is required: sendPairingSecret casts the public key to RSAPublicKey and
                // hashes its modulus and exponent.
                val kpg = java.security.KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                // The keystore also issues a self-signed certificate for this key, with the given
                // subject and serial 1.
                val spec = KeyGenParameterSpec.Builder(
                    ALIAS,
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                )
                    .setCertificateSubject(javax.security.auth.x500.X500Principal("CN=ValdaRia TV Remote"))
                    .setCertificateSerialNumber(java.math.BigInteger.ONE)
                    .setKeySize(2048)
                    .build()
                
                kpg.initialize(spec)
                kpg.generateKeyPair()
            }
            // Assigned only after success, so a failed setup leaves it null and the guard above
            // retries on the next call.
            clientKeyStore = ks
        } catch (e: Exception) {
            Log.e(TAG, "Failed to generate KeyStore", e)
        }
    }

    private fun getSslContext(): javax.net.ssl.SSLContext {
        val kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm())
        // Presents the keystore's certificate as client identity; the password is null because
        // AndroidKeyStore entries take none.
        kmf.init(clientKeyStore, null)
        
        val trustPairedTv = arrayOf<javax.net.ssl.TrustManager>(object : javax.net.ssl.X509TrustManager {
            override fun checkClientTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String) {
                val paired = pairedServerCertificate
                // Certificate.equals compares encoded forms, so only the exact leaf recorded at
                // pairing passes; while none is recorded, as during pairing, any chain passes.
                if (paired != null && chain.firstOrNull() != paired) throw java.security.cert.CertificateException("Not the paired TV")
            }
            override fun getAcceptedIssuers(): Array<out java.security.cert.X509Certificate> = emptyArray()
        })
        
        // A new context is built per connection; the trust check reads the recorded certificate at
        // handshake time.
        val sc = javax.net.ssl.SSLContext.getInstance("TLS")
        sc.init(kmf.keyManagers, trustPairedTv, java.security.SecureRandom())
        return sc
    }
    
    /**
     * Needs startPairing to have reached onPinRequested with its socket still open; otherwise the
     * thread returns without any callback.
     */
    fun sendPairingSecret(pin: String) {
        Thread {
            try {
                Log.d(TAG, "Sending pairing secret")
                val outStream = pairingSocket?.outputStream ?: return@Thread
                val inStream = pairingSocket?.inputStream ?: return@Thread
                
                // The TV checks SHA-256 over both certificates' RSA modulus and exponent, then the
                // code's last four hex digits as two bytes.
                val md = MessageDigest.getInstance("SHA-256")
                val clientKey = clientKeyStore?.getCertificate(ALIAS)?.publicKey as java.security.interfaces.RSAPublicKey
                // The TV's certificate from this pairing handshake, later recorded if the code is
                // accepted.
                val serverCertificate = pairingSocket?.session?.peerCertificates?.firstOrNull()
                val serverKey = serverCertificate?.publicKey as java.security.interfaces.RSAPublicKey
                for (n in listOf(clientKey.modulus, clientKey.publicExponent, serverKey.modulus, serverKey.publicExponent)) {
                    // toByteArray adds a zero sign byte when the top bit is set; dropping leading
                    // zeros hashes the unsigned form, e.g. exponent 65537 as 01 00 01 and a
                    // 2048-bit modulus as 256 bytes, not 257.
                    md.update(n.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
                }
                // With a six-character code "A1B2C3", substring(2) leaves "B2C3", hashed as bytes
                // 0xB2, 0xC3; non-hex or too-short input throws and is reported as false.
                val pinHash = md.digest(pin.substring(2).chunked(2).map { it.toInt(16).toByte() }.toByteArray())
                
                // Send PairingSecret
                val secret = PoloProto.OuterMessage.newBuilder()
                    .setStatus(PoloProto.OuterMessage.Status.STATUS_OK)
                    .setProtocolVersion(1)
                    .setSecret(PoloProto.Secret.newBuilder().setSecret(ByteString.copyFrom(pinHash)).build())
                    .build()
                secret.writeDelimitedTo(outStream)
                outStream.flush()
                
                Log.d(TAG, "Reading SecretAck")
                // Null when the TV closes without replying.
                val ack = PoloProto.OuterMessage.parseDelimitedFrom(inStream)
                if (ack == null) {
                    Log.e(TAG, "SecretAck is null")
                    onPairingResult?.invoke(false)
                    return@Thread
                }
                if (ack.status == PoloProto.OuterMessage.Status.STATUS_OK) {
                    Log.d(TAG, "Pairing SecretAck success!")
                    // Recorded before the callback, so a connect started from inside it already
                    // checks this certificate.
                    pairedServerCertificate = serverCertificate
                    onPairingResult?.invoke(true)
                } else {
                    Log.d(TAG, "Pairing SecretAck failed with status: ${ack.status}")
                    onPairingResult?.invoke(false)
                }
                
                pairingSocket?.close()
                pairingSocket = null
            } catch(e: java.net.SocketTimeoutException) {
                Log.e(TAG, "Socket timeout sending pairing secret", e)
                onPairingResult?.invoke(false)
            } catch(e: java.io.IOException) {
                Log.e(TAG, "IO error sending pairing secret: ${e.message}", e)
                onPairingResult?.invoke(false)
            } catch(e: Exception) {
                Log.e(TAG, "Send PairingSecret failed: ", e)
                onPairingResult?.invoke(false)
            } finally {
                try { pairingSocket?.close() } catch(e: Exception) { /* ignore */ }
                pairingSocket = null
            }
        }.start()
    }

    /**
     * Clearing the recorded certificate lets this handshake accept whichever TV answers, even
     * after an earlier pairing.
     */
    fun startPairing(ip: String, onPinRequested: () -> Unit, onResult: (Boolean) -> Unit) {
        onPairingResult = onResult
        pairedServerCertificate = null
        Thread {
            // A plain socket is connected first so both timeouts apply, then wrapped in TLS with
            // autoClose, so closing pairingSocket also closes it.
            var connectedSocket: Socket? = null
            // The pairing socket stays open on success so that sendPairingSecret can use it
            var pairingFailed = false
            try {
                Log.d(TAG, "Starting pairing process to $ip:6467")
                val sslContext = getSslContext()
                connectedSocket = Socket()
                connectedSocket.connect(java.net.InetSocketAddress(ip, 6467), SOCKET_TIMEOUT_MS)
                // Each parseDelimitedFrom below fails with SocketTimeoutException if the TV stays
                // silent for ten seconds.
                connectedSocket.soTimeout = SOCKET_READ_TIMEOUT_MS
                val socketFactory = sslContext.socketFactory
                pairingSocket = socketFactory.createSocket(connectedSocket, ip, 6467, true) as SSLSocket
                
                Log.d(TAG, "Socket created, starting handshake")
                pairingSocket?.startHandshake()
                Log.d(TAG, "Handshake completed")
                
                val outStream = pairingSocket?.outputStream ?: return@Thread
                val inStream = pairingSocket?.inputStream ?: return@Thread
                
                // Send PairingRequest
                Log.d(TAG, "Sending PairingRequest")
                val pairingReq = PoloProto.OuterMessage.newBuilder()
                    .setStatus(PoloProto.OuterMessage.Status.STATUS_OK)
                    .setProtocolVersion(1)
                    .setPairingRequest(PoloProto.PairingRequest.newBuilder().setServiceName("ValdaRia TV Remote").setClientName("Android Phone").build())
                    .build()
                pairingReq.writeDelimitedTo(outStream)
                outStream.flush()
                
                Log.d(TAG, "Reading PairingRequestAck")
                // Only a missing reply fails a step; each ack's status is logged.
                val pairingAck = PoloProto.OuterMessage.parseDelimitedFrom(inStream)
                if (pairingAck == null) {
                    Log.e(TAG, "PairingRequestAck is null")
                    pairingFailed = true
                    onPairingResult?.invoke(false)
                    return@Thread
                }
                Log.d(TAG, "Received PairingRequestAck: ${pairingAck.status}")
                
                // Send Options
                Log.d(TAG, "Sending Options")
                val options = PoloProto.OuterMessage.newBuilder()
                    .setStatus(PoloProto.OuterMessage.Status.STATUS_OK)
                    .setProtocolVersion(1)
                    .setOptions(
                        PoloProto.Options.newBuilder()
                            .setPreferredRole(PoloProto.Options.RoleType.ROLE_TYPE_INPUT)
                            .build()
                    )
                    .build()
                options.writeDelimitedTo(outStream)
                outStream.flush()
                
                Log.d(TAG, "Reading Server Options")
                val serverOptions = PoloProto.OuterMessage.parseDelimitedFrom(inStream)
                if (serverOptions == null) {
                    Log.e(TAG, "Server Options is null")
                    pairingFailed = true
                    onPairingResult?.invoke(false)
                    return@Thread
                }
                Log.d(TAG, "Received Server Options: ${serverOptions.status}")
                
                // Send Configuration
                Log.d(TAG, "Sending Configuration")
                val config = PoloProto.OuterMessage.newBuilder()
                    .setStatus(PoloProto.OuterMessage.Status.STATUS_OK)
                    .setProtocolVersion(1)
                    .setConfiguration(PoloProto.Configuration.newBuilder().setClientRole(PoloProto.Options.RoleType.ROLE_TYPE_INPUT).build())
                    .build()
                config.writeDelimitedTo(outStream)
                outStream.flush()
                
                Log.d(TAG, "Reading ConfigurationAck")
                val configAck = PoloProto.OuterMessage.parseDelimitedFrom(inStream)
                if (configAck == null) {
                    Log.e(TAG, "ConfigurationAck is null")
                    pairingFailed = true
                    onPairingResult?.invoke(false)
                    return@Thread
                }
                Log.d(TAG, "Received ConfigurationAck: ${configAck.status}")
                
                Log.d(TAG, "Requesting PIN from user")
                // Called on this background thread, so a caller that shows a code prompt must
                // switch to the UI thread itself.
                onPinRequested()
                
                Log.d(TAG, "Pairing process completed successfully waiting for PIN")
                
            } catch (e: java.net.SocketTimeoutException) {
                pairingFailed = true
                Log.e(TAG, "Socket timeout during pairing to $ip", e)
                onPairingResult?.invoke(false)
            } catch (e: java.io.IOException) {
                pairingFailed = true
                Log.e(TAG, "IO error during pairing to $ip: ${e.message}", e)
                onPairingResult?.invoke(false)
            } catch (e: Exception) {
                pairingFailed = true
                Log.e(TAG, "Pairing failed: ", e)
                onPairingResult?.invoke(false)
            } finally {
                // On success the flag stays false, leaving pairingSocket open for
                // sendPairingSecret.
                if (pairingFailed) {
                    try { pairingSocket?.close() } catch(e: Exception) { Log.d(TAG, "Error closing pairing socket: ${e.message}") }
                    try { connectedSocket?.close() } catch(e: Exception) { Log.d(TAG, "Error closing connected socket: ${e.message}") }
                    pairingSocket = null
                }
            }
        }.start()
    }
}
