/*
 * Holds a strings provider and exposes it as a public property.
 */
package common

import app.strings.StringsProvider

class StringsHolder(val stringsProvider: StringsProvider)
