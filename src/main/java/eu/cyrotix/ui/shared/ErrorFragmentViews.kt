package eu.cyrotix.ui.shared

import eu.cyrotix.ui.databinding.FragmentErrorBinding

// ErrorFragment reads the bound views under their layout ids; the binding holds them under
// shorter names.
val FragmentErrorBinding.errorDisplayAgreeBtn get() = agreeButton
val FragmentErrorBinding.errorDisplayCloseBtn get() = closeButtonImage
val FragmentErrorBinding.errorDisplayGoToSettingsBtn get() = goToSettingsButton
