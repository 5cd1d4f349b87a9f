import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * Uses the java.awt.dnd library as a caller would: a drop target listener that writes only drop(),
 * driven through a drag as a drop target would drive it, and a refused operation.
 */
public class DndExample {
  public static void main(String[] args) {
    DropTargetAdapter listener = new DropTargetAdapter() {
      @Override
      public void drop(DropTargetDropEvent dtde) {
        System.out.println("drop() received the drop");
      }
    };
    listener.dragEnter(null);
    listener.dragOver(null);
    listener.dragExit(null);
    System.out.println("dragEnter, dragOver and dragExit did nothing");
    listener.drop(null);
    try {
      throw new InvalidDnDOperationException("no drag in progress");
    } catch (IllegalStateException e) {
      System.out.println("refused, unchecked: " + e.getMessage());
    }
  }
}
