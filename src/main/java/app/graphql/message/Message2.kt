/*
 * Models the GraphQL Message fragment as nested data classes, each with a fields array that lists,
 * in constructor order, the ResponseField descriptors Apollo reads for it. The companion's invoke
 * reads one message from a ResponseReader by indexing its own fields array, hands author and
 * payload to nested readers and converts the status string into a MessageStatus. Payload and the
 * button types hold one nullable member per concrete GraphQL type, each described by a fragment
 * field conditioned on that type's name. The private helpers at the end build descriptors whose
 * response name equals the schema field name.
 */
package app.graphql.message

import app.graphql.model.CustomScalarType
import app.graphql.model.FileType
import app.graphql.model.ImageOrientation
import app.graphql.model.MessageStatus
import app.graphql.model.StorageMode
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The GraphQL fragment `Message` (spread in MessagesQuery, NewMessageSubscription and the send
 * mutations). The nested types are read by the parsers in this package.
 */
data class Message2(
  val __typename: String,
  val id: String,
  val time: Any,
  val author: Author,
  val payload: Payload,
  val status: MessageStatus
) {
  /**
   * userId is the only optional field of Author, matching its only nullable property; metadata is
   * a required nested object.
   */
  data class Author(val __typename: String, val appId: String, val userId: String?, val metadata: Metadata) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
          string("__typename"), string("appId"), string("userId", true), obj("metadata"))
    }
  }

  data class Metadata(
    val __typename: String,
    val instanceId: String,
    val appId: String,
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val profilePictureUrl: String?
  ) {
    companion object {
      /**
       * Four entries are optional, one for each nullable property: userId, firstName, lastName and
       * profilePictureUrl.
       */
      val fields: Array<ResponseField> = arrayOf(
          string("__typename"), string("instanceId"), string("appId"), string("userId", true),
          string("firstName", true), string("lastName", true), string("profilePictureUrl", true))
    }
  }

  data class Payload(
    val __typename: String,
    val asText: AsText?,
    val asFile: AsFile?,
    val asButton: AsButton?,
    val asUrlButtonTemplate: AsUrlButtonTemplate?,
    val asCallButtonTemplate: AsCallButtonTemplate?,
    val asQuickButtonsTemplate: AsQuickButtonsTemplate?,
    val asPersistentButtonsTemplate: AsPersistentButtonsTemplate?,
    val asImageTemplate: AsImageTemplate?,
    val asCarouselTemplate: AsCarouselTemplate?,
    val asTypingOn: AsTypingOn?,
    val asLocationTemplate: AsLocationTemplate?,
    val asLocation: AsLocation?,
    val asVideoTemplate: AsVideoTemplate?,
    val asAudioTemplate: AsAudioTemplate?,
    val asAnnouncement: AsAnnouncement?
  ) {
    companion object {
      /**
       * Each on entry shares the response name __typename and differs only in its type condition,
       * so on("Text") applies only when the payload's __typename is Text. The fifteen entries
       * follow the order of the fifteen nullable members.
       */
      val fields: Array<ResponseField> = arrayOf(
          string("__typename"), on("Text"), on("File"), on("Button"), on("UrlButtonTemplate"),
          on("CallButtonTemplate"), on("QuickButtonsTemplate"), on("PersistentButtonsTemplate"),
          on("ImageTemplate"), on("CarouselTemplate"), on("TypingOn"), on("LocationTemplate"),
          on("Location"), on("VideoTemplate"), on("AudioTemplate"), on("Announcement"))
    }
  }

  data class AsText(val __typename: String, val value: String) {
    companion object { val fields = arrayOf(string("__typename"), string("value")) }
  }

  data class AsFile(val __typename: String, val fileId: String, val url: String, val fileType: FileType, val dimensions: Dimensions?) {
    companion object {
      /**
       * fileType has response name fileType but schema field name type, so the query aliases type.
       * dimensions is optional, matching the nullable Dimensions.
       */
      val fields = arrayOf(string("__typename"), string("fileId"), string("url"),
          ResponseField.forEnum("fileType", "type", null, false, null), obj("dimensions", true))
    }
  }

  data class Dimensions(val __typename: String, val width: Int, val height: Int) {
    companion object { val fields = arrayOf(string("__typename"), int("width"), int("height")) }
  }

  /**
   * Same shape as Dimensions; AsImageTemplate uses this one, while AsFile uses Dimensions.
   */
  data class Dimensions1(val __typename: String, val width: Int, val height: Int) {
    companion object { val fields = arrayOf(string("__typename"), int("width"), int("height")) }
  }

  data class AsButton(val __typename: String, val buttonId: String) {
    companion object { val fields = arrayOf(string("__typename"), string("buttonId")) }
  }

  data class AsUrlButtonTemplate(val __typename: String, val message: String, val caption: String, val url: String) {
    companion object { val fields = arrayOf(string("__typename"), string("message"), string("caption"), string("url")) }
  }

  data class AsCallButtonTemplate(val __typename: String, val message: String, val caption: String, val phoneNumber: String) {
    companion object {
      val fields = arrayOf(string("__typename"), string("message"), string("caption"), string("phoneNumber"))
    }
  }

  /**
   * Quick buttons carry caption and buttonId directly in Button2. The persistent, image, carousel
   * and video buttons instead split into one nullable member per action type.
   */
  data class AsQuickButtonsTemplate(val __typename: String, val message: String, val buttons: List<Button2>) {
    companion object { val fields = arrayOf(string("__typename"), string("message"), list("buttons")) }
  }

  /** A quick button. */
  data class Button2(val __typename: String, val caption: String, val buttonId: String) {
    companion object { val fields = arrayOf(string("__typename"), string("caption"), string("buttonId")) }
  }

  data class AsPersistentButtonsTemplate(val __typename: String, val message: String, val buttons: List<Button1>) {
    companion object { val fields = arrayOf(string("__typename"), string("message"), list("buttons")) }
  }

  /**
   * One nullable member per action button type; the fragment entries in fields follow the same
   * order: Call, Default, Url.
   */
  data class Button1(
    val __typename: String,
    val actionButtonCall: AsActionButtonCall?,
    val actionButtonDefault: AsActionButtonDefault?,
    val actionButtonUrl: AsActionButtonUrl?
  ) {
    companion object { val fields = actionButtonFields("ActionButtonCall", "ActionButtonDefault", "ActionButtonUrl") }
  }

  data class AsActionButtonCall(val __typename: String, val caption: String, val phoneNumber: String) {
    /**
     * This array object is shared with the other call-button variants, so a change to callFields
     * changes all four.
     */
    companion object { val fields = callFields }
  }

  data class AsActionButtonDefault(val __typename: String, val caption: String, val buttonId: String) {
    companion object { val fields = defaultFields }
  }

  data class AsActionButtonUrl(val __typename: String, val caption: String, val url: String) {
    companion object { val fields = urlFields }
  }

  /**
   * Uses Dimensions1 for its optional dimensions; buttons is a required list of Button22.
   */
  data class AsImageTemplate(val __typename: String, val url: String, val dimensions: Dimensions1?, val buttons: List<Button22>) {
    companion object {
      val fields = arrayOf(string("__typename"), string("url"), obj("dimensions", true), list("buttons"))
    }
  }

  /** A button of an image template. */
  data class Button22(
    val __typename: String,
    val actionButtonCall1: AsActionButtonCall1?,
    val actionButtonDefault1: AsActionButtonDefault1?,
    val actionButtonUrl1: AsActionButtonUrl1?
  ) {
    companion object { val fields = actionButtonFields("ActionButtonCall", "ActionButtonDefault", "ActionButtonUrl") }
  }

  data class AsActionButtonCall1(val __typename: String, val caption: String, val phoneNumber: String) {
    companion object { val fields = callFields }
  }

  data class AsActionButtonDefault1(val __typename: String, val caption: String, val buttonId: String) {
    companion object { val fields = defaultFields }
  }

  data class AsActionButtonUrl1(val __typename: String, val caption: String, val url: String) {
    companion object { val fields = urlFields }
  }

  data class AsCarouselTemplate(val __typename: String, val ratio: ImageOrientation, val elements: List<Element>) {
    companion object {
      /**
       * ratio is read as an enum into ImageOrientation; elements is a required list of Element.
       */
      val fields = arrayOf(string("__typename"), ResponseField.forEnum("ratio", "ratio", null, false, null), list("elements"))
    }
  }

  data class Element(
    val __typename: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: List<Button3>
  ) {
    companion object {
      /**
       * title is required, while subtitle and imageUrl are optional, matching their nullable
       * properties.
       */
      val fields = arrayOf(string("__typename"), string("title"), string("subtitle", true), string("imageUrl", true), list("buttons"))
    }
  }

  /** A button of a carousel element. */
  data class Button3(
    val __typename: String,
    val actionButtonDefault2: AsActionButtonDefault2?,
    val actionButtonUrl2: AsActionButtonUrl2?,
    val actionButtonCall2: AsActionButtonCall2?
  ) {
    /**
     * The order here is Default, Url, Call. It differs from Button1's and follows this class's own
     * constructor.
     */
    companion object { val fields = actionButtonFields("ActionButtonDefault", "ActionButtonUrl", "ActionButtonCall") }
  }

  data class AsActionButtonDefault2(val __typename: String, val caption: String, val buttonId: String) {
    companion object { val fields = defaultFields }
  }

  data class AsActionButtonUrl2(val __typename: String, val caption: String, val url: String) {
    companion object { val fields = urlFields }
  }

  data class AsActionButtonCall2(val __typename: String, val caption: String, val phoneNumber: String) {
    companion object { val fields = callFields }
  }

  data class AsTypingOn(val __typename: String, val placeholder: Boolean) {
    companion object {
      /**
       * Uses the full forBoolean form because the helpers below cover only strings, ints, objects,
       * lists and fragments.
       */
      val fields = arrayOf(string("__typename"), ResponseField.forBoolean("placeholder", "placeholder", null, false, null))
    }
  }

  data class AsLocationTemplate(val __typename: String, val message: String) {
    companion object { val fields = arrayOf(string("__typename"), string("message")) }
  }

  data class AsLocation(val __typename: String, val latitude: Double, val longitude: Double) {
    companion object {
      /**
       * Both coordinates are required Doubles, built with forDouble for the same reason.
       */
      val fields = arrayOf(string("__typename"), ResponseField.forDouble("latitude", "latitude", null, false, null),
          ResponseField.forDouble("longitude", "longitude", null, false, null))
    }
  }

  data class AsVideoTemplate(val __typename: String, val url: String, val buttons: List<Button4>) {
    companion object { val fields = arrayOf(string("__typename"), string("url"), list("buttons")) }
  }

  /** A button of a video template. */
  data class Button4(
    val __typename: String,
    val actionButtonDefault3: AsActionButtonDefault3?,
    val actionButtonUrl3: AsActionButtonUrl3?,
    val actionButtonCall3: AsActionButtonCall3?
  ) {
    /**
     * Same order as Button3: Default, Url, Call.
     */
    companion object { val fields = actionButtonFields("ActionButtonDefault", "ActionButtonUrl", "ActionButtonCall") }
  }

  data class AsActionButtonDefault3(val __typename: String, val caption: String, val buttonId: String) {
    companion object { val fields = defaultFields }
  }

  data class AsActionButtonUrl3(val __typename: String, val caption: String, val url: String) {
    companion object { val fields = urlFields }
  }

  data class AsActionButtonCall3(val __typename: String, val caption: String, val phoneNumber: String) {
    companion object { val fields = callFields }
  }

  data class AsAudioTemplate(val __typename: String, val url: String) {
    companion object { val fields = arrayOf(string("__typename"), string("url")) }
  }

  data class AsAnnouncement(val __typename: String, val text: String, val visibility: StorageMode) {
    companion object {
      /**
       * visibility is read as an enum into StorageMode under the same response and schema name.
       */
      val fields = arrayOf(string("__typename"), string("text"), ResponseField.forEnum("visibility", "visibility", null, false, null))
    }
  }

  companion object {
    /**
     * invoke reads these by position: 0 is __typename, 1 is id, 2 is time, 3 is author, 4 is
     * payload and 5 is status. Reordering the array therefore changes what each read returns. time
     * is declared as the LONG custom scalar but held as Any.
     */
    val fields: Array<ResponseField> = arrayOf(
        string("__typename"), string("id"),
        ResponseField.forCustomType("time", "time", null, false, CustomScalarType.LONG, null),
        obj("author"), obj("payload"), ResponseField.forEnum("status", "status", null, false, null))

    /**
     * Adapts invoke to Apollo's ResponseFieldMapper interface, for callers that take a mapper
     * object rather than a function.
     */
    val mapper: ResponseFieldMapper<Message2> = object : ResponseFieldMapper<Message2> {
      override fun map(reader: ResponseReader): Message2 = invoke(reader)
    }

    operator fun invoke(reader: ResponseReader): Message2 {
      // Status is read first as a plain string. Each !! read throws NullPointerException when a
      // required value is null, for example a response without an id.
      val status = reader.readString(fields[5])!!
      // Each argument reads one fields entry in constructor order. A status string that matches no
      // rawValue becomes MessageStatus.UNKNOWN__ instead of failing.
      return Message2(
          reader.readString(fields[0])!!,
          reader.readString(fields[1])!!,
          reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!,
          reader.readObject(fields[3], NestedObjectReader)!!,
          reader.readObject(fields[4], FullRecordReader)!!,
          MessageStatus.values().find { it.rawValue == status } ?: MessageStatus.UNKNOWN__)
    }
  }
}

/**
 * Builds a string descriptor with response name and schema field name both set to name, and with
 * no arguments or conditions. optional defaults to false, so fields are required unless marked.
 */
private fun string(name: String, optional: Boolean = false) = ResponseField.forString(name, name, null, optional, null)

/**
 * Integer fields built here are always required.
 */
private fun int(name: String) = ResponseField.forInt(name, name, null, false, null)

private fun obj(name: String, optional: Boolean = false) = ResponseField.forObject(name, name, null, optional, null)

/**
 * Lists built here are always required.
 */
private fun list(name: String) = ResponseField.forList(name, name, null, false, null)

/**
 * Builds a fragment entry keyed on __typename whose condition holds only for the one given type
 * name.
 */
private fun on(type: String) =
    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(type))))

/**
 * Puts the __typename string entry first, then one fragment entry per type in the order given. For
 * example, actionButtonFields("ActionButtonCall", "ActionButtonDefault", "ActionButtonUrl") yields
 * four entries.
 */
private fun actionButtonFields(vararg types: String): Array<ResponseField> =
    arrayOf(string("__typename")) + types.map { on(it) }

/**
 * Shared by all four call-button classes; defaultFields and urlFields below are shared the same
 * way.
 */
private val callFields = arrayOf(string("__typename"), string("caption"), string("phoneNumber"))

private val defaultFields = arrayOf(string("__typename"), string("caption"), string("buttonId"))

private val urlFields = arrayOf(string("__typename"), string("caption"), string("url"))
