/*
 * Classifies how an address was picked: by locating, map click, search, drag, history, frequent
 * address, list POI, map move, city switch or city hot point. It also records whether the address
 * became a recommended point, with or without a nearby history site. Nine sources come in three
 * forms each (base, _RECOMMEND and _RECOMMEND_HISTORY), while CITY_HOT_POINT has only one.
 * typeRecommend lifts a base form to a recommended one, typeNormal lowers it back, and the is*
 * predicates group the forms for callers. typeOf turns a string code from getType back into a
 * constant.
 */
package com.caltevan.client.data.enums;

import com.caltevan.lib.util.TextUtil;

public enum  AutoAddressType {
    /** 定位 */
    AUTO("AUTO"),
    /** 定位(推荐点) */
    AUTO_RECOMMEND("AUTO_RECOMMEND"),
    /** 定位(推荐点附近的历史有效站点) */
    AUTO_RECOMMEND_HISTORY("AUTO_RECOMMEND_HISTORY"),
    /** 手动选择地图点击 */
    HAND_CLICK("HAND_CLICK"),
    /** 手动选择地图点击(推荐点) */
    HAND_CLICK_RECOMMEND("HAND_CLICK_RECOMMEND"),
    /** 手动选择地图点击(推荐点附近的历史有效站点) */
    HAND_CLICK_RECOMMEND_HISTORY("HAND_CLICK_RECOMMEND_HISTORY"),
    /** 搜索 */
    SEARCH("SEARCH"),
    /** 搜索(推荐点) */
    SEARCH_RECOMMEND("SEARCH_RECOMMEND"),
    /** 搜索(推荐点附近的历史有效站点) */
    SEARCH_RECOMMEND_HISTORY("SEARCH_RECOMMEND_HISTORY"),
    /** 拖动站点 */
    DRAG("DRAG"),
    /** 拖动站点(拖动推荐点) */
    DRAG_RECOMMEND("DRAG_RECOMMEND"),
    /** 拖动站点(拖动推荐点附近的历史有效站点) */
    DRAG_RECOMMEND_HISTORY("DRAG_RECOMMEND_HISTORY"),
    /** 历史地址选择 */
    HISTORY("HISTORY"),
    /** 历史地址选择(推荐点) */
    HISTORY_RECOMMEND("HISTORY_RECOMMEND"),
    /** 历史地址选择(推荐点附近的历史有效站点) */
    HISTORY_RECOMMEND_HISTORY("HISTORY_RECOMMEND_HISTORY"),
    /** 常用地址更换 */
    FREQUENTLY("FREQUENTLY"),
    /** 常用地址更换(推荐点) */
    FREQUENTLY_RECOMMEND("FREQUENTLY_RECOMMEND"),
    /** 常用地址更换(推荐点附近的历史有效站点) */
    FREQUENTLY_RECOMMEND_HISTORY("FREQUENTLY_RECOMMEND_HISTORY"),
    /** 从站点列表选择异地poi点 */
    HAND_CHOICE_RECOMMEND_POI("HAND_CHOICE_RECOMMEND_POI"),
    /** 从站点列表选择异地poi点 （推荐点） */
    HAND_CHOICE_RECOMMEND_POI_RECOMMEND("HAND_CHOICE_RECOMMEND_POI_RECOMMEND"),
    /** 地图点位置搬移 */
    MOVE_AUTO("MOVE_AUTO"),
    /** 地图点位置搬移(推荐点) */
    MOVE_AUTO_RECOMMEND("MOVE_AUTO_RECOMMEND"),
    /** 地图点位置搬移(推荐点附近的历史有效站点) */
    MOVE_AUTO_RECOMMEND_HISTORY("MOVE_AUTO_RECOMMEND_HISTORY"),
    /** 切城市默认站点 */
    CHANGE_CITY_SET_DEFAULT("CHANGE_CITY_SET_DEFAULT"),
    /** 切城市默认站点(推荐点) */
    CHANGE_CITY_SET_DEFAULT_RECOMMEND("CHANGE_CITY_SET_DEFAULT_RECOMMEND"),
    /** 从站点列表选择异地poi点(推荐点附近的历史有效站点) */
    HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY("HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY"),
    /** 切城市默认站点(推荐点附近的历史有效站点) */
    CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY("CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY"),
    /** 城市热点地址 **/
    CITY_HOT_POINT("CITY_HOT_POINT");

    /**
     * Not final: setType rewrites the code on the shared constant for the whole process, and
     * typeOf matches against the current value, so a changed code changes lookups too.
     */
    private String type;

    AutoAddressType(String type) {
        this.type = type;
    }

    /**
     * 拖动站点可以 切换推荐点
     */
    public static boolean isChangeRecommend(AutoAddressType addressType){
        // True only for DRAG and DRAG_RECOMMEND; DRAG_RECOMMEND_HISTORY and every other value,
        // including null, give false.
        return addressType == DRAG_RECOMMEND || addressType == DRAG;
    }

    public static boolean isHandChoice(AutoAddressType addressType){
        // True for the base and _RECOMMEND forms of search, history, frequent address and list-POI
        // choice; their _RECOMMEND_HISTORY forms and all other sources give false.
        return  addressType == SEARCH
                || addressType == SEARCH_RECOMMEND
                || addressType == HISTORY
                || addressType == HISTORY_RECOMMEND
                || addressType == FREQUENTLY
                || addressType == FREQUENTLY_RECOMMEND
                || addressType == HAND_CHOICE_RECOMMEND_POI
                || addressType == HAND_CHOICE_RECOMMEND_POI_RECOMMEND;
    }

    /**
     * 是否为需要重复验证的类型
     */
    public static boolean isNeedRepeat(AutoAddressType autoType){
        // True for all three forms of AUTO, MOVE_AUTO and HAND_CLICK and false for everything
        // else, so one of these sources stays in this group after typeRecommend or typeNormal.
        return autoType == AutoAddressType.AUTO
                || autoType == AutoAddressType.AUTO_RECOMMEND
                || autoType == AutoAddressType.AUTO_RECOMMEND_HISTORY
                || autoType == AutoAddressType.MOVE_AUTO
                || autoType == AutoAddressType.MOVE_AUTO_RECOMMEND
                || autoType == AutoAddressType.MOVE_AUTO_RECOMMEND_HISTORY
                || autoType == AutoAddressType.HAND_CLICK
                || autoType == AutoAddressType.HAND_CLICK_RECOMMEND
                || autoType == AutoAddressType.HAND_CLICK_RECOMMEND_HISTORY;
    }

    /**
     * 是否是推荐点
     */
    public static boolean isRecommend(AutoAddressType autoType) {
        // Lists exactly the 18 _RECOMMEND and _RECOMMEND_HISTORY forms, two for each of the nine
        // sources. The base HAND_CHOICE_RECOMMEND_POI gives false despite the word in its name, as
        // do CITY_HOT_POINT and null.
        return autoType == AutoAddressType.AUTO_RECOMMEND
                || autoType == AutoAddressType.AUTO_RECOMMEND_HISTORY
                || autoType == AutoAddressType.HAND_CLICK_RECOMMEND
                || autoType == AutoAddressType.HAND_CLICK_RECOMMEND_HISTORY
                || autoType == AutoAddressType.SEARCH_RECOMMEND
                || autoType == AutoAddressType.SEARCH_RECOMMEND_HISTORY
                || autoType == AutoAddressType.DRAG_RECOMMEND
                || autoType == AutoAddressType.DRAG_RECOMMEND_HISTORY
                || autoType == AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND
                || autoType == AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY
                || autoType == AutoAddressType.MOVE_AUTO_RECOMMEND
                || autoType == AutoAddressType.MOVE_AUTO_RECOMMEND_HISTORY
                || autoType == AutoAddressType.HISTORY_RECOMMEND
                || autoType == AutoAddressType.HISTORY_RECOMMEND_HISTORY
                || autoType == AutoAddressType.FREQUENTLY_RECOMMEND
                || autoType == AutoAddressType.FREQUENTLY_RECOMMEND_HISTORY
                || autoType == AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND
                || autoType == AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY;
    }

    /**
     * 升级推荐点类型
     */
    public static AutoAddressType typeRecommend(AutoAddressType autoType, boolean isHistory) {
        // Maps each of the nine base forms to its _RECOMMEND_HISTORY form when isHistory is true,
        // else to its _RECOMMEND form; for example, SEARCH with true gives
        // SEARCH_RECOMMEND_HISTORY. Any other value is returned as is, so SEARCH_RECOMMEND with
        // true stays SEARCH_RECOMMEND; to switch between the two recommended forms, pass the value
        // through typeNormal first.
        if (autoType == AutoAddressType.AUTO){
            if (isHistory){
                autoType = AutoAddressType.AUTO_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.AUTO_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.HAND_CLICK){
            if (isHistory){
                autoType = AutoAddressType.HAND_CLICK_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.HAND_CLICK_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.SEARCH){
            if (isHistory){
                autoType = AutoAddressType.SEARCH_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.SEARCH_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.DRAG){
            if (isHistory){
                autoType = AutoAddressType.DRAG_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.DRAG_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.HAND_CHOICE_RECOMMEND_POI){
            if (isHistory){
                autoType = AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.MOVE_AUTO){
            if (isHistory){
                autoType = AutoAddressType.MOVE_AUTO_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.MOVE_AUTO_RECOMMEND;
            }
        }else if(autoType == AutoAddressType.HISTORY){
            if (isHistory){
                autoType = AutoAddressType.HISTORY_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.HISTORY_RECOMMEND;
            }
        } else if(autoType == AutoAddressType.FREQUENTLY){
            if (isHistory){
                autoType = AutoAddressType.FREQUENTLY_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.FREQUENTLY_RECOMMEND;
            }
        } else if(autoType == AutoAddressType.CHANGE_CITY_SET_DEFAULT){
            if (isHistory){
                autoType = AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY;
            }else{
                autoType = AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND;
            }
        }
        return autoType;
    }

    /**
     * 获取普通类型
     */
    public static AutoAddressType typeNormal(AutoAddressType autoType) {
        // Inverse of typeRecommend: both recommended forms of a source map to its base form, so
        // DRAG_RECOMMEND_HISTORY gives DRAG. Base forms, CITY_HOT_POINT and null come back
        // unchanged, so typeNormal(typeRecommend(t, h)) equals t for every base t.
        if (autoType == AutoAddressType.AUTO_RECOMMEND
                || autoType == AutoAddressType.AUTO_RECOMMEND_HISTORY){
            autoType = AutoAddressType.AUTO;
        }else if(autoType == AutoAddressType.HAND_CLICK_RECOMMEND
                || autoType == AutoAddressType.HAND_CLICK_RECOMMEND_HISTORY){
            autoType = AutoAddressType.HAND_CLICK;
        }else if(autoType == AutoAddressType.SEARCH_RECOMMEND
                || autoType == AutoAddressType.SEARCH_RECOMMEND_HISTORY){
            autoType = AutoAddressType.SEARCH;
        } else if(autoType == AutoAddressType.DRAG_RECOMMEND
                || autoType == AutoAddressType.DRAG_RECOMMEND_HISTORY){
            autoType = AutoAddressType.DRAG;
        }else if(autoType == AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND
                || autoType == AutoAddressType.HAND_CHOICE_RECOMMEND_POI_RECOMMEND_HISTORY){
            autoType = AutoAddressType.HAND_CHOICE_RECOMMEND_POI;
        }else if(autoType == AutoAddressType.MOVE_AUTO_RECOMMEND
                || autoType == AutoAddressType.MOVE_AUTO_RECOMMEND_HISTORY){
            autoType = AutoAddressType.MOVE_AUTO;
        }else if(autoType == AutoAddressType.HISTORY_RECOMMEND
                || autoType == AutoAddressType.HISTORY_RECOMMEND_HISTORY){
            autoType = AutoAddressType.HISTORY;
        } else if(autoType == AutoAddressType.FREQUENTLY_RECOMMEND
                || autoType == AutoAddressType.FREQUENTLY_RECOMMEND_HISTORY){
            autoType = AutoAddressType.FREQUENTLY;
        } else if(autoType == AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND
                || autoType == AutoAddressType.CHANGE_CITY_SET_DEFAULT_RECOMMEND_HISTORY){
            autoType = AutoAddressType.CHANGE_CITY_SET_DEFAULT;
        }
        return autoType;
    }

    public static AutoAddressType typeOf(String type){
        // Skips the scan for a string the empty check rejects and falls back to AUTO, as it also
        // does when no code matches. Matching is exact and case-sensitive against each constant's
        // current getType value.
        if (!TextUtil.isEmptyString(type)) {
            for (AutoAddressType atype : AutoAddressType.values()) {
                if (atype.getType().equals(type)) {
                    return atype;
                }
            }
        }
        return AutoAddressType.AUTO;
    }

    /**
     * Every code starts out equal to its constant's name, so typeOf and valueOf agree until
     * setType changes one.
     */
    public String getType() {
        return type;
    }

    /**
     * Changes the code for every holder of this constant, not just one address; later getType and
     * typeOf calls see the new string.
     */
    public void setType(String type) {
        this.type = type;
    }
}
