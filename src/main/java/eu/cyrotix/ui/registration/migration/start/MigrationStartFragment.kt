/*
 * Shows the migration start layout on the primary theme colour; its view model has no members of
 * its own, so the layout's bindings drive the screen.
 */
package eu.cyrotix.ui.registration.migration.start

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentMigrationStartBinding
import eu.cyrotix.ui.utils.BaseColor

class MigrationStartFragment :
    BaseFragment<MigrationStartViewModel, FragmentMigrationStartBinding>(MigrationStartViewModel::class) {

    override val layoutId = R.layout.fragment_migration_start
    override val themeColor = BaseColor.PRIMARY
}
