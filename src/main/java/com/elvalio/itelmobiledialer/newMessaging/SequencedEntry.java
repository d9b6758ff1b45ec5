/*
 * Holds a key, a label and an integer order, and compareTo sorts entries in ascending order.
 */
package com.elvalio.itelmobiledialer.newMessaging;

public final class SequencedEntry implements Comparable {
  public String key;
  public String label;
  public int order;

  @Override
  public final int compareTo (Object object) {
    SequencedEntry other = (SequencedEntry) object;
    return this.order - other.order;
  }
}
