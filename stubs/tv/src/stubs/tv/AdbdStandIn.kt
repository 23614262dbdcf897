// TV stand-in: a TV's adbd (the Android Debug Bridge daemon) on 127.0.0.1:5555, speaking the ADB wire
// protocol as the app's client (com.tananaev:adblib 1.3) expects: CNXN, AUTH (token, RSA signature,
// public key approved as a TV user's "always allow"), OPEN/OKAY/WRTE/CLSE streams. `shell:<cmd>`
// streams are answered by TvDevice, the interactive `shell:` runs each line it gets, and pushes
// (`head -c N | base64 -d > "path"`, or plain `base64 -d > "path"` ended by CLSE) land in TvDevice's folder.
package stubs.tv

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class AdbdStandIn(val device: TvDevice, port: Int = 5555) : Closeable {
    companion object {
        const val CNXN = 0x4e584e43
        const val AUTH = 0x48545541
        const val OPEN = 0x4e45504f
        const val OKAY = 0x59414b4f
        const val WRTE = 0x45545257
        const val CLSE = 0x45534c43
        private const val VERSION = 0x01000000
        private const val MAX_DATA = 4096
        private const val AUTH_TOKEN = 1
        private const val AUTH_SIGNATURE = 2
        private const val AUTH_RSAPUBLICKEY = 3
        private val SHA1_DIGEST_INFO = byteArrayOf(0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14)
        private val PUSH = Regex("""^(?:head -c (\d+) \| )?base64 -d > "(.*)"$""")
    }

    /** Keys of the computers the TV user allowed. */
    val trustedKeys = CopyOnWriteArrayList<RSAPublicKey>()
    private val server = ServerSocket().apply {
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
    }
    private val sockets = CopyOnWriteArrayList<Socket>()
    private val pool = Executors.newCachedThreadPool { Thread(it, "adbd-stand-in").apply { isDaemon = true } }
    private val random = SecureRandom()

    init {
        pool.execute {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                sockets += socket
                pool.execute { Connection(socket).run() }
            }
        }
    }

    override fun close() {
        server.close()
        sockets.forEach { runCatching { it.close() } }
        pool.shutdownNow()
    }

    private class Packet(val cmd: Int, val arg0: Int, val arg1: Int, val data: ByteArray)

    private inner class Connection(private val socket: Socket) {
        private val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
        private val output = BufferedOutputStream(socket.getOutputStream())
        private val streams = ConcurrentHashMap<Int, Stream>()
        private var token = ByteArray(20)
        private var lastId = 0

        fun run() {
            try {
                while (true) handle(read())
            } catch (e: IOException) {
                // the client went away
            } finally {
                runCatching { socket.close() }
                sockets -= socket
            }
        }

        private fun read(): Packet {
            val header = ByteArray(24).also { input.readFully(it) }
            val b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
            val cmd = b.int; val arg0 = b.int; val arg1 = b.int; val length = b.int
            return Packet(cmd, arg0, arg1, ByteArray(length).also { input.readFully(it) })
        }

        fun send(cmd: Int, arg0: Int, arg1: Int, data: ByteArray = ByteArray(0)) = synchronized(output) {
            val header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(cmd).putInt(arg0).putInt(arg1).putInt(data.size)
                .putInt(data.sumOf { it.toInt() and 0xFF }).putInt(cmd.inv())
            output.write(header.array())
            output.write(data)
            output.flush()
        }

        private fun handle(p: Packet) {
            when (p.cmd) {
                CNXN -> requestSignature()
                AUTH -> when (p.arg0) {
                    AUTH_SIGNATURE -> if (verify(p.data)) connected() else requestSignature()
                    AUTH_RSAPUBLICKEY -> { parseKey(p.data)?.let { trustedKeys += it }; connected() }
                }
                OPEN -> open(p.arg0, String(p.data, Charsets.UTF_8).trimEnd('\u0000'))
                WRTE -> streams[p.arg1]?.let { stream ->
                    stream.heard = true
                    send(OKAY, stream.id, stream.peer)
                    stream.received(p.data)
                }
                CLSE -> streams.remove(p.arg1)?.closedByClient()
            }
        }

        private fun requestSignature() {
            random.nextBytes(token)
            send(AUTH, AUTH_TOKEN, 0, token)
        }

        private fun connected() = send(
            CNXN, VERSION, MAX_DATA,
            "device::ro.product.name=standin;ro.product.model=Stand-in TV;ro.product.device=standin;\u0000".toByteArray()
        )

        // adblib signs with a raw RSA private operation over PKCS#1 padding + SHA-1 DigestInfo + token.
        private fun verify(signature: ByteArray): Boolean = trustedKeys.any { key ->
            val m = BigInteger(1, signature).modPow(key.publicExponent, key.modulus).toByteArray()
            val expected = SHA1_DIGEST_INFO + token
            m.size >= expected.size && m.copyOfRange(m.size - expected.size, m.size).contentEquals(expected)
        }

        // ADB key: words, n0inv, modulus (little-endian words), rr, exponent; base64, then " user@host".
        private fun parseKey(payload: ByteArray): RSAPublicKey? = runCatching {
            val raw = Base64.getDecoder().decode(String(payload, Charsets.UTF_8).trimEnd('\u0000').substringBefore(' '))
            val b = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN)
            val words = b.getInt(0)
            val modulus = BigInteger(1, raw.copyOfRange(8, 8 + words * 4).reversedArray())
            val exponent = BigInteger.valueOf(b.getInt(8 + words * 8).toLong())
            KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(modulus, exponent)) as RSAPublicKey
        }.getOrNull()

        private fun open(peer: Int, destination: String) {
            val id = synchronized(this) { ++lastId }
            val command = destination.removePrefix("shell:").removePrefix("shell")
            val push = PUSH.find(command)
            val stream = when {
                push != null -> Push(id, peer, device.file(push.groupValues[2]), push.groupValues[1].toIntOrNull())
                command.isEmpty() -> Interactive(id, peer)
                else -> Stream(id, peer)
            }
            streams[id] = stream
            pool.execute {
                // adblib 1.3 waits for this OKAY only after sending OPEN; answering at once can beat its wait
                Thread.sleep(50)
                send(OKAY, id, peer)
                if (stream is Push) stream.opened()
                else if (stream !is Interactive) reply(stream, device.exec(command))
                // A client held up longer than that still misses it, and a stream the TV leaves open for the
                // client's input then never opens: that stream hears its OKAY again until the client writes.
                while (!stream.heard && streams[id] === stream && !socket.isClosed) {
                    Thread.sleep(500)
                    if (!stream.heard) send(OKAY, id, peer)
                }
            }
        }

        private fun reply(stream: Stream, output: ByteArray) {
            output.asList().chunked(MAX_DATA).forEach { send(WRTE, stream.id, stream.peer, it.toByteArray()) }
            // adblib 1.3 can also lose a close that comes while the client still takes in the output
            Thread.sleep(50)
            if (streams.remove(stream.id) != null) send(CLSE, stream.id, stream.peer)
        }

        private open inner class Stream(val id: Int, val peer: Int) {
            @Volatile var heard = false
            open fun received(data: ByteArray) {}
            open fun closedByClient() {}
        }

        private inner class Interactive(id: Int, peer: Int) : Stream(id, peer) {
            private val line = StringBuilder()
            override fun received(data: ByteArray) {
                line.append(String(data, Charsets.UTF_8))
                while (true) {
                    val end = line.indexOf("\n").takeIf { it >= 0 } ?: break
                    val output = device.exec(line.substring(0, end).trim())
                    line.delete(0, end + 1)
                    if (output.isNotEmpty()) send(WRTE, id, peer, output)
                }
            }
        }

        /** base64 text in, file out; with `head -c N` the TV ends the stream itself after N characters. */
        private inner class Push(id: Int, peer: Int, private val target: java.io.File, private val length: Int?) : Stream(id, peer) {
            private val text = StringBuilder()
            fun opened() { if (length == 0) finish() }
            override fun received(data: ByteArray) {
                text.append(String(data, Charsets.US_ASCII))
                if (length != null && text.length >= length) finish()
            }
            override fun closedByClient() { if (length == null) write() }
            private fun write() {
                target.parentFile?.mkdirs()
                target.writeBytes(Base64.getMimeDecoder().decode(text.toString()))
            }
            private fun finish() {
                write()
                if (streams.remove(id) != null) send(CLSE, id, peer)
            }
        }
    }
}
