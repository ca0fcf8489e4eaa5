/*
 * Asks the view model to download or open the file that a file message refers to, by its fileId.
 */
package app.chat

import app.gallery.Message2.MessageBase.GenericFileMessage

internal class ItemEditHandler(
    private val owner: ChatFragment
) : (GenericFileMessage) -> Unit {

    override fun invoke(item: GenericFileMessage) =
        owner.viewModel.downloadOrOpenFile(item.fileId)

}
