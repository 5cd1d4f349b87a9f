/*
 * Checks how drag-and-drop listeners are driven: a multicaster that passes each drag-source event
 * to an array of listeners, what happens when one of them throws, and a DropTargetAdapter subclass
 * that overrides only drop. Each test fires events with null and compares the shared calls list
 * with the expected order.
 */
package java.awt.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DragAndDropTest {
  /**
   * JUnit makes a new instance for each test method, so this list starts empty in every test.
   */
  private final List<String> calls = new ArrayList<>();

  /**
   * All five listener methods append the name and the method, e.g. recorder("a") getting dragOver
   * adds "a.dragOver".
   */
  private DragSourceListener recorder(String name) {
    return new DragSourceAdapter() {
      @Override public void dragEnter(DragSourceDragEvent e) { calls.add(name + ".dragEnter"); }
      @Override public void dragOver(DragSourceDragEvent e) { calls.add(name + ".dragOver"); }
      @Override public void dropActionChanged(DragSourceDragEvent e) { calls.add(name + ".dropActionChanged"); }
      @Override public void dragExit(DragSourceEvent e) { calls.add(name + ".dragExit"); }
      @Override public void dragDropEnd(DragSourceDropEvent e) { calls.add(name + ".dragDropEnd"); }
    };
  }

  @Test
  public void multicasterHandsEachEventToEveryListenerInOrder() {
    DragSourceListener[] listeners = {recorder("a"), recorder("b")};
    DragSourceMulticaster multicaster = new DragSourceMulticaster(listeners);
    multicaster.dragEnter(null);
    multicaster.dragOver(null);
    multicaster.dropActionChanged(null);
    multicaster.dragExit(null);
    // Replacing slot 1 after construction checks that delivery reads the passed array: the
    // expected list ends with c.dragDropEnd, not b.dragDropEnd.
    listeners[1] = recorder("c");
    multicaster.dragDropEnd(null);
    assertEquals(List.of("a.dragEnter", "b.dragEnter", "a.dragOver", "b.dragOver",
        "a.dropActionChanged", "b.dropActionChanged", "a.dragExit", "b.dragExit",
        "a.dragDropEnd", "c.dragDropEnd"), calls);
  }

  @Test
  public void throwingListenerStopsDeliveryToThoseAfterIt() {
    DragSourceListener thrower = new DragSourceAdapter() {
      @Override public void dragOver(DragSourceDragEvent e) { throw new InvalidDnDOperationException("refused"); }
    };
    DragSourceMulticaster multicaster = new DragSourceMulticaster(
        new DragSourceListener[] {recorder("a"), thrower, recorder("b")});
    try {
      multicaster.dragOver(null);
      fail();
    } catch (RuntimeException e) {
      // InvalidDnDOperationException extends IllegalStateException, so it is unchecked and needs
      // no throws clause.
      assertTrue(e instanceof IllegalStateException);
      assertEquals("refused", e.getMessage());
    }
    assertNull(new InvalidDnDOperationException().getMessage());
    // The throw from the middle listener ended delivery before b.
    assertEquals(List.of("a.dragOver"), calls);
  }

  @Test
  public void adapterSubclassWritesOnlyDrop() {
    DropTargetAdapter adapter = new DropTargetAdapter() {
      @Override public void drop(DropTargetDropEvent e) { calls.add("drop"); }
    };
    // DropTargetAdapter's other four methods have empty bodies, so null events record nothing.
    adapter.dragEnter(null);
    adapter.dragOver(null);
    adapter.dropActionChanged(null);
    adapter.dragExit(null);
    adapter.drop(null);
    assertEquals(List.of("drop"), calls);
  }
}
