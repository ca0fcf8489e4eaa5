package eu.cyrotix.ui.rental.summary

/**
 * One cost row. description defaults to empty text and descriptionRes to null.
 */
data class SummaryCostItem(
   val label: Int,
   val value: String,
   val description: String = "",
   val descriptionRes: Int? = null
)
