/*
 * Wraps one greenDAO DAO keyed by Long and exposes update, delete, insert-or-replace and query
 * helpers. Each query builds a fresh query builder and returns the full result list. Any ordering
 * is always descending on the given property.
 */
package com.caltevan.base.data.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoBaseG<T, D extends AbstractDao<T, Long>> {

    private final D dao;

    public GreenDaoBaseG(D dao) {
        this.dao = dao;
    }

    /**
     * 修改
     */
    public void correct(T t) {
        dao.update(t);
    }

    /**
     * 通过Id删除
     */
    public void delete(Long id) {
        // Only this method checks for a null dao or id, and it does nothing in that case; the
        // other methods call the dao directly.
        if (dao != null && id != null) {
            dao.deleteByKey(id);
        }
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * 添加并更新
     */
    public void insertOrReplace(T t) {
        dao.insertOrReplace(t);
    }

    /**
     * 批量添加并更新
     */
    public void insertOrReplace(List<T> list) {
        // Each element gets its own insertOrReplace call rather than one batch call; a null list
        // throws NullPointerException.
        for (T t : list) {
            dao.insertOrReplace(t);
        }
    }

    /**
     * 查询所有数据
     */
    public List<T> queryAll() {
        return dao.queryBuilder().list();
    }

    /**
     * 按字段排序查询所有数据
     */
    public List<T> queryAll(Property queryProperty) {
        // The sort is always descending, for example newest first when the property holds a
        // timestamp.
        return dao.queryBuilder().orderDesc(queryProperty).list();
    }

    /**
     * 按条件查询
     */
    public List<T> searchEveryWhere(WhereCondition where) {
        return dao.queryBuilder().where(where).list();
    }

    /**
     * 按条件查询
     */
    public List<T> searchEveryWhere(WhereCondition where1, WhereCondition... where2) {
        // greenDAO's where(first, rest...) joins all the conditions with AND.
        return dao.queryBuilder().where(where1, where2).list();
    }

    /**
     * 按条件查询并排序
     */
    public List<T> searchEveryWhereDesc(WhereCondition where1, Property queryProperty) {
        return dao.queryBuilder().where(where1).orderDesc(queryProperty).list();
    }

    /**
     * 按条件查询并排序
     */
    public List<T> searchEveryWhereDesc(WhereCondition where1, Property queryProperty, WhereCondition... where2) {
        return dao.queryBuilder().where(where1, where2).orderDesc(queryProperty).list();
    }

    /**
     * 更新
     */
    public void update(T t) {
        dao.update(t);
    }

}
