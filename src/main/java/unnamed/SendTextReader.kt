/*
 * Converts one sendText object from the response reader into SendTextMutation.SendText. It uses
 * the field definitions kept in that class's companion and in its Fragments companion.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

// Builds the sendText result from its typename and its Message fragment.
object SendTextReader : (ResponseReader) -> SendTextMutation.SendText {
    override fun invoke(reader: ResponseReader): SendTextMutation.SendText {
        val __typename = reader.readString(SendTextMutation.SendText.FIELDS[0])!!
        // A null fragment result fails the !! with a NullPointerException. Otherwise the Message2
        // is wrapped in Fragments.
        val fragments = reader.readFragment(SendTextMutation.SendText.Fragments.FIELDS[0],
            SendTextMessageReader)!!.let { SendTextMutation.SendText.Fragments(it) }
        return SendTextMutation.SendText(__typename, fragments)
    }
}
