package eu.cyrotix.ui.registration.userdata.drivinglicence.country

import eu.cyrotix.ui.navigation.NavigationDispatcher

// Dialog actions of the driving licence country screen's error handling.

/** Retry of a failed country download: downloads again. */
fun downloadRetry(viewModel: DrivingLicenceCountryViewModel): () -> Unit = { viewModel.download() }

/** Cancel of a failed country download: leaves the screen, as the view model's own download does. */
fun cancelDownload(dispatcher: NavigationDispatcher): () -> Unit = { dispatcher.navigateBack() }

/** Retry of a failed next-step click: saves the country again. */
fun retryNextClick(viewModel: DrivingLicenceCountryViewModel): () -> Unit = { viewModel.onNextClick() }

/** Retry of a failed remaining-documents load after the download: downloads again. */
fun downloadFallback(viewModel: DrivingLicenceCountryViewModel): () -> Unit = { viewModel.download() }
