/*
 * Checks that maskPhone hides the middle four digits of an 11-digit number and leaves a
 * 5-character string unchanged.
 */
package me.hgj.jetpackmvvm.ext

import me.hgj.jetpackmvvm.ext.util.maskPhone
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskPhoneTest {

    @Test
    fun middleFourDigitsOfAMobileNumberAreHidden() {
        assertEquals("138****5678", "13812345678".maskPhone())
        assertEquals("12345", "12345".maskPhone())
    }
}
