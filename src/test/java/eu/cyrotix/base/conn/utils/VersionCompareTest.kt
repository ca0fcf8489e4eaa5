package eu.cyrotix.base.conn.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The version gate of the app's start: the running version must be at least the required one.
class VersionCompareTest {

    @Test
    fun numericSectionsCompareAsNumbers() {
        assertTrue(isVersionAtLeast("2.10.0", "2.9.5"))
        assertFalse(isVersionAtLeast("2.9.5", "2.10.0"))
    }

    @Test
    fun suffixIsDroppedAndEqualCommonSectionsSatisfy() {
        assertTrue(isVersionAtLeast("2.3.0-beta", "2.3.0"))
        assertTrue(isVersionAtLeast("2.3", "2.3.1"))
        assertFalse(isVersionAtLeast("1.9.9", "2.0"))
    }
}
