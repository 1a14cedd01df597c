/*
 * Assigns each of the four flex directions a fixed integer code.
 */
package unnamed;

public enum FlexDirection {
  COLUMN(0),
  COLUMN_REVERSE(1),
  ROW(2),
  ROW_REVERSE(3);

  public final int value;

  FlexDirection(int value) {
    this.value = value;
  }
}
