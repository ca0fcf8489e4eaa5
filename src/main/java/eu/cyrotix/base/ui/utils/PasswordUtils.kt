package eu.cyrotix.base.ui.utils

object PasswordUtils {
  /**
   * Every character must come from the listed set, space included. A non-ASCII letter or a tab
   * fails even when all lookaheads pass.
   */
  internal val passwordPattern = Regex(
    "^" +
        "(?=.*[a-z])" +         //at least 1 lower case letter
        "(?=.*[A-Z])" +         //at least 1 upper case letter
        "(?=.*\\d)" +           //at least 1 digit
        "(?=.*[!@#%&/,><':;|_~`=\\-+^$\\\\*.\\[\\]{} ()?\"])" +    //at least 1 special character
        "[A-Za-z\\d!@#%&/,><':;|_~`=\\-+^$\\\\*.\\[\\]{} ()?\"]{8,}" +    //at least 8 allowed characters
        "$"
  )
  /**
   * These lookahead-only patterns match zero characters. Use them with containsMatchIn or find,
   * because Regex.matches on them is never true.
   */
  internal val upperCasePattern = Regex(
    "^" +
        "(?=.*[A-Z])"           //at least 1 upper case letter
  )
  internal val lowerCasePattern = Regex(
    "^" +
        "(?=.*[a-z])"           //at least 1 lower case letter
  )
  internal val digitPattern = Regex(
    "^" +
        "(?=.*\\d)"             //at least 1 digit
  )
  internal val specialCharPattern = Regex(
    "^" +
        "(?=.*[!@#%&/,><':;|_~`=\\-+^$\\\\*.\\[\\]{} ()?\"])"    //at least 1 special character
  )
}
