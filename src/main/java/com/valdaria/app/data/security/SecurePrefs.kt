/*
 * Encrypts string values with an AES-GCM key held in the Android Keystore and stores them in a
 * private SharedPreferences file. putStringEncrypted encrypts with a new cipher and saves the IV
 * and ciphertext together. getStringEncrypted splits that payload and decrypts it with the saved
 * IV. The Long helpers only convert values to and from decimal text.
 */
package com.valdaria.app.data.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecurePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("admin_security_secure", Context.MODE_PRIVATE)
    private val alias = "valdaria_admin_security_key"

    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The key is created once under this alias and reused on later calls.
        val existing = keyStore.getKey(alias, null) as? SecretKey
        if (existing != null) return existing

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }

    private fun cipher(mode: Int, iv: ByteArray? = null): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        if (mode == Cipher.ENCRYPT_MODE) {
            // No IV is passed here. The cipher generates one, which putStringEncrypted reads back
            // and stores.
            cipher.init(mode, getOrCreateKey())
        } else {
            // Decryption needs the IV saved with the payload and a 128-bit authentication tag
            // length.
            cipher.init(mode, getOrCreateKey(), GCMParameterSpec(128, iv))
        }
        return cipher
    }

    // Stored as "base64(iv):base64(ciphertext)"; on failure the key is removed and false returned
    fun putStringEncrypted(key: String, value: String): Boolean {
        return try {
            val c = cipher(Cipher.ENCRYPT_MODE)
            val iv = c.iv
            val encrypted = c.doFinal(value.toByteArray(Charsets.UTF_8))
            // Base64 never emits ':', so the separator splits the payload into exactly two parts.
            val payload = Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP)
            // commit writes synchronously, and its result becomes the return value.
            prefs.edit().putString(key, payload).commit()
        } catch (_: Exception) {
            prefs.edit().remove(key).commit()
            false
        }
    }

    fun getStringEncrypted(key: String): String? {
        return try {
            val payload = prefs.getString(key, null) ?: return null
            val parts = payload.split(":")
            // A payload without exactly one ':' reads as absent.
            if (parts.size != 2) return null
            val iv = Base64.decode(parts[0], Base64.NO_WRAP)
            val encryptedData = Base64.decode(parts[1], Base64.NO_WRAP)
            val c = cipher(Cipher.DECRYPT_MODE, iv)
            val decrypted = c.doFinal(encryptedData)
            String(decrypted, Charsets.UTF_8)
        } catch (_: Exception) {
            // Bad Base64, a lost key or a failed GCM tag check all come back as null.
            null
        }
    }

    fun putLongEncrypted(key: String, value: Long): Boolean {
        return putStringEncrypted(key, value.toString())
    }

    fun getLongEncrypted(key: String, default: Long): Long {
        // For example, "42" gives 42, while a missing or non-numeric value gives default.
        return getStringEncrypted(key)?.toLongOrNull() ?: default
    }

    fun remove(key: String) {
        // Unlike the writes, removal is applied asynchronously.
        prefs.edit().remove(key).apply()
    }
}
