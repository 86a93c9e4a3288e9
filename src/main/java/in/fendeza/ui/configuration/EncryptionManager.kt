/*
 * Frames and optionally enciphers text commands sent to a device, and reverses the same steps on
 * replies. initialize stores a numeric device id and a fixed number, from which getKey later
 * builds and caches a four-word key; setEncryptState chooses whether traffic is enciphered and
 * whether zero bytes are escaped. Outgoing text is padded to 4-byte blocks, its last ';' swapped
 * for a 0x04 marker, put through 32 TEA-style rounds on 16-bit halves, optionally escaped, and
 * closed with CR LF CR LF. Incoming bytes are unescaped, stripped of the trailer, deciphered and
 * cut at the marker. Texts holding certain command words skip the cipher in either direction.
 */
package `in`.fendeza.ui.configuration

import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.ui.map.EncryptionVersionKeyModel
import `in`.fendeza.utils.LogManager
import java.nio.ByteBuffer

object EncryptionManager {
    /**
     * Receives trace text from both directions; set on each initialize call, even one that returns
     * false.
     */
    private var logCallback: ((String) -> Unit)? = null

    /**
     * Cached result of getKey; initialize resets it to null so the next call rebuilds it from the
     * new device id.
     */
    private var TEA_KEY: IntArray? = null
    /**
     * Null when the device id string is not a whole number, in which case getKey throws.
     */
    private var deviceId: Int? = null
    private var fixedKey: Int? = null
    /**
     * Read by both encryptSendData and decryptReceivedData, so both directions switch together.
     */
    private var mEncryptState = EncryptState.NONE
    private var mDoByteStuff = false
    private var instance: EncryptionManager? = null

    // Configuration constants
    private val SEPERATOR: Byte = 0x04

    /**
     * The escape pair 0x7D 0xFD stands for a 0x00 byte when byte stuffing is on.
     */
    val x00: UByte = 0x00u
    val x7d: UByte = 0x7Du
    val xfd: UByte = 0xFDu
    val Slash_r: UByte = 0x0Du
    val Slash_n: UByte = 0x0Au

    /**
     * Returns false without touching the key state when a stored version list exists, none of its
     * entries matches the given version after normalisation, and the normalised version has a
     * nonzero digit. Example: a version with only zeros and dots always passes the check.
     */
    fun initialize(deviceID: String, version: String, callback: (String) -> Unit): Boolean {
        logCallback = callback
        val fixedKeyBean = PreferencesManager.getObject(
            "ENCRYPTION_FIXED_KEYS",
            EncryptionVersionKeyModel::class.java
        )
        if (fixedKeyBean != null) {
            val datum = fixedKeyBean.versions.filter {
                ConfigCommons.getOnlyNumsWithDot(it.version) == ConfigCommons.getOnlyNumsWithDot(version)
            }
            if (datum.isEmpty() && ConfigCommons.getOnlyNumsWithDot(version).any { it in '1'..'9' }) {
                return false
            }
        }
        this.deviceId = deviceID.toIntOrNull()
        this.fixedKey = "1234567890".toIntOrNull()
        TEA_KEY = null
        getInstance()
        logCallback?.invoke("DeviceId:$deviceID")
        return true
    }

    /**
     * Takes effect on the next send or receive; a cached key is kept.
     */
    fun setEncryptState(state: EncryptState, doByteStuff: Boolean) {
        mEncryptState = state
        mDoByteStuff = doByteStuff
    }

    fun isTEAEncrypt() = mEncryptState == EncryptState.TEA

    fun getInstance() = instance ?: this.also { instance = it }

    /**
     * Enciphers length bytes of v in place, four at a time, as two big-endian 16-bit halves. Any
     * exception, such as an index past the array when length is not a multiple of 4, is returned
     * as a failed Result instead of being thrown.
     */
    private fun encrypt(v: ByteArray, length: Int, key: IntArray): Result<Unit> {
        return runCatching { // Wrap the entire function with runCatching
            val delta = 40503
            for (i in 0 until length step 4) {
                var v0 = ((v[i].toInt() and 0xFF) * 256) + (v[i + 1].toInt() and 0xFF)
                var v1 = ((v[i + 2].toInt() and 0xFF) * 256) + (v[i + 3].toInt() and 0xFF)
                var sum = 0
                for (n in 0 until 32) {
                    sum += delta
                    // Kotlin gives infix xor lower precedence than +, so each term is ((v1 shl
                    // 4)+key[0]) xor (v1+sum) xor ((v1 shr 5)+key[1]); masking keeps the half
                    // within 0..65535.
                    v0 = (v0 + ((v1 shl 4) + key[0] xor (v1 + sum) xor (v1 shr 5) + key[1])) and 0xFFFF
                    v1 = (v1 + ((v0 shl 4) + key[2] xor (v0 + sum) xor (v0 shr 5) + key[3])) and 0xFFFF
                }
                v[i] = ((v0 shr 8) and 0xFF).toByte()
                v[i + 1] = (v0 and 0xFF).toByte()
                v[i + 2] = ((v1 shr 8) and 0xFF).toByte()
                v[i + 3] = (v1 and 0xFF).toByte()
            }
        }
    }

    /**
     * Inverse of encrypt: runs the rounds backwards from sum = 32 * delta, the value encrypt
     * reaches after its 32 additions, so both sides must use the same delta and round count.
     */
    private fun decrypt(v: ByteArray, length: Int, key: IntArray) {
        val delta = 40503
        var sum: Int = ((delta shl 5).toUInt() and 0xffffffffU).toInt()

        for (i in 0 until length step 4) {
            var v0 = ((v[i].toInt() and 0xFF) * 256) + (v[i + 1].toInt() and 0xFF)
            var v1 = ((v[i + 2].toInt() and 0xFF) * 256) + (v[i + 3].toInt() and 0xFF)

            for (n in 0 until 32) {
                // v1 is undone before v0 because encrypt updated v0 first within a round.
                v1 = (v1 - ((v0 shl 4) + key[2] xor (v0 + sum) xor (v0 shr 5) + key[3])) and 0xFFFF
                v0 = (v0 - ((v1 shl 4) + key[0] xor (v1 + sum) xor (v1 shr 5) + key[1])) and 0xFFFF

                sum -= delta
            }

            v[i] = ((v0 shr 8) and 0xFF).toByte()
            v[i + 1] = (v0 and 0xFF).toByte()
            v[i + 2] = ((v1 shr 8) and 0xFF).toByte()
            v[i + 3] = (v1 and 0xFF).toByte()

            // Each block starts again from the full sum
            sum = ((delta shl 5).toUInt() and 0xffffffffU).toInt()
        }
    }


    /**
     * Each key word is the fixed key's byte times 256 plus the device id's byte at the same
     * position. Example: device id 258 gives bytes [0,0,1,2], so with a fixed byte of 1 the last
     * word is 1*256+2 = 258.
     */
    private fun getKey(): IntArray {
        if (TEA_KEY != null) {
            return TEA_KEY!!
        }

        return try {
            val key = IntArray(4)
            // Throws if initialize has not run or the id was not numeric; the exception is logged
            // and rethrown.
            val deviceMac = getIntBytes(deviceId!!)
            val fixedKey1 = getIntBytes(fixedKey!!)

            for (i in deviceMac.indices) {
                key[i] = fixedKey1[i].toUByte().toUInt16(deviceMac[i].toUByte()).toInt()
            }

            TEA_KEY = key
            TEA_KEY!!
        } catch (ex: Exception) {
            LogManager.getInstance().e("TEA Key generation error: $ex")
            throw ex
        }
    }

    /**
     * Replaces every 0x00 with the pair 0x7D 0xFD. Example: [01,00,00] becomes [01,7D,FD,7D,FD].
     */
    private fun encryptionByteStuffingForESP(
        arr: ByteArray,
    ): ByteArray {
        val list = arr.toMutableList()
        if (list.contains(x00.toByte())) {
            val matchingNullByteList = list.filter { it == x00.toByte() }
            matchingNullByteList.forEach { _ ->
                val index = list.indexOf(x00.toByte()) // Get the index of the first occurrence
                if (index != -1) {
                    list[index] = x7d.toByte() // Replace the 0x00
                    list.add(index + 1, xfd.toByte()) // Add the 0xFD after the current index
                }
            }
            logCallback?.invoke("EncryptionByteStuffing: ${list.toByteArray().toUByteArray()}")
            return list.toByteArray()
        } else {
            logCallback?.invoke("EncryptionByteStuffing: ${arr.toUByteArray()}")
            return arr
        }
    }

    /**
     * Turns each 0x7D 0xFD pair back into 0x00. Any such pair in the input is collapsed, whether
     * or not escaping produced it.
     */
    private fun decryptionByteStuffingForESP(
        arr: ByteArray,
    ): ByteArray {
        val list = arr.toMutableList()
        var i = 0
        while (i < list.size - 1) {  // Prevent out-of-bounds error
            // After a match, i stays put but list[i] is now 0x00, so the next pass advances.
            if (i < list.size - 1 && list[i] == x7d.toByte() && list[i + 1] == xfd.toByte()) {
                list[i] = x00.toByte()
                list.removeAt(i + 1)
            } else {
                i++  // Only move forward if no match found
            }
        }
        logCallback?.invoke("DecryptionByteStuffing: ${list.toByteArray().toUByteArray()}")
        return list.toByteArray()
    }

    fun decryptReceivedData(value: ByteArray): String {
        var responseString = ""
        val normalvalue = value.copyOf()
        var value = value
        // Deciphers only when encryption is on and the text form of the bytes passes
        // decryptionCommands; otherwise the reply is treated as plain text.
        if (!(mEncryptState == EncryptState.NONE || !decryptionCommands(value.toString(Charsets.UTF_8).trim()))) {
            val key = getKey()

            logCallback?.invoke("TEA_KEY: ${key.toUIntArray().contentToString()}")

            logCallback?.invoke("REC-BYTES:(${value.size}) ${value.copyOf().toUByteArray().contentToString()}")
            if (mDoByteStuff) value = decryptionByteStuffingForESP(value)
            // A second strip runs only when the length is still not a block multiple. Example: 8
            // data bytes plus CR LF CR LF is 12, one strip gives 10, the second gives 8.
            value = removeSlashRN(value)
            if (value.size % 4 != 0) {
                value = removeSlashRN(value)
            }
            LogManager.getInstance()
                .d(" (Bytes without (\\r(13)\\n(10))) ${value.toUByteArray().contentToString()}")

            if (value.size % 4 != 0) {
                LogManager.getInstance()
                    .d(" (Received Bytes != $) ${value.toUByteArray().toString()}")
            }

            // Only whole 4-byte blocks are deciphered; leftover trailing bytes stay as received.
            decrypt(value, value.size - value.size % 4, key)
            logCallback?.invoke("DECRYPT-BYTES): ${value.toUByteArray().contentToString()}")
            val index = value.indexOfFirst { it == SEPERATOR }
            value = if (index != -1) value.sliceArray(0..<index) else value
            responseString =
                value.map { it.toInt().toChar() }.joinToString("").substringBeforeLast(";")
            logCallback?.invoke("(Decrypted Str): $responseString")
        } else {
            value = removeSlashRN(value)
            if (value.size % 4 != 0) {
                value = removeSlashRN(value)
            }
            LogManager.getInstance()
                .d(" (Bytes without (\\r(13)\\n(10))) ${value.toUByteArray().contentToString()}")
            // The stripped bytes are used only for the log line; the returned string decodes the
            // untouched copy.
            responseString = normalvalue.toString(Charsets.UTF_8)
        }
        return responseString
    }

    fun encryptSendData(value: String, bytes: ByteArray): ByteArray {
        if (mEncryptState == EncryptState.NONE || !encryptionCommands(value)) {
            // The plain path sends the given bytes, while the encrypted path below builds its
            // bytes from the string value.
            return (bytes.copyOf() + Slash_r.toByte() + Slash_n.toByte() + Slash_r.toByte() + Slash_n.toByte()).copyOf()
        } else {
            val key = getKey()

            logCallback?.invoke("TEA_KEY: ${key.toUIntArray().contentToString()}")
            var value1: String = value
            // Pad value to a multiple of 4: first with ';' if it is missing, then with ASCII '0'
            for (_i in 0..3) {
                if (value1.toByteArray(Charsets.UTF_8).size % 4 != 0) {
                    value1 = if (_i == 0 && !value1.endsWith(";")) {
                        value1 + ";"
                    } else {
                        value1 + "0"
                    }
                }
            }
            logCallback?.invoke("NEW Value: $value1")
            val bytesOfstringValue: ByteArray = value1.toByteArray(Charsets.UTF_8)
            val valueBytes = bytesOfstringValue.copyOf()
            // Replacing the last ';' with 0x04 gives the receiver a marker to cut the payload at,
            // as decryptReceivedData does.
            val index = valueBytes.indexOfLast { it == 0x3B.toByte() }
            if (index != -1) {
                valueBytes[index] = SEPERATOR
            }
            encrypt(valueBytes, valueBytes.size, key)
            val encryptValue = if (mDoByteStuff) encryptionByteStuffingForESP(valueBytes) else valueBytes

            return (encryptValue + Slash_r.toByte() + Slash_n.toByte() + Slash_r.toByte() + Slash_n.toByte()).copyOf()
        }
    }

    /**
     * Removes up to two trailing CR or LF bytes, judged on the original array; the last byte is
     * removed first so index size-2 still points at the right element. Arrays of two bytes or
     * fewer are returned unchanged.
     */
    private fun removeSlashRN(arr: ByteArray): ByteArray {
        val mutableList = arr.toMutableList()
        if (arr.size > 2) { //\r\n  = [13,10]
            if (arr[arr.size - 1] == Slash_r.toByte() || arr[arr.size - 1] == Slash_n.toByte())
                mutableList.removeAt(arr.size - 1)
            if (arr[arr.size - 2] == Slash_r.toByte() || arr[arr.size - 2] == Slash_n.toByte())
                mutableList.removeAt(arr.size - 2)
        }
        return mutableList.toByteArray()
    }

    private fun UByte.toUInt16(x: UByte): UInt {
        return this.toUInt() * 256u + x.toUInt()
    }

    private fun encryptionCommands(value: String): Boolean {
        return when {
            // Matching texts are sent in the clear even while encryption is on.
            value.contains("DEVICEID") or value.contains("DATASTATE") -> false

            else -> true
        }
    }

    private fun decryptionCommands(value: String): Boolean {
        return when {
            value.contains("DEVICEID") or value.contains("DATASTATE") or value.contains(
                "DATAMEM"
            ) or value.contains("MEMDATA") -> false

            // Replies ending in '#' are also taken as plain text.
            value.trim().endsWith("#") -> false

            else -> true
        }
    }

    /**
     * ByteBuffer writes big-endian, so the most significant byte comes first.
     */
    private fun getIntBytes(value: Int): ByteArray {
        val bytes = ByteBuffer.allocate(4)
        bytes.putInt(value)
        return bytes.array()
    }
}
