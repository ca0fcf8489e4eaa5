package eu.cyrotix.ui.rental.summary

/**
 * One cost row. description defaults to empty text and descriptionRes to null.
 */
data class SummaryCostItem(
   val label: Int,
   val value: String,
   val description: String = "",
   val descriptionRes: Int? = null
) {
   /**
    * The form the summary consumer builds rows with: a resource description or a text detail.
    */
   constructor(title: Int, amount: String, description: Int? = null, details: String = "") :
      this(title, amount, details, description)
}
