package eu.cyrotix.ui.shared

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.DialogLoaderBinding

/** The loader the screens show while they load (navigateToLoader / toggleLoader, destination loaderDialog). */
class LoaderDialog : DialogFragment() {
    lateinit var binding: DialogLoaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loader, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only code closes the loader, when the loading ends.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // toggleLoader(false) can pop this destination before the dialog's show is committed; the pop then finds no
    // dialog (or another loader under the same tag) to dismiss. A loader still showing once no loader destination is
    // left is removed while showing, so the navigator's stop observer pops nothing else.
    private val orphanCheck = NavController.OnDestinationChangedListener { controller, _, _ ->
        if (dialog?.isShowing == true && runCatching { controller.getBackStackEntry(R.id.loaderDialog) }.isFailure) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        findNavController().addOnDestinationChangedListener(orphanCheck)
    }

    override fun onStop() {
        findNavController().removeOnDestinationChangedListener(orphanCheck)
        super.onStop()
    }
}
