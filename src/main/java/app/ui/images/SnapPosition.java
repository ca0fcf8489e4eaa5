/*
 * Chooses whether snapping aligns an item to the end or the start.
 */
package app.ui.images;

public enum SnapPosition {
    SNAP_TO_END,
    SNAP_TO_START
}
