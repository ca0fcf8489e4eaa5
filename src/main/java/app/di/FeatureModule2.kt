/*
 * Koin module that wires the UI helpers: string and color providers, a message styler fed by the
 * color provider, and a Coil image loader wrapped behind ImageLoading. Koin resolves each get() by
 * type when the definition is first looked up, so the order of the entries here does not matter.
 * Most entries are singletons.
 */
package app.di

import android.content.Context
import android.os.Build
import app.image.CoilImageLoader
import app.image.ImageLoading
import app.ui.images.ImageLoader2
import app.ui.providers.ColorsProvider
import app.ui.providers.StringsProvider
import chat.message.view.MessageStyler
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import common.StringsHolder
import org.koin.dsl.module

object FeatureModule2 {
    val featureModule =
        module {
            // This is a factory, so unlike the singletons below, every lookup builds a new
            // StringsHolder.
            factory {
                StringsHolder(stringsProvider = get())
            }

            single {
                ColorsProvider(get())
            }

            single {
                MessageStyler(
                    colorsProvider = get()
                )
            }

            single {
                ImageLoader2()
            }

            single {
                StringsProvider(stringsConfigHolder = get())
            }

            // One Coil loader is shared, so every consumer uses the same decoder registry.
            single {
                ImageLoader.Builder(get<Context>())
                    .componentRegistry {
                        // Animated images: platform ImageDecoder on API 28+, GIF decoder below
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder(get<Context>()))
                        } else {
                            add(GifDecoder())
                        }
                    }
                    .build()
            }

            // Koin registers this only under ImageLoading, so callers must ask for that type and
            // not for CoilImageLoader.
            single<ImageLoading> {
                CoilImageLoader(imageLoader = get<ImageLoader>())
            }
        }
}
