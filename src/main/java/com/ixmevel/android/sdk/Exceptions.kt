package com.ixmevel.android.sdk

/** The server answered with neither new translations nor "not modified". */
class FailedUpdateException : Exception("Could not update translations")

/** The server sent translations without naming their version. */
class MissingVersionException : Exception("Translations without a version")
