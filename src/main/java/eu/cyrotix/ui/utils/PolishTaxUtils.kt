/*
 * Validates a ten-digit tax number: the first nine digits, weighted and summed modulo 11, must
 * equal the last digit.
 */
package eu.cyrotix.ui.utils

object PolishTaxUtils {

    /**
     * Checks if tax number is correct.
     */
    fun isValidTaxNumber(taxNumber: String): Boolean {
        var taxno = taxNumber
        // Separators are stripped only from 13-character input, so "123-456-32-18" becomes
        // "1234563218".
        if (taxno.length == 13) {
            taxno = taxno.replace("-", "")
            taxno = taxno.replace(" ", "")
        }

        if (taxno.length != 10)
            return false

        val wagi = intArrayOf(6, 5, 7, 2, 3, 4, 5, 6, 7)

        var intSum = 0
        try {
            for (i in 0..8) {
                intSum += taxno.substring(i, i + 1).toInt() * wagi[i]
            }
            // For 1234563218 the weighted sum is 118, and 118 % 11 = 8 matches the last digit; a
            // remainder of 10 can never match.
            val tmpSum = intSum % 11
            val cyfra = taxno.substring(9, 10).toInt()
            return tmpSum == cyfra
        } catch (e: NumberFormatException) {
            return false
        }
    }
}
