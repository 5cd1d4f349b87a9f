package java.awt.dnd;

/**
 * Unchecked, since it extends IllegalStateException.
 */
public class InvalidDnDOperationException extends IllegalStateException {
  /**
   * Keep fixed so serialized instances stay compatible.
   */
  private static final long serialVersionUID = -6062568741193956678L;

  /**
   * Create an invalid DnD operation exception.
   *
   * @param s the string.
   */
  public InvalidDnDOperationException(String s) {
    super(s);
  }

  /**
   * Creates an invalid DnD operation exception.
   */
  public InvalidDnDOperationException() {
  }
}
