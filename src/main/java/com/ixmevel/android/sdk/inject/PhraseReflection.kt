/*
 * Finds a field of any visibility declared on the class or its nearest superclass. If no class
 * declares it, NoSuchFieldException propagates.
 */
package com.ixmevel.android.sdk.inject

import java.lang.reflect.Field

internal object PhraseReflection {
    @Throws(NoSuchFieldException::class)
    fun findField(cls: Class<*>, fieldName: String): Field {
        try {
            return cls.getDeclaredField(fieldName)
        } catch (e: NoSuchFieldException) {
            return cls.superclass?.let { findField(it, fieldName) } ?: throw e
        }
    }
}
