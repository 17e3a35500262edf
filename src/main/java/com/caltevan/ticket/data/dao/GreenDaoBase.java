/*
 * Wraps one greenDAO data-access object, whose entities have Long keys, with insert-or-replace,
 * update, delete and query helpers. Each query method builds a new query and returns greenDAO's
 * lazy list, which loads entities from its cursor as they are accessed.
 */
package com.caltevan.ticket.data.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoBase <T,D extends AbstractDao<T, Long>>{

    private D dao;

    public GreenDaoBase(D dao){
        this.dao = dao;
    }

    /**
     * 添加或者更新
     */
    public void insertOrReplace(List<T> data){
        // Each element gets its own insertOrReplace call, and this method opens no transaction, so
        // rows written before a failure stay written. An empty list writes nothing.
        for(T temp:data){
            dao.insertOrReplace(temp);
        }
    }
    /**
     * 添加或者更新
     */
    public void insertOrReplace(T data){
        dao.insertOrReplace(data);
    }

    public void delete(Long id){
        // A null id or dao makes this a no-op instead of throwing.
        if(dao!=null&&id!=null){
            dao.deleteByKey(id);
        }
    }

    public void correct(T note){
        // update locates the row by the entity's key, so the entity must already carry its Long
        // id.
        dao.update(note);
    }

    /**
     * 删除所有
     */
    public void deleteAll(){
        dao.deleteAll();
    }

    public List<T> queryAll(){
        return dao.queryBuilder().listLazy();
    }

    public List<T> searchEveryWhere(WhereCondition cond){
        return dao.queryBuilder().where(cond).listLazy();
    }

    public List<T> searchEveryWhere(WhereCondition cond,WhereCondition... condMore){
        // The extra conditions are combined with the first one using AND.
        return dao.queryBuilder().where(cond,condMore).listLazy();
    }

    public List<T> searchEveryWhereDesc(WhereCondition cond, Property property){
        return dao.queryBuilder().where(cond).orderDesc(property).listLazy();
    }

    public List<T> queryAscAll(Property property){
        return dao.queryBuilder().orderAsc(property).listLazy();
    }

    public List<T> queryDescAll(Property property){
        return dao.queryBuilder().orderDesc(property).listLazy();
    }
}
