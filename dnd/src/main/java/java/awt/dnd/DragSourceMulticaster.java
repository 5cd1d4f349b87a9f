/*
 * Fans each drag-source callback out to every listener in the array given at construction, calling
 * them in array order with the same event object; a listener that throws stops delivery to the
 * listeners after it.
 */
package java.awt.dnd;

class DragSourceMulticaster implements DragSourceListener {

  /**
   * The array reference is kept as passed. An empty array makes every callback do nothing, and a
   * null array throws NullPointerException on the first callback.
   */
  private final DragSourceListener[] listeners;

  DragSourceMulticaster(DragSourceListener[] listeners) {
    this.listeners = listeners;
  }

  @Override
  public void dragExit(DragSourceEvent dsde) {
    for (DragSourceListener l : listeners) {
      l.dragExit(dsde);
    }
  }

  @Override
  public void dragDropEnd(DragSourceDropEvent dsde) {
    for (DragSourceListener l : listeners) {
      l.dragDropEnd(dsde);
    }
  }

  @Override
  public void dropActionChanged(DragSourceDragEvent dsde) {
    for (DragSourceListener l : listeners) {
      l.dropActionChanged(dsde);
    }
  }

  @Override
  public void dragOver(DragSourceDragEvent dsde) {
    for (DragSourceListener l : listeners) {
      l.dragOver(dsde);
    }
  }

  @Override
  public void dragEnter(DragSourceDragEvent dsde) {
    for (DragSourceListener l : listeners) {
      l.dragEnter(dsde);
    }
  }
}
