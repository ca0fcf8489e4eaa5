/*
 * Builds the car-bonus screen's arguments from a Bundle that must hold both hasWashBonus and
 * hasRefuelBonus. Each key is checked with containsKey, so a missing one throws
 * IllegalArgumentException naming it. Wash is checked first, so if both are absent the message
 * names hasWashBonus.
 */
package eu.cyrotix.ui.bonus

import android.os.Bundle

data class CarBonusFragmentArgs(
  val hasWashBonus: Boolean,
  val hasRefuelBonus: Boolean
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CarBonusFragmentArgs {
      bundle.setClassLoader(CarBonusFragmentArgs::class.java.classLoader)
      val __hasWashBonus : Boolean
      if (bundle.containsKey("hasWashBonus")) {
        __hasWashBonus = bundle.getBoolean("hasWashBonus")
      } else {
        throw IllegalArgumentException("Required argument \"hasWashBonus\" is missing and does not have an android:defaultValue")
      }
      val __hasRefuelBonus : Boolean
      if (bundle.containsKey("hasRefuelBonus")) {
        __hasRefuelBonus = bundle.getBoolean("hasRefuelBonus")
      } else {
        throw IllegalArgumentException("Required argument \"hasRefuelBonus\" is missing and does not have an android:defaultValue")
      }
      return CarBonusFragmentArgs(__hasWashBonus, __hasRefuelBonus)
    }
  }
}
