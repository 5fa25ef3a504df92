package com.calnovo.sdk.domain.model;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Download queue for download metadata, sorted by page distance from the prioritized position.
 * A page with a lower page distance takes a higher priority.
 */
class PrioritizedDownloadQueue {
  /**
   * Keeps a plain list next to the heap so the heap can be rebuilt in full when the ordering
   * inputs change.
   */
  private final List<DownloadMetadataTable> data;
  private final PriorityQueue<DownloadMetadataTable> queue;
  int prioritizedPosition;
  int thresholdDistance = Integer.MAX_VALUE;

  public PrioritizedDownloadQueue(int initialCapacity) {
    data = new ArrayList<>(initialCapacity);
    // The comparator reads the outer fields, so a change to either of them is only seen after the
    // heap is rebuilt.
    queue = new PriorityQueue<>(initialCapacity, new PageDistanceComparator());
  }

  /**
   * A PriorityQueue never re-sorts existing elements on its own; clearing and re-adding applies
   * the new position or threshold.
   */
  private void rePrioritizeQueue() {
    queue.clear();
    queue.addAll(data);
  }

  public void add(DownloadMetadataTable metadataTable) {
    data.add(metadataTable);
    queue.offer(metadataTable);
  }

  public void addAll(Collection<? extends DownloadMetadataTable> metadataTables) {
    data.addAll(metadataTables);
    queue.addAll(metadataTables);
  }

  public void clear() {
    data.clear();
    queue.clear();
  }

  public int getPrioritizedPosition() {
    return prioritizedPosition;
  }

  public int getThresholdDistance() {
    return thresholdDistance;
  }

  public DownloadMetadataTable peek() {
    return queue.peek();
  }

  public DownloadMetadataTable poll() {
    DownloadMetadataTable table = queue.poll();
    if (table != null) {
      // Removes by equals, so with duplicate entries the first equal item in the list is dropped.
      data.remove(table);
    }
    return table;
  }

  public boolean remove(DownloadMetadataTable metadataTable) {
    boolean result = data.remove(metadataTable);
    if (result) {
      queue.remove(metadataTable);
    }
    return result;
  }

  public void setPrioritizedPosition(int prioritizedPosition) {
    // An unchanged position skips the rebuild, so calling it again has no cost.
    if (this.prioritizedPosition != prioritizedPosition) {
      this.prioritizedPosition = prioritizedPosition;
      rePrioritizeQueue();
    }
  }

  public void setThresholdDistance(int thresholdDistance) {
    // Any negative value means no threshold; for example -1 becomes Integer.MAX_VALUE, so every
    // page counts as within range.
    if (thresholdDistance < 0) {
      thresholdDistance = Integer.MAX_VALUE;
    }

    if (this.thresholdDistance != thresholdDistance) {
      this.thresholdDistance = thresholdDistance;
      rePrioritizeQueue();
    }
  }

  public int size() {
    return queue.size();
  }

  /**
   * Orders pages by their distance from the prioritized position.
   *
   * The page at the prioritized position comes first. Pages within {@link #thresholdDistance}
   * follow, the nearest first; on equal distance the page after the prioritized position comes
   * before the one ahead of it. Pages beyond the threshold come last: those after the prioritized
   * position in ascending page order, then those before it in descending page order.
   */
  private class PageDistanceComparator implements Comparator<DownloadMetadataTable> {

    @Override
    public int compare(DownloadMetadataTable a, DownloadMetadataTable b) {
      // Checked before b, so two pages both at the prioritized position give -1 both ways, which
      // breaks the comparator contract.
      if (prioritizedPosition == a.getPageNumber()) {
        return -1;
      } else if (prioritizedPosition == b.getPageNumber()) {
        return 1;
      } else {
        int aDiff = prioritizedPosition - a.getPageNumber();
        int bDiff = prioritizedPosition - b.getPageNumber();
        int aDistance = Math.abs(aDiff);
        int bDistance = Math.abs(bDiff);

        // Both pages are outside the threshold
        if (aDistance > thresholdDistance && bDistance > thresholdDistance) {
          // With position 10 and threshold 2, page 5 (diff 5) goes after page 15 (diff -5): pages
          // past the threshold ahead come before those behind.
          if (aDiff > 0 && bDiff < 0) {
            return 1;
          } else if (aDiff < 0 && bDiff > 0) {
            return -1;
          } else if (aDiff < 0) {
            // Both are after the position, so the lower page number comes first.
            return a.getPageNumber() - b.getPageNumber();
          }

          // Both are before the position, so the higher page number, nearer to the position, comes
          // first.
          return b.getPageNumber() - a.getPageNumber();
        } else if (aDistance > thresholdDistance) {
          return 1;
        } else if (bDistance > thresholdDistance) {
          return -1;
        }

        // Both pages are within the threshold: the nearer one comes first
        if (aDistance < bDistance) {
          return -1;
        } else if (aDistance > bDistance) {
          return 1;
        } else if (aDiff < bDiff) {
          return -1;
        } else if (aDiff > bDiff) {
          return 1;
        }

        return 0;
      }
    }
  }
}
