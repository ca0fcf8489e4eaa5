/*
 * Binds the documents screen to its layout and the primary theme color; everything else comes from
 * BaseFragment and DocumentsViewModel.
 */
package eu.cyrotix.ui.settings.documents

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentDocumentsBinding
import eu.cyrotix.ui.utils.BaseColor

class DocumentsFragment : BaseFragment<DocumentsViewModel, FragmentDocumentsBinding>(DocumentsViewModel::class) {

    override val layoutId: Int = R.layout.fragment_documents
    override val themeColor: BaseColor = BaseColor.PRIMARY

}
