@file:JvmName("UserKt")

package com.bravelix.common.models

import java.security.MessageDigest

/**
 * The hash input is password, then username, then the argument, concatenated without separators.
 */
fun User.getHash(systemNonce :String): String {
    val text="$password$username$systemNonce"
    // UTF-8, the default charset on Android, so the stored hashes read the same on every platform.
    val cs = Charsets.UTF_8
    val messageDigest = MessageDigest.getInstance(User.ALGORITHM)
    val digest: ByteArray = messageDigest.digest(text.toByteArray(cs))
    // The raw digest bytes are decoded as UTF-8 text, the form the stored hashes already have.
    return String(digest,cs)
}
