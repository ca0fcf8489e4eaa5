/*
 * Reacts to chat screen state on behalf of a ChatFragment, with index choosing which reaction this
 * instance runs: toggling progress or logo visibility, filling the adapter, turning chat events
 * into external activities or dialogs, requesting storage permissions, showing a permission alert,
 * reporting attachment errors, scrolling, scheduling a delayed notify, or showing a notification
 * bar message. The body runs inside owner.apply, so unqualified members resolve against the
 * fragment. Each branch casts the value to the type it expects, so an instance must observe data
 * of that type. Branches that use binding!! throw if the fragment's view binding is null, so they
 * must only fire while the view exists.
 */
package priledex.observers

import ai.priledex.PriledexLogger
import ai.priledex.ui.view.NotificationBar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import app.chat.ChatFragment
import app.chat.ChatViewModel2
import app.chat.DelayedNotifyCoroutine
import app.chat.DismissChatAction
import app.dialog2.DialogClickListener
import kotlinx.coroutines.launch
import app.model.ChatErrorType
import app.ui.gallery.ImageGalleryDialogFragment
import app.ui.images.applyVisibility
import common.NoOpFunction
import kotlin.NoWhenBranchMatchedException

// index selects which of the chat screen observers this instance runs
internal class PriledexStateObserver(val owner: ChatFragment, val index: Int) : Observer<Any?> {

    override fun onChanged(chatViewState: Any?) {
        owner.apply {
            when (index) {
                0 -> {
                    // A null or non-Boolean value throws here, because the cast is not nullable.
                    binding!!.progress.applyVisibility(chatViewState as Boolean)
                }
                1 -> {
                    binding!!.logo.applyVisibility(chatViewState as Boolean)
                }
                2 -> {
                    // The cast is to a nullable list, so a null value reaches setItems instead of
                    // throwing.
                    @Suppress("UNCHECKED_CAST")
                    chatAdapter.setItems(chatViewState as List<Nothing>?)
                }
                3 -> {
                    val event = chatViewState as ChatViewModel2.ChatEvent
                    // Used as a statement without else, so an event type not listed here is
                    // ignored.
                    when (event) {
                        ChatViewModel2.ChatEvent.ClearEvent -> {
                            activity?.finish()
                        }
                        is ChatViewModel2.ChatEvent.OpenWebBrowserEvent -> {
                            openUrl(event.url)
                        }
                        is ChatViewModel2.ChatEvent.OpenVideoAppEvent -> {
                            val url = event.url
                            // Asks for an app that plays video at the URL; if startActivity
                            // throws, for example because no activity handles video, the same URL
                            // goes to openUrl and the error is logged.
                            runCatching {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .setDataAndType(
                                            Uri.parse(url),
                                            "video/*"
                                        )
                                )
                            }.onFailure {
                                openUrl(url)
                                PriledexLogger.errorThrowable(it)
                            }
                        }
                        is ChatViewModel2.ChatEvent.OpenGalleryEvent -> {
                            val imageUrl = event.imageUrl
                            val fragmentManager = childFragmentManager
                            val galleryDialog = ImageGalleryDialogFragment()
                            // The image URL travels in the fragment arguments under
                            // EXTRA_IMAGE_URL, and the dialog goes into the child fragment manager
                            // under the GALLERY_DIALOG_FRAGMENT tag.
                            galleryDialog.arguments = Bundle().apply {
                                putString("EXTRA_IMAGE_URL", imageUrl)
                            }
                            if (!galleryDialog.isVisible && !galleryDialog.isAdded) {
                                galleryDialog.show(fragmentManager, "GALLERY_DIALOG_FRAGMENT")
                            }
                        }
                        is ChatViewModel2.ChatEvent.OpenPhoneAppEvent -> {
                            val phone = event.phoneNumber
                            runCatching {
                                startActivity(
                                    Intent(Intent.ACTION_DIAL).apply {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // without placing the call; if no dialer exists, the
                                        // failure is only logged and nothing is shown.
                                        data = Uri.parse("tel:$phone")
                                    }
                                )
                            }.onFailure {
                                PriledexLogger.errorThrowable(it)
                            }
                        }
                        ChatViewModel2.ChatEvent.DismissEvent -> {
                            // requireActivity runs before runCatching, so a detached fragment
                            // throws here instead of being logged; the intent opens the system
                            // details settings page for this app's own package.
                            val context = requireActivity()
                            runCatching {
                                context.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.packageName, null)
                                    )
                                )
                            }.onFailure {
                                PriledexLogger.errorThrowable(it)
                            }
                        }
                        is ChatViewModel2.ChatEvent.OpenFilePreviewEvent -> {
                            val uri = event.contentUri
                            val type = event.mimeType
                            runCatching {
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    setDataAndType(Uri.parse(uri.stringValue), type)
                                    // Assigning flags replaces any existing flags with read
                                    // permission only, which lets the viewing app read the content
                                    // URI.
                                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                }
                                startActivity(intent)
                            }.onFailure {
                                // Unlike the other launch failures, this one also emits
                                // COULD_NOT_OPEN_FILE_ERROR so the user sees that the file could
                                // not be opened.
                                viewModel.globalNotificationNotifier.emitError(ChatErrorType.COULD_NOT_OPEN_FILE_ERROR)
                                PriledexLogger.errorThrowable(it)
                            }
                        }
                        is ChatViewModel2.ChatEvent.OpenAttachmentPickerEvent -> {
                            val mimeTypes = event.rawMimeTypes
                            @Suppress("InlinedApi")
                            runCatching {
                                startActivityForResult(
                                    Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                        type = "*/*"
                                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    },
                                    19284
                                )
                            }.onFailure {
                                PriledexLogger.errorThrowable(it)
                            }
                        }
                    }
                }
                4 -> {
                    // The user's answer returns to the fragment's permission result callback under
                    // request code 19283.
                    requestPermissions(
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ),
                        19283
                    )
                }
                5 -> {
                    // Reading value initialises the lazy on first use; strings are then read four
                    // times from the same provider for the dialog texts.
                    val dialogTexts = chatInfoDialogLazy.value
                    val fragmentActivity = requireActivity()
                    val onPositiveButtonClick = DismissChatAction(this)
                    val onNegativeButtonClick = NoOpFunction
                    val title = dialogTexts.stringsProvider.strings().s.readAndWriteStoragePermissionAlertTitle
                    val message = dialogTexts.stringsProvider.strings().s.readAndWriteStoragePermissionAlertMessage
                    val positiveButtonText = dialogTexts.stringsProvider.strings().s.readAndWriteStoragePermissionAlertPositiveButton
                    val negativeButtonText = dialogTexts.stringsProvider.strings().s.readAndWriteStoragePermissionAlertNegativeButton
                    // The positive button runs DismissChatAction for this fragment through a
                    // DialogClickListener with index 0, and the negative button runs NoOpFunction
                    // with index 1, so the negative button only closes the dialog.
                    val dialog = AlertDialog.Builder(fragmentActivity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveButtonText, DialogClickListener(onPositiveButtonClick, 0))
                        .setNegativeButton(negativeButtonText, DialogClickListener(onNegativeButtonClick, 1))
                        .create()
                    dialog.show()
                }
                6 -> {
                    val error = chatViewState as ChatViewModel2.AttachmentError
                    when (error) {
                        // Only TOO_LARGE_ATTACHMENT_FILE shows a toast. Any other AttachmentError
                        // throws NoWhenBranchMatchedException.
                        ChatViewModel2.AttachmentError.TOO_LARGE_ATTACHMENT_FILE -> {
                            val newMessage = themeLazy.value.strings().s.attachmentFileMaxSizeExceededErrorMessage
                            Toast.makeText(requireActivity(), newMessage, Toast.LENGTH_SHORT).show()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                7 -> {
                    // Passes null, leaving the choice of how to scroll to scrollToLastItem.
                    scrollToLastItem(null)
                }
                8 -> {
                    val itemAnimator = binding!!
                        .recycler
                        .itemAnimator
                    // Waits as long as the recycler's add animation, or 120 ms if it has no item
                    // animator; with an animator whose addDuration is 300, the delay is 300 ms.
                    val delay = itemAnimator?.addDuration ?: 120L
                    // Launching in the view lifecycle's scope cancels the pending notify when the
                    // fragment's view is destroyed.
                    viewLifecycleOwner.lifecycle.coroutineScope
                        .launch(block = DelayedNotifyCoroutine(delay, this))
                }
                9 -> {
                    // A value that is not a NotificationBar.Notification throws here because the
                    // cast is not nullable.
                    binding!!.notificationBar.showNotification(chatViewState as NotificationBar.Notification)
                }
                else -> {
                    // Every index outside 0 to 9 falls through to this branch, which behaves the
                    // same as index 0.
                    binding!!.progress.applyVisibility(chatViewState as Boolean)
                }
            }
        }
    }
}
