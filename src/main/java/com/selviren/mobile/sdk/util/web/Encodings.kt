package com.selviren.mobile.sdk.util.web

import android.util.Base64
import com.selviren.mobile.sdk.core.log.Logger
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Returns a Base64 encoded string without line wrapping.
 * @sample Example:
 *
 *  ```
 *  byteArray.encodeBytesToBase64()
 *  ```
 */
internal fun ByteArray.encodeBytesToBase64(): String {
    // A failure yields an empty string, which looks the same as the result of encoding an empty
    // array.
    return try {
        // NO_WRAP keeps the output on a single line with no trailing newline.
        Base64.encodeToString(this, Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        Logger.e(this, "Failed to encode byte array with exception: ${throwable.message}")
        ""
    }
}

/**
 * Returns the SHA-1 hash of the UTF-8 bytes as an upper-case hex String,
 * or `hexEncodeFailed` on failure.
 * @sample Example:
 *
 * ```
 * String.hexSHA1()
 * ```
 */
internal fun String.hexSHA1(): String {
    return try {
        val digest = MessageDigest.getInstance("SHA-1")
        // SHA-1 gives 20 bytes, so a success is always 40 hex characters.
        val byteStr = digest.digest(this.toByteArray(charset("UTF-8")))
        // "%02X" pads each byte to two upper-case digits and formats negative bytes as unsigned,
        // so 0x0A becomes "0A" and -1 becomes "FF".
        byteStr.joinToString("", transform = { "%02X".format(it) })
    } catch (t: Throwable) {
        // The fallback is not 40 characters long, so it can never match a real digest.
        Logger.e(this, "Failed to hex encode string \"$this\" with exception: ${t.message}")
        "hexEncodeFailed"
    }
}

/**
 * Returns a Base64 decoded string.
 * @sample Example:
 * ```
 * String.decodeBase64ToString()
 * ```
 */
internal fun String.decodeBase64ToString(): String? {
    return try {
        // The decoded bytes are read with the platform default charset.
        Base64.decode(this, Base64.NO_WRAP)?.let { String(it, Charset.defaultCharset()) }
    } catch (throwable: Throwable) {
        // Malformed Base64 input returns null rather than throwing.
        Logger.e(this, "Failed to decode string \"$this\" with exception: ${throwable.message}")
        null
    }
}

/**
 * Returns a Base64 decoded byte array.
 * @sample Example:
 * ```
 * String.decodeBase64ToBytes()
 * ```
 */
internal fun String.decodeBase64ToBytes(): ByteArray {
    return try {
        Base64.decode(this, Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        Logger.e(this, "Failed to decode string \"$this\" with exception: ${throwable.message}")
        // Invalid input and empty input both give an empty array.
        ByteArray(0)
    }
}

/**
 * Returns a Base64 encoded string.
 * @sample Example:
 * ```
 * String.encodeStringToBase64()
 * ```
 */
internal fun String.encodeStringToBase64(): String {
    return try {
        // The string is always encoded as UTF-8 first, whatever the platform default is.
        Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    } catch (throwable: Throwable) {
        Logger.e(this, "Failed to encode string \"$this\" with exception: ${throwable.message}")
        ""
    }
}
