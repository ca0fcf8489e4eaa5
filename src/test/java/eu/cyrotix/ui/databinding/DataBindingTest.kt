/*
 * Builds a bare FragmentActivity with Robolectric, inflates the rating layout through
 * DataBindingUtil and wires a RatingStarsViewModel to it, with the activity as lifecycle owner.
 * executePendingBindings runs after each change, so the asserts that follow see the views already
 * updated.
 */
package eu.cyrotix.ui.databinding

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import eu.cyrotix.ui.R
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.ui.rating.stars.RatingStarsViewModel
import eu.cyrotix.ui2.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin
import java.lang.reflect.Proxy

/**
 * A screen's layout goes through DataBindingUtil and the app's mappers to its generated binding,
 * and the view model's value reaches the bound views.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    // The manifest's Application starts Koin for each test.
    @After
    fun tearDown() = stopKoin()

    @Test
    fun ratingFromTheViewModelReachesTheBoundViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentRatingStarsBinding>(
            activity.layoutInflater, R.layout.fragment_rating_stars, null, false,
        )
        // Checks that the generated implementation class is what DataBindingUtil returned.
        assertTrue(binding is FragmentRatingStarsBindingImpl)
        // A dynamic proxy answers every NavigationDispatcher call with null. It serves only to
        // construct the view model, since nothing here navigates.
        val navigation = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(NavigationDispatcher::class.java),
        ) { _, _, _ -> null } as NavigationDispatcher
        val model = RatingStarsViewModel(navigation)
        // Without a lifecycle owner, the LiveData bound in the layout would not be observed, and
        // the later rating change would never reach the views.
        binding.lifecycleOwner = activity
        binding.setVariable(BR.viewModel, model)
        binding.executePendingBindings()
        // With no rating set yet, the rate button starts disabled.
        assertFalse(binding.rateButton.isEnabled)

        // A rating of 4 both shows on the bar and enables the button.
        model.ratingLiveData.value = 4f
        binding.executePendingBindings()
        assertEquals(4f, binding.ratingBar.rating, 0f)
        assertTrue(binding.rateButton.isEnabled)
    }
}
