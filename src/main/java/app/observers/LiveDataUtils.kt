package app.observers

import androidx.lifecycle.LiveData

/**
 * Utility functions for LiveData
 */
object LiveDataUtils {
  /**
   * Live Data values may be nullable - this method simplifies it access
   */
  @JvmStatic
  @Suppress("UNUSED_PARAMETER")
  fun <T: Any> requireLiveDataValue(liveData: LiveData<T>, name: String): T =
    liveData.value!!
}
