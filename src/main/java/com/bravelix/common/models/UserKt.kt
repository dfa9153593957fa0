@file:JvmName("UserKt")

package com.bravelix.common.models

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * The hash input is password, then username, then the argument, concatenated without separators.
 */
fun User.getHash(systemNonsense :String): String {
    val text="$password$username$systemNonsense"
    val cs = Charset.defaultCharset()
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val digest: ByteArray = messageDigest.digest(text.toByteArray(cs))
    // The raw digest bytes are decoded as text in the default charset. The result depends on the
    // platform charset.
    val encodedString = String(digest,cs)
    return encodedString
}
