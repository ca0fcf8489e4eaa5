/*
 * Message layout options, with a shared default.
 */
package app.model

data class LayoutConfiguration(
    val showConsultantAvatar: Boolean,
    val consultantNameMode: NameDisplayMode,
) {

    companion object {

        @JvmField
        val DEFAULT = LayoutConfiguration(
            showConsultantAvatar = true,
            consultantNameMode = NameDisplayMode.FULL_NAME
        )
    }
}
