/*
 * Wraps one greenDAO AbstractDao with Long keys to give simple insert, delete, update and query
 * helpers for entity type T. Each query builds a fresh QueryBuilder and returns the whole result
 * list.
 */
package com.caltevan.client.data.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 具体数据库操作方法
 */
public class GreenDaoBase<T, D extends AbstractDao<T, Long>> {
  private D dao;

  public GreenDaoBase(D dao) {
    this.dao = dao;
  }

  /**
   * 插入或修改一行
   */
  public void insertOrReplace(T t) {
    dao.insertOrReplace(t);
  }

  /**
   * 批量插入或修改
   */
  public void insertOrReplace(List<T> list) {
    // Each element is written with its own insertOrReplace call rather than one batch call.
    for (T t : list) {
      dao.insertOrReplace(t);
    }
  }

  /**
   * 删除单个
   */
  public void delete(Long id) {
    // A null dao or a null id is ignored instead of being passed to greenDAO.
    if (null == dao || null == id) {
      return;
    }
    dao.deleteByKey(id);
  }

  /**
   * 删除部分
   */
  public void deletePart(T[] nots) {
    // Deletes the given entities inside one transaction through deleteInTx.
    dao.deleteInTx(nots);
  }

  /**
   * 删除所有
   */
  public void deleteAll() {
    dao.deleteAll();
  }

  /**
   * 修改
   */
  public void correct(T note) {
    dao.update(note);
  }

  /**
   * 查询所有
   */
  public List<T> queryAll() {
    return dao.queryBuilder().list();
  }

  public List<T> queryDescAll(Property order) {
    return dao.queryBuilder().orderDesc(order).list();
  }

  /**
   * 搜索查询
   */
  public List<T> searchEveryWhere(WhereCondition where) {
    return dao.queryBuilder().where(where).list();
  }

  /**
   * 搜索查询
   */
  public List<T> searchEveryWhereDesc(WhereCondition where, Property order, WhereCondition... wheres) {
    // greenDAO joins all the given conditions with AND, then sorts descending by order.
    return dao.queryBuilder().where(where, wheres).orderDesc(order).list();
  }

  /**
   * 搜索查询
   */
  public List<T> searchEveryWhereDesc(WhereCondition where, WhereCondition wheresCondition, Property order) {
    return dao.queryBuilder().where(where, wheresCondition).orderDesc(order).list();
  }

}
