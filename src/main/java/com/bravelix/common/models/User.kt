/*
 * Stores a user's credentials and session data as an ObjectBox entity. Equality and hashing use
 * only username and password, and ALGORITHM names the digest that the getHash extension applies.
 */
package com.bravelix.common.models

import io.objectbox.annotation.Entity

// The defaults give User the no-arg constructor that ObjectBox reads it back with (MyObjectBox flags it so).
@Entity
data class User(
        var username: String = "",
        var password: String = ""
){

    var locale :String?  = null
    var token: String? = null
    var id: Long? = 0L
    var permissions = ArrayList<String>()

    /**
     * Two users with the same username and password are equal even if their locale, token, id or
     * permissions differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (username != other.username) return false
        if (password != other.password) return false

        return true
    }

    /**
     * The hash mixes only the two fields that equals compares, so equal users always hash the
     * same.
     */
    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(username='$username', password='$password', id=$id, token=$token, permissions=$permissions, locale=$locale)"
    }


    companion object{
        const val ALGORITHM = "SHA-256"
    }
}
