/*
 * Wraps AES in CBC mode with PKCS5 padding for two uses. encrypt and decrypt convert between
 * plaintext and Base64 ciphertext with one key and IV pair. getConfigBytes decrypts an embedded
 * Base64 blob with a second pair into a hex string, then turns it into raw bytes. Key and IV
 * strings become cipher bytes directly, so a key must encode to 16, 24 or 32 bytes and an IV to
 * 16.
 */
package com.lornemex.campus.lite.data

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    val instance get() = this

    private val encryptedConfig = "N53Jp9pY5nlJVZrLfX5YbDqi6ylpNJTTX7dMFqmgugS7+LP8EvqlepryQHg/MW/kzP56r7+FL9NjuoVuxsEucQukwBMKwYoRk41VTCcANbgCEXIxE0zkbC9pbZ44dWhElij0t4sdTjDmcgTZwRRR/PWomcBCYd/sJ8MGSduZ+uBBtgN4YSbELduuTYaU1pUw"
    private val configKey = "PLACEHOLDER_KEY1"
    private val configIv = "PLACEHOLDER_IV01"

    private val secretKey = "PLACEHOLDER_KEY2"
    private val secretIv = "PLACEHOLDER_IV02"

    /**
     * 將base64字串以aes解密
     * */
    private fun decryptAes(data: String, key: String, iv: String): String {
        try {
            val byteKey = key.toByteArray(Charset.defaultCharset())
            val skeySpec = SecretKeySpec(byteKey, "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                skeySpec,
                IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            )
            // The input is Base64-decoded before decryption; a wrong key or corrupted data usually
            // surfaces as a padding exception, caught below.
            val original = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))

            return String(original, Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure is printed and returns an empty string instead of throwing.
        return ""
    }

    /**
     * 將文字以aes加密並轉為base64字串
     * */
    private fun encryptAes(data: String, key: String, iv: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val skeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val ivspec = IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec)
            val encrypted = cipher.doFinal(data.toByteArray(Charset.forName("utf-8")))
            val base64Str = Base64.encode(encrypted, Base64.DEFAULT)
            // Base64.DEFAULT output wraps at 76 characters and ends with a newline; decrypt's
            // DEFAULT decode accepts that form.
            return String(base64Str, Charset.defaultCharset())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 將16進制字串轉換成ByteArray
     * */
    private fun hexToBytes(string: String): ByteArray {
        var data = string
        // An odd-length string is left-padded with 0 so pairs line up: "abc" becomes "0abc" and
        // yields 0x0a, 0xbc. Non-hex characters throw NumberFormatException, which is not caught
        // here.
        if (data.length % 2 != 0) {
            data = "0$data"
        }
        val dataBytes = ByteArray(data.length / 2)
        for (i in dataBytes.indices) {
            val start = i * 2
            dataBytes[i] = data.substring(start, start + 2).toInt(16).toByte()
        }
        return dataBytes
    }

    /**
     * 將密文以aes解密
     * */
    fun decrypt(content: String): String {
        return decryptAes(content, secretKey, secretIv)
    }

    /**
     * 將明文以aes加密
     * */
    fun encrypt(content: String): String {
        return encryptAes(content, secretKey, secretIv)
    }


    /**
     * 取得解密後之configByte
     * */
    fun getConfigBytes(): ByteArray {
        // The decrypted text must be hex digits; a failed decryption gives a zero-length array.
        val hex = decryptAes(encryptedConfig, configKey, configIv)
        return hexToBytes(hex)
    }

    val configBytes: ByteArray
        @JvmName("configBytes") get() = getConfigBytes()

}
