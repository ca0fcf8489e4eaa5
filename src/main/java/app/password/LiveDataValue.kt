package app.password

import androidx.lifecycle.MutableLiveData

// Reads a LiveData value that must already be set; a missing value throws a NullPointerException.
object LiveDataValue {
    /**
     * The expression argument is ignored; only the current value is returned.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> read(state: MutableLiveData<T>, expression: String?): T =
        state.value!!
}
