package eu.cyrotix.ui.registration.migration.end

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.FragmentMigrationEndBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * Uses the plain BaseViewModel: its continue button (bound in the layout) only navigates on.
 */
class MigrationEndFragment : BaseFragment<BaseViewModel, FragmentMigrationEndBinding>(BaseViewModel::class) {

    override val layoutId = R.layout.fragment_migration_end
    override val themeColor = BaseColor.PRIMARY
}
