package tinting

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

/**
 * Paints the typing indicator's dots in the configured colour on every frame.
 */
class TypingDotColorCallback(private val color: Int) : SimpleLottieValueCallback<Int> {
    override fun getValue(frameInfo: LottieFrameInfo<Int>): Int = color
}
