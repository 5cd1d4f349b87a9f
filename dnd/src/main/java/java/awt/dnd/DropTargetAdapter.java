/*
 * Supplies empty bodies for the four drag callbacks, so a concrete subclass needs only to
 * implement drop and whichever callbacks it cares about.
 */
package java.awt.dnd;

public abstract class DropTargetAdapter implements DropTargetListener {

  @Override
  public void dragExit(DropTargetEvent dte) { }

  @Override
  public void dropActionChanged(DropTargetDragEvent dtde) { }

  @Override
  public void dragOver(DropTargetDragEvent dtde) { }

  @Override
  public void dragEnter(DropTargetDragEvent dtde) { }
}
