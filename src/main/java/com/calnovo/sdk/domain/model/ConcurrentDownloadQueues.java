/*
 * Keeps two prioritized download queues behind one lock, one for PDF items (type 0) and one for
 * HTML items (type 2), and decides which one serves the next item. Each PrioritizedDownloadQueue
 * orders its items by page distance from its own prioritized position, within a threshold shared
 * by both queues. Changing the position or the threshold rebuilds that queue's heap, so callers
 * can move the focus as the reader moves. peek and poll read the queue that the priority mode
 * prefers and fall back to the other queue when the preferred one is empty.
 */
package com.calnovo.sdk.domain.model;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;

public class ConcurrentDownloadQueues {
  public static final int MODE_PDF = 0;
  public static final int MODE_HTML = 1;
  /**
   * Source-only marker for mode ints; it lists no allowed values, so any int compiles where it is
   * applied.
   */
  @Retention( RetentionPolicy.SOURCE )
  public @interface PriorityMode{}

  /**
   * Starting size for the list and the heap inside each queue; both grow past it as needed.
   */
  private static final int INITIAL_CAPACITY = 200;
  /**
   * Starts at 0, which is MODE_PDF, until setPriorityMode is called.
   */
  private int priorityMode;
  /**
   * Guards both queues and the writes to priorityMode.
   */
  private final Object lock = new Object();
  private final PrioritizedDownloadQueue pdfQueue = new PrioritizedDownloadQueue(INITIAL_CAPACITY);
  private final PrioritizedDownloadQueue htmlQueue = new PrioritizedDownloadQueue(INITIAL_CAPACITY);

  /**
   * A null collection is ignored; the items' types are not checked here, unlike addHtmlItem.
   */
  public void addAllHtmlItems(Collection<? extends DownloadMetadataTable> metadataTables) {
    if (metadataTables != null) {
      synchronized (lock) {
        htmlQueue.addAll(metadataTables);
      }
    }
  }

  public void addAllPdfItems(Collection<? extends DownloadMetadataTable> metadataTables) {
    if (metadataTables != null) {
      synchronized (lock) {
        pdfQueue.addAll(metadataTables);
      }
    }
  }

  /**
   * Rejects anything but type 2 with IllegalArgumentException before taking the lock.
   */
  public void addHtmlItem(DownloadMetadataTable metadataTable) {
    if (metadataTable.getType() == 2) {
      synchronized (lock) {
        htmlQueue.add(metadataTable);
      }
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Routes by type: 2 goes to HTML, 0 goes to PDF, and any other type is dropped without error.
   */
  public void addItem(DownloadMetadataTable metadataTable) {
    synchronized (lock) {
      if (metadataTable.getType() == 2) {
        htmlQueue.add(metadataTable);
      } else if (metadataTable.getType() == 0) {
        pdfQueue.add(metadataTable);
      }
    }
  }

  public void addPdfItem(DownloadMetadataTable metadataTable) {
    if (metadataTable.getType() == 0) {
      synchronized (lock) {
        pdfQueue.add(metadataTable);
      }
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Sets both positions back to 0 before emptying the queues, so later items are ordered against
   * page 0; the threshold is left unchanged.
   */
  public void clearAll() {
    synchronized (lock) {
      pdfQueue.setPrioritizedPosition(0);
      htmlQueue.setPrioritizedPosition(0);
      pdfQueue.clear();
      htmlQueue.clear();
    }
  }

  public int getPrioritizedPositionHtml() {
    synchronized (lock) {
      return htmlQueue.getPrioritizedPosition();
    }
  }

  public int getPrioritizedPositionPdf() {
    synchronized (lock) {
      return pdfQueue.getPrioritizedPosition();
    }
  }

  public @PriorityMode int getPriorityMode() {
    // Locks this instance rather than lock, so the read does not wait on queue operations.
    synchronized ((this)) {
      return priorityMode;
    }
  }

  public int getThresholdDistance() {
    // Reads only the PDF queue, which matches the HTML queue because setThresholdDistance always
    // sets both.
    return pdfQueue.getThresholdDistance();
  }

  public DownloadMetadataTable peek() {
    synchronized (lock) {
      // PDF mode picks the PDF queue unless it is empty, and HTML mode picks the PDF queue only
      // when the HTML queue is empty. Any other mode value falls through to the HTML queue.
      // Example: mode HTML, 0 HTML items and 3 PDF items gives the nearest PDF item. When both
      // queues are empty the HTML peek returns null.
      return (priorityMode == MODE_PDF && pdfQueue.size() > 0) ||
          (priorityMode == MODE_HTML && htmlQueue.size() <= 0) ? pdfQueue.peek() : htmlQueue
          .peek();
    }
  }

  public DownloadMetadataTable poll() {
    synchronized (lock) {
      // Uses the same choice as peek, and also removes the item from the queue's backing list.
      return (priorityMode == MODE_PDF && pdfQueue.size() > 0) ||
          (priorityMode == MODE_HTML && htmlQueue.size() <= 0) ? pdfQueue.poll() : htmlQueue.poll();
    }
  }

  public DownloadMetadataTable poll(@PriorityMode int priorMode) {
    synchronized (lock) {
      // Uses the given mode instead of the stored one and leaves the stored mode unchanged.
      return (priorMode == MODE_PDF && pdfQueue.size() > 0) ||
          (priorMode == MODE_HTML && htmlQueue.size() <= 0) ? pdfQueue.poll() : htmlQueue.poll();
    }
  }

  public boolean remove(DownloadMetadataTable metadataTable) {
    boolean result;
    synchronized (lock) {
      // Tries the PDF queue first; the HTML queue is searched only when nothing was removed from
      // the PDF queue.
      result = pdfQueue.remove(metadataTable);
      if (!result) {
        result = htmlQueue.remove(metadataTable);
      }
      return result;
    }
  }

  public boolean removeHtmlItem(DownloadMetadataTable metadataTable) {
    synchronized (lock) {
      return htmlQueue.remove(metadataTable);
    }
  }

  public boolean removePdfItem(DownloadMetadataTable metadataTable) {
    synchronized (lock) {
      return pdfQueue.remove(metadataTable);
    }
  }

  public void setPrioritizedPositionHtml(int prioritizedPosition) {
    synchronized (lock) {
      // The heap is rebuilt only when the value differs from the current position.
      htmlQueue.setPrioritizedPosition(prioritizedPosition);
    }
  }

  public void setPrioritizedPositionPdf(int prioritizedPosition) {
    synchronized (lock) {
      pdfQueue.setPrioritizedPosition(prioritizedPosition);
    }
  }

  /**
   * Allows modes to toggle which one is polled first when peek()/poll() is called. If in MODE_PDF, pdf queue will
   * be the one tip of the queue will be polled from. HTML is only polled if no more pdf items to download.
   * If in MODE_HTML, html queue will be the one tip of the queue will be polled from. PDF is only polled if no
   * more html items to download.
   *
   * @param priorityMode mode to set to, use one of the constants above
   */
  public void setPriorityMode(@PriorityMode int priorityMode) {
    synchronized (lock) {
      this.priorityMode = priorityMode;
    }
  }

  public void setThresholdDistance(int thresholdDistance) {
    synchronized (lock) {
      // A negative value is stored as Integer.MAX_VALUE, which means no threshold. Each queue
      // re-sorts only if its value changed.
      pdfQueue.setThresholdDistance(thresholdDistance);
      htmlQueue.setThresholdDistance(thresholdDistance);
    }
  }

  public int size() {
    // Adds the two heap sizes without taking the lock.
    return htmlQueue.size() + pdfQueue.size();
  }

  public int sizeHtml() {
    return htmlQueue.size();
  }

  public int sizePdf() {
    return pdfQueue.size();
  }
}
