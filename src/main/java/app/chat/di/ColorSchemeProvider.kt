/*
 * Builds the chat's color scheme by resolving app color resources through ColorResolver and
 * passing them in order into one ColorsConfiguration. Nothing is cached: every getDataSource call
 * resolves every resource again and returns a new object.
 */
package app.chat.di

import android.content.Context
import app.graphql.clients.DataSourceProvider
import eu.cyrotix.ui.R
import app.ui.images.ColorResolver
import app.model.ColorsConfiguration
import app.chat.ui.Background

/**
 * Takes a Context so that ColorResolver can look up the color resource ids against it. The class
 * holds no other state.
 */
class ColorSchemeProvider(private val context: Context) : DataSourceProvider {
    /**
     * Each call does all the color lookups again, so callers that need the scheme often may want
     * to keep the result rather than call this repeatedly.
     */
    override fun getDataSource(): ColorsConfiguration {
        // All 56 arguments are positional, so each value's role comes from its slot in
        // ColorsConfiguration and not from the resource name. Adding, removing or swapping one
        // entry shifts the meaning of every later slot. Many slots reuse the same resource, for
        // example grey_tertiary, grey_bubble and grey_primary. Three slots, the 7th, 17th and
        // 28th, are Background.Gradient values built from chat_gradient_start to
        // chat_gradient_end. The 14th slot is a Background.Solid made from grey_bubble. Changing
        // one of those resources therefore changes every slot that uses it.
        return ColorsConfiguration(
            ColorResolver.getColor(context, R.color.priledex_validation_error),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            ColorResolver.getColor(context, R.color.priledex_chat_gradient_start),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            Background.Gradient(
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_start),
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_end)
            ),
            ColorResolver.getColor(context, R.color.priledex_white),
            ColorResolver.getColor(context, R.color.priledex_grey_bubble),
            ColorResolver.getColor(context, R.color.priledex_grey_bubble),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_bubble),
            ColorResolver.getColor(context, R.color.priledex_white),
            Background.Solid(
                ColorResolver.getColor(context, R.color.priledex_grey_bubble)
            ),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_secondary),
            Background.Gradient(
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_start),
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_end)
            ),
            ColorResolver.getColor(context, R.color.priledex_validation_success),
            ColorResolver.getColor(context, R.color.priledex_grey_secondary),
            ColorResolver.getColor(context, R.color.priledex_grey_secondary),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_bubble),
            ColorResolver.getColor(context, R.color.priledex_links),
            ColorResolver.getColor(context, R.color.priledex_background),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            Background.Gradient(
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_start),
                ColorResolver.getColor(context, R.color.priledex_chat_gradient_end)
            ),
            ColorResolver.getColor(context, R.color.priledex_divider_regular),
            ColorResolver.getColor(context, R.color.priledex_chat_gradient_start),
            ColorResolver.getColor(context, R.color.priledex_quick_button_background),
            ColorResolver.getColor(context, R.color.priledex_quick_button_background),
            ColorResolver.getColor(context, R.color.priledex_quick_button_text),
            ColorResolver.getColor(context, R.color.priledex_quick_button_stroke),
            ColorResolver.getColor(context, R.color.priledex_quick_button_background),
            ColorResolver.getColor(context, R.color.priledex_buttons_enabled),
            ColorResolver.getColor(context, R.color.priledex_buttons_pressed),
            ColorResolver.getColor(context, R.color.priledex_action_button_text),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_white),
            ColorResolver.getColor(context, R.color.priledex_validation_error),
            ColorResolver.getColor(context, R.color.priledex_white),
            ColorResolver.getColor(context, R.color.priledex_validation_success),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            ColorResolver.getColor(context, R.color.priledex_logo_button_background),
            ColorResolver.getColor(context, R.color.priledex_logo_button_background_pressed),
            ColorResolver.getColor(context, R.color.priledex_logo_button_pressed_stroke),
            ColorResolver.getColor(context, R.color.priledex_buttons_enabled),
            ColorResolver.getColor(context, R.color.priledex_buttons_pressed),
            ColorResolver.getColor(context, R.color.priledex_grey_primary),
            ColorResolver.getColor(context, R.color.priledex_grey_tertiary),
            ColorResolver.getColor(context, R.color.priledex_transparent),
            ColorResolver.getColor(context, R.color.priledex_announcement_stroke),
            ColorResolver.getColor(context, R.color.priledex_grey_secondary),
            ColorResolver.getColor(context, R.color.priledex_grey_secondary)
        )
    }
}
