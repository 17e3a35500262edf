/*
 * Pairs one order with a set of positions and can overwrite itself from another instance by
 * calling clone() on that instance's order and on each of its positions.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;

import java.io.Serializable;
import java.util.Set;

public final class OrderPositions implements Serializable {
  private static final long SERIAL_VERSION = -5158602047301551949L;
  private static final long serialVersionUID = SERIAL_VERSION;
  public TLSBOrder order;
  public final Set<TLSBPosition> positions;

  public OrderPositions(TLSBOrder order, Set<TLSBPosition> positions) {
    this.order = order;
    this.positions = positions;
  }

  private TLSBOrder getOrder() {
    return this.order;
  }

  private void addPosition(TLSBPosition position) {
    if (this.positions != null) {
      this.positions.add(position);
    }
  }

  private Set<TLSBPosition> getPositions() {
    return this.positions;
  }

  private int size() {
    return this.positions.size();
  }

  /**
   * True only when there is an order and a non-null, non-empty position set.
   */
  private boolean hasPositions() {
    return this.order != null && this.positions != null && this.positions.size() > 0;
  }

  private void clearPositions() {
    if (this.positions != null) {
      this.positions.clear();
    }
  }

  /**
   * The target set is cleared in place, so both instances need non-null positions and the source a
   * non-null order. The target keeps its own set object and only its contents change.
   */
  public final void copyFrom(OrderPositions orderPositions) {
    this.order = orderPositions.order.clone();
    this.positions.clear();
    for (TLSBPosition position : orderPositions.positions) {
      this.positions.add(position.clone());
    }
  }
}
