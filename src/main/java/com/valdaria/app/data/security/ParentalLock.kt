/*
 * Guards a parental PIN and per-app lock flags through a pluggable store. setPin salts a 4-6 digit
 * PIN and derives a PBKDF2 hash. verify recomputes that hash with the stored salt and compares the
 * two. InMemoryStore keeps the pair in a field, while AndroidStore saves it Base64-encoded through
 * SecurePrefs.
 */
package com.valdaria.app.data.security

import android.content.Context
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class ParentalLock(private val store: ParentalLockStore) {

    /**
     * load returns null when no PIN exists, and both isSet and verify treat that as no PIN.
     */
    interface ParentalLockStore {
        fun load(): StoredPin?
        fun save(entry: StoredPin)
        fun clear()
        fun isAppLocked(appId: String): Boolean
        fun setAppLocked(appId: String, locked: Boolean)
    }

    data class StoredPin(val salt: ByteArray, val hash: ByteArray)

    private companion object {
        const val ITERATIONS = 120_000
        const val KEY_BITS = 256
        const val SALT_SIZE = 16
        val ALGORITHM_NAMES = listOf("PBKDF2WithHmacSHA256", "PBKDF2WithHmacSHA1")
    }

    fun isSet(): Boolean = store.load() != null

    fun setAppLocked(appId: String, locked: Boolean) = store.setAppLocked(appId, locked)

    fun isAppLocked(appId: String): Boolean = store.isAppLocked(appId)

    fun setPin(pin: String) {
        // isDigit also accepts non-ASCII Unicode digits, so the check is not limited to 0-9.
        require(pin.length in 4..6 && pin.all { it.isDigit() }) { "PIN 4-6 haneli sayı olmalıdır" }
        // A new random 16-byte salt on each call means the same PIN gives a different hash each
        // time it is set.
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        store.save(StoredPin(salt, pbkdf2(pin, salt)))
    }

    fun verify(pin: String): Boolean {
        val stored = store.load() ?: return false
        val given = pbkdf2(pin, stored.salt)
        // Both arrays are 32 bytes (256 bits), and MessageDigest.isEqual compares them without
        // stopping at the first mismatch.
        return MessageDigest.isEqual(given, stored.hash)
    }

    fun disable() = store.clear()

    private fun pbkdf2(pin: String, salt: ByteArray): ByteArray {
        // Use the first algorithm the platform supports, falling back to SHA1
        val algorithm = ALGORITHM_NAMES.firstOrNull {
            // Probing picks SHA256 when the platform has it. A stored hash only verifies if the
            // same algorithm is picked again, and if neither probe succeeds the next getInstance
            // throws.
            runCatching { SecretKeyFactory.getInstance(it); true }.getOrDefault(false)
        }
        val skf = SecretKeyFactory.getInstance(algorithm ?: "PBKDF2WithHmacSHA1")
        val spec = PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, KEY_BITS)
        return skf.generateSecret(spec).encoded
    }

    class InMemoryStore : ParentalLockStore {
        private var entry: StoredPin? = null
        override fun load(): StoredPin? = entry
        override fun save(entry: StoredPin) { this.entry = entry }
        override fun clear() { entry = null }
        /**
         * Lock flags are not kept here, so every app reads as unlocked.
         */
        override fun isAppLocked(appId: String): Boolean = false
        override fun setAppLocked(appId: String, locked: Boolean) {}
    }

    class AndroidStore(val context: Context) : ParentalLockStore {
        private val prefs = SecurePrefs(context)
        private val keySalt = "parental_lock_salt"
        private val keyHash = "parental_lock_hash"

        override fun load(): StoredPin? {
            // A missing entry, or one SecurePrefs cannot decrypt, makes the PIN count as unset.
            val saltB64 = prefs.getStringEncrypted(keySalt) ?: return null
            val hashB64 = prefs.getStringEncrypted(keyHash) ?: return null
            val salt = android.util.Base64.decode(saltB64, android.util.Base64.NO_WRAP)
            val hash = android.util.Base64.decode(hashB64, android.util.Base64.NO_WRAP)
            return StoredPin(salt, hash)
        }

        override fun save(entry: StoredPin) {
            // The Boolean results are ignored. A failed write removes that key, so load then
            // returns null.
            prefs.putStringEncrypted(keySalt, android.util.Base64.encodeToString(entry.salt, android.util.Base64.NO_WRAP))
            prefs.putStringEncrypted(keyHash, android.util.Base64.encodeToString(entry.hash, android.util.Base64.NO_WRAP))
        }

        override fun clear() {
            prefs.remove(keySalt)
            prefs.remove(keyHash)
        }

        override fun isAppLocked(appId: String): Boolean {
            val key = "lock_$appId"
            return prefs.getStringEncrypted(key) == "true"
        }

        override fun setAppLocked(appId: String, locked: Boolean) {
            val key = "lock_$appId"
            // Unlocking deletes the key, so a missing key and "true" are the only states read
            // back.
            if (locked) prefs.putStringEncrypted(key, "true")
            else prefs.remove(key)
        }
    }
}
