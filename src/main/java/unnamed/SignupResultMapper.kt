/*
 * Despite its name, it builds a MessagesQuery.Node. It reads the typename string and then a
 * fragment through DelegatingReader, and the fragment is cast to Message2.
 */
package unnamed

import app.graphql.message.Message2
import com.apollographql.apollo.api.internal.ResponseReader

object SignupResultMapper : (ResponseReader) -> MessagesQuery.Node {
    override fun invoke(reader: ResponseReader): MessagesQuery.Node {
        return MessagesQuery.Node(
                reader.readString(MessagesQuery.Node.RESPONSE_FIELDS[0])!!,
                MessagesQuery.Node.Fragments(
                        reader.readFragment(MessagesQuery.Node.Fragments.RESPONSE_FIELDS[0], DelegatingReader)!! as Message2))
    }
}
