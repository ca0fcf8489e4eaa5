/*
 * Chat buttons form a closed set: call a number, open a URL, or a default button identified by id,
 * each with a caption.
 */
package app.model

sealed class Button2(open val caption: String) {
    data class CallButton(override val caption: String, val phoneNumber: String) : Button2(caption) {
        /**
         * The custom toString shortens the prefix, e.g. Call(caption=Help, phoneNumber=123)
         * instead of CallButton(...).
         */
        override fun toString(): String = "Call(caption=$caption, phoneNumber=$phoneNumber)"
    }

    data class UrlButton(override val caption: String, val url: String) : Button2(caption) {
        override fun toString(): String = "Url(caption=$caption, url=$url)"
    }

    data class DefaultButton(override val caption: String, val buttonId: String) : Button2(caption) {
        override fun toString(): String = "Default(caption=$caption, buttonId=$buttonId)"
    }
}
