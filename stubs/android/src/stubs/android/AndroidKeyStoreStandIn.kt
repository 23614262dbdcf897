/*
 * Stand-in for Android's "AndroidKeyStore" security provider, which Robolectric does not have: an
 * in-memory key store with only what the app asks of it. AES keys for data/security/SecurePrefs, and
 * an RSA key pair with a self-signed certificate (made with Bouncy Castle, on the test class path)
 * for data/remote/AndroidTvRemoteV2Client's TLS client certificate.
 */
package stubs.android

import android.security.keystore.KeyGenParameterSpec
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V1TBSCertificateGenerator
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.DERNull
import java.io.ByteArrayInputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStoreSpi
import java.security.KeyPairGeneratorSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    private class Entry(val key: Key, val chain: Array<Certificate>?)

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        /**
         * Creation dates are not kept: this stub returns null, whereas the platform key store
         * reports when each entry was made.
         */
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key, chain?.map { it }?.toTypedArray())
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        /**
         * Certificate-only entries are refused here, whereas the platform key store accepts
         * trusted certificate entries.
         */
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = java.util.Collections.enumeration(entries.keys)
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Nothing is persisted: store and load do nothing, and entries last only until the next
         * install, whereas the platform keeps keys across processes.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each AES key is 256 random bits that can be extracted, whatever size or purposes the
         * spec asks for; the platform generator honours the spec's size and keeps the key material
         * inside the key store.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { entries[alias] = Entry(it, null) }
    }

    /** An RSA pair kept under the spec's alias with a self-signed certificate of the spec's subject and serial. */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun generateKeyPair(): KeyPair {
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(spec.keySize.takeIf { it > 0 } ?: 2048) }.generateKeyPair()
            val name = X500Name(spec.certificateSubject.name)
            val sha256Rsa = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
            val tbs = V1TBSCertificateGenerator().apply {
                setSerialNumber(ASN1Integer(spec.certificateSerialNumber))
                setSignature(sha256Rsa)
                setIssuer(name)
                setSubject(name)
                setStartDate(Time(spec.certificateNotBefore))
                setEndDate(Time(spec.certificateNotAfter))
                setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.public.encoded))
            }.generateTBSCertificate()
            val signature = Signature.getInstance("SHA256withRSA", "SunRsaSign").run {
                initSign(pair.private); update(tbs.encoded); sign()
            }
            val der = DERSequence(ASN1EncodableVector().apply { add(tbs); add(sha256Rsa); add(DERBitString(signature)) }).encoded
            val cert = CertificateFactory.getInstance("X.509", "SUN").generateCertificate(ByteArrayInputStream(der))
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(cert))
            return pair
        }
    }

    companion object {
        private val entries = ConcurrentHashMap<String, Entry>()

        /** A fresh, empty key store, as on a newly set-up device. */
        fun install() {
            Security.removeProvider("AndroidKeyStore")
            entries.clear()
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
