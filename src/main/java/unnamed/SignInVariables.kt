/*
 * Turns the fields of a SignInMutation into the operation's variables in two forms: valueMap gives
 * them as a map and marshaller writes them to an InputFieldWriter. Both use the same key order,
 * and both skip authToken and password when those are not defined.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The variables of SignInMutation; authToken and password are sent only when defined.
 */
class SignInVariables(private val mutation: SignInMutation) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
    put("appId", mutation.appId)
    put("instanceId", mutation.instanceId)
    put("authorId", mutation.authorId)
    put("authType", mutation.authType)
    if (mutation.authToken.defined) put("authToken", mutation.authToken.value)
    if (mutation.password.defined) put("password", mutation.password.value)
  }

  /**
   * Unlike valueMap, which puts authType itself, the writer gets authType.rawValue as a string.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("appId", mutation.appId)
      writer.writeString("instanceId", mutation.instanceId)
      writer.writeString("authorId", mutation.authorId)
      writer.writeString("authType", mutation.authType.rawValue)
      if (mutation.authToken.defined) writer.writeString("authToken", mutation.authToken.value)
      if (mutation.password.defined) writer.writeString("password", mutation.password.value)
    }
  }
}
