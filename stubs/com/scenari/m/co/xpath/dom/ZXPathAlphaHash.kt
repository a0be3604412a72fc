// Stand-in for the host platform's API: a digest of a text, in letters and digits.
package com.scenari.m.co.xpath.dom

import java.math.BigInteger
import java.security.MessageDigest

object ZXPathAlphaHash {

   fun hashString(text: String): String =
      BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.toByteArray())).toString(36)
}
