/*
 * Holds an immutable pair of int width and height, with equality, hashing and text output all
 * based on both values.
 */
package app.model;

public final class Dimensions {
  public final int width;
  public final int height;

  public Dimensions(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    // The class is final, so the instanceof check cannot admit a subclass with other rules, and
    // equals stays symmetric.
    if (this == o) return true;
    if (!(o instanceof Dimensions)) return false;

    Dimensions other = (Dimensions) o;
    if (width != other.width) return false;
    if (height != other.height) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so Dimensions(2, 3) hashes to 31 * 2 + 3 = 65,
    // and equal pairs always hash alike.
    int result = Integer.hashCode(width);
    result = 31 * result + Integer.hashCode(height);
    return result;
  }

  @Override
  public final String toString() {
    // For width 2 and height 3 this yields Dimensions(width=2, height=3).
    return "Dimensions(" +
            "width=" + width + ", " +
            "height=" + height +
            ")";
  }
}
