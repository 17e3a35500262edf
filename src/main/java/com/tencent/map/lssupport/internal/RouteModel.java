/*
 * Holds an order, its fixed main route and a changeable list of alternative routes. The list can
 * be refreshed so that it never holds a route sharing the main route's id, and toString prints
 * both routes but not the order.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBRoute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteModel {
  public final TLSBOrder order;
  public final TLSBRoute mainRoute;
  public List<TLSBRoute> others;

  public RouteModel(TLSBOrder order, TLSBRoute mainRoute) {
    this.order = order;
    this.mainRoute = mainRoute;
  }

  private TLSBOrder getOrder() {
    return order;
  }

  /**
   * A null argument keeps the current list; otherwise the list is replaced with a copy of the
   * argument. Filtering runs in both cases.
   */
  private void updateOthers(List<TLSBRoute> others) {
    if (others != null) {
      if (this.others == null) {
        this.others = new ArrayList<>(others);
      } else {
        this.others.clear();
        this.others.addAll(others);
      }
    }
    // Reached only when no list was ever given, so there is nothing to filter.
    if (this.others == null) {
      return;
    }
    // Removal goes through the iterator to avoid a ConcurrentModificationException. Route ids must
    // be non-null for the equals call.
    Iterator<TLSBRoute> iterator = this.others.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().getRouteId().equals(mainRoute.getRouteId())) {
        iterator.remove();
      }
    }
  }

  private TLSBRoute getMainRoute() {
    return mainRoute;
  }

  private List<TLSBRoute> getOthers() {
    return others;
  }

  @Override
  public final String toString() {
    final StringBuffer sb = new StringBuffer("RouteModel{");
    sb.append("mainRoute=").append(mainRoute);
    sb.append(", others=").append(others);
    sb.append('}');
    return sb.toString();
  }
}
