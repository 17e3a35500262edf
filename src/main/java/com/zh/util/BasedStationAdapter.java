/*
 * Builds an alphabetical, filterable station list for a list view with letter headers, starting
 * from maps that hold "city" and "position". The constructor calls getPy. getPy copies each entry
 * into a new map with a "pinyin" key taken from the city's first character, sorts the copies by
 * that key's first letter in orderList, and records the row where each letter starts. allList
 * keeps the sorted list, while sationList holds what the view shows. The filter searches allList
 * through the index-aligned mOriginalValues and pinyinList and swaps its matches into sationList,
 * so getView and getPositionForSection follow the filtered rows.
 */
package com.zh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class BasedStationAdapter<T> extends BaseAdapter implements Filterable,
        SectionIndexer {

    private LayoutInflater inflater;
    /**
     * 车站信息
     */
    public ArrayList<Map<String, String>> mlist;

    /**
     * 车站排序后的数据
     */
    public ArrayList<Map<String, String>> sationList;// 排序
    /**
     * 车站名拼音数据
     */
    public List<Set<String>> pinyinList;
    private List<String> mObjects;
    private int maxMatch = 10;
    private final Object mLock = new Object();
    /**
     * City names in sorted order, filled by getHanziSpellList. Index i lines up with pinyinList
     * and allList, and the filter relies on that.
     */
    private List<String> mOriginalValues;
    private ArrayFilter mFilter;
    /**
     * When true, getView writes the city name into the row. When false, it only sets the row's
     * tag.
     */
    private Boolean bl = false;
    /**
     * 是否显示 车站拼音 首字母
     */
    public Boolean findBl = true;
    /**
     * 数据源
     */
    private ArrayList<Map<String, String>> allList;

    public BasedStationAdapter(Context context,
                               List<Map<String, String>> list, Boolean bl) {
        inflater = LayoutInflater.from(context);
        // The list is cast, not copied, so the caller must pass an ArrayList whose entries are
        // HashMaps, because getPy casts each one. getPy builds new maps and leaves these entries
        // unchanged.
        mlist = (ArrayList<Map<String, String>>) list;
        this.bl = bl;
        if (sationList != null) {
            sationList.clear();
        }
        sationList = new ArrayList<Map<String, String>>();
        // getPy must run here, because getCount, getView and the filter all read sationList,
        // pinyinList and mOriginalValues.
        getPy();
    }


    /**
     * Each call appends a new copy of every mlist entry to the current sationList before sorting,
     * so it expects sationList to be empty, as the constructor leaves it.
     */
    public void getPy() {
        HashMap<String, String> temMap;
        //组装数据
        PinYin4j pinyin = new PinYin4j();
        for (int i = 0; i < mlist.size(); i++) {
            temMap = new HashMap<String, String>();
            HashMap<String, String> map = (HashMap<String, String>) mlist.get(i);

            temMap.put("city", map.get("city"));
            temMap.put("position", map.get("position"));

            String strTem = map.get("city");
            // Only the first character's reading set is used. city must be non-null and non-empty,
            // and the set must hold at least one reading, or next() below throws
            // NoSuchElementException. Which reading is taken depends on the set's iteration order.
            Set<String> set = pinyin.getPinyin(strTem.substring(0, 1));// 取得第一个汉字的拼音

            String strsTem = set.iterator().next();//这里取出第一个
            //车站名的拼音
            temMap.put("pinyin", strsTem);

            sationList.add(temMap);
        }
        // Sorting must come before getHanziSpellList so that pinyinList and mOriginalValues share
        // the sorted order used by allList.
        orderList();//排序
        pinyinList = getHanziSpellList(sationList);
        // allList and sationList point to the same list until the filter replaces sationList.
        // After that, allList stays the full sorted list that every search starts from.
        allList = sationList;//拼音排序完成

        alphaIndexer = new HashMap<String, Integer>();
        sections = new String[sationList.size()];

        // Marks the first row of each letter group. Example: keys an, bei, bo give alphaIndexer
        // {A=0, B=1} and sections [A, B, null].
        for (int i = 0; i < sationList.size(); i++) {
            //当前车站首字拼音
            String currentStr = getAlpha(sationList.get(i).get("pinyin"));
            //前一个 车站拼音首字母
            String previewStr = (i - 1) >= 0 ? getAlpha(sationList.get(i - 1)
                    .get("pinyin")) : " ";

            if (!previewStr.equals(currentStr)) {// 父类item
                String name = getAlpha(sationList.get(i).get("pinyin"));
                alphaIndexer.put(name, i);
                sections[i] = name;
            }
        }

    }

    /**
     * 取得汉字对应的拼音集合
     */
    private List<Set<String>> getHanziSpellList(
            List<Map<String, String>> hanzi) {
        // Fills two lists in step: entry i of the returned list is the reading set of the whole
        // city name at row i, and mOriginalValues gets that city name at the same index.
        List<Set<String>> listSet = new ArrayList<Set<String>>();
        mOriginalValues = new ArrayList<String>();
        PinYin4j pinyin = new PinYin4j();
        for (int i = 0; i < hanzi.size(); i++) {
            String city = hanzi.get(i).get("city");
            mOriginalValues.add(city);
            listSet.add(pinyin.getPinyin(city));
        }
        return listSet;
    }

    @Override
    public int getCount() {
        return sationList.size();
    }

    @Override
    public Object getItem(int position) {
        return sationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its TextViews are cached in a ViewHolder stored as the row's
        // tag. A recycled row reuses the cached views.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_based, null);
            viewHolder.tvCity = (TextView) convertView
                    .findViewById(R.id.item_based_city);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.item_based_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HashMap<String, String> map = (HashMap<String, String>) sationList
                .get(position);
        String cityName = map.get("city");//当前item的车站名称
        String po = map.get("position");//当前item的position值
        String previewStr;//前一个车站名的拼音首字母
        //当前车站拼音首字母
        String currentStr = getAlpha(sationList.get(position).get("pinyin"));
        // The header shows when this row's letter differs from the row above in the current list.
        // Row 0 compares with a space, which getAlpha never returns, so the first row always gets
        // a header while findBl is true.
        if ((position - 1) >= 0) {
            previewStr = getAlpha(sationList.get(position - 1).get("pinyin"));
        } else {
            previewStr = " ";
        }

        if (bl) {
            viewHolder.tvCity.setText(cityName);
            viewHolder.tvCity.setVisibility(View.VISIBLE);
            // The position string is stored as the TextView tag in both branches.
            viewHolder.tvCity.setTag(po);
        } else {
            viewHolder.tvCity.setTag(po);
        }
        if (!previewStr.equals(currentStr) && findBl) {// 父类item
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(currentStr);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Maps a reading to its group key: the uppercased first non-blank character if it is an ASCII
     * letter, otherwise "#". Examples: " bei" gives "B", "3a" gives "#", and null or blank gives
     * "#".
     */
    private String getAlpha(String str) {
        String sortKey = "";

        if (str == null) {
            sortKey = "#";
        } else if (str.trim().length() == 0) {
            sortKey = "#";
        } else {
            char c = str.trim().substring(0, 1).charAt(0);
            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(c + "").matches()) {
                sortKey = (c + "").toUpperCase();
            } else {
                sortKey = "#";
            }
        }
        return sortKey;

    }


    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every search.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    public class ViewHolder {
        public TextView tvTitle;// 拼音首字母
        public TextView tvCity;//车站名称

    }

    /**
     * 排序
     */
    private void orderList() {
        // Buckets rows by group key A to Z, storing row indexes as an @-joined string per letter,
        // then concatenates the buckets in letter order. Rows keep their input order within a
        // letter. Example: keys bei, an, bo give A="1" and B="0@2", so the order becomes an, bei,
        // bo. Rows whose key is "#" fall into no bucket and are left out.
        ArrayList<Map<String, String>> temlist = new ArrayList<Map<String, String>>();
        String[] temary = new String[]{"A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z"};
        String[] temStr = new String[26];

        HashMap<String, String> temMap = new HashMap<String, String>();
        for (int i = 0; i < sationList.size(); i++) {// 用字母筛选出各自的索引
            HashMap<String, String> map = (HashMap<String, String>) sationList
                    .get(i);
            String pinyinStr = map.get("pinyin");
            String currentStr = getAlpha(pinyinStr);

            for (int j = 0; j < temary.length; j++) {
                if (currentStr.equals(temary[j])) {
                    String bucket = temStr[j];
                    if (bucket != null && !bucket.equals("")) {
                        bucket += "@";
                        temStr[j] = (bucket + String.valueOf(i));
                    } else {
                        temStr[j] = String.valueOf(i);
                    }
                    break;
                }
            }
        }
        for (int i = 0; i < temStr.length; i++) {
            if (temStr[i] != null) {
                String[] su = temStr[i].split("@");
                for (int j = 0; j < su.length; j++) {
                    int index = Integer.parseInt(su[j]);
                    temlist.add(sationList.get(index));
                }
            }
        }
        // The old list is emptied only after temlist already holds references to its maps, so the
        // entries themselves survive.
        sationList.clear();
        sationList = temlist;
    }


    @SuppressLint("DefaultLocale")
    private class ArrayFilter extends Filter {

        /**
         * Matches the lowercased prefix against every row of allList, not the rows currently
         * shown, so each search starts from the full list. A row matches when one of its readings
         * contains the prefix, or failing that when the city name contains it. Matches keep
         * allList order. An empty prefix is contained in every reading.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // This local bl shadows the adapter's field and only flags whether row i still needs
            // adding.
            Boolean bl = false;
            ArrayList<Map<String, String>> result = new ArrayList<Map<String, String>>();
            Boolean hzBl = true;
            // With no names there is nothing to match, so an empty list is published and the view
            // shows no rows.
            if (mOriginalValues == null || mOriginalValues.size() == 0) {// 原文数组为空则不用过滤
            } else {
                String prefixString = prefix.toString().toLowerCase();

                final ArrayList<String> hanzi = (ArrayList<String>) mOriginalValues;
                final int count = mOriginalValues.size();

                final Set<String> newValues = new HashSet<String>(count);

                for (int i = 0; i < count; i++) {// 汉字全局循环

                    final String value = hanzi.get(i);
                    final String valueText = value.toString().toLowerCase();

                    final Set<String> pinyinSet = pinyinList.get(i);
                    Iterator<String> iterator = pinyinSet.iterator();
                    // nList is recreated for each row, so it only stops the same row from being
                    // added twice when several of its readings match.
                    ArrayList<Integer> nList = new ArrayList<>();
                    while (iterator.hasNext() && hzBl) {// 拼音循环
                        String pinyin = iterator.next().toString()
                                .toLowerCase();
                        int pinyinIndex = pinyin.indexOf(prefixString);
                        if (pinyinIndex != -1) {// 匹配到就将汉字和索引下标保存
                            newValues.add(value);

                            // 一个字符多个拼音只保存一次
                            int temI = 0;
                            bl = true;
                            for (int n = 0; n < nList.size(); n++) {
                                temI = nList.get(n);
                                if (temI == i) {
                                    bl = false;
                                    break;
                                }
                            }
                            if (bl) {
                                nList.add(i);
                                result.add(allList.get(i));
                            }
                        } else {// 如果拼音没找到就查找汉字是否包含关键字
                            // When a reading misses, a plain substring test on the city name runs
                            // instead, so typed Chinese characters can still match.
                            if (valueText.indexOf(prefixString) != -1) {
                                newValues.add(value);
                                result.add(allList.get(i));
                                break;
                            }
                        }
                    }

                }// for
            }// else
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            @SuppressWarnings("unchecked")
            ArrayList<Map<String, String>> values = (ArrayList<Map<String, String>>) results.values;
            // Runs on the UI thread. The filtered list becomes what getCount, getItem and getView
            // read, while allList keeps the full data.
            sationList = values;
            notifyDataSetChanged();
        }
    }

    /**
     * section is a char code. '#' maps to the top row. Any other code maps to the first row whose
     * section letter equals it, or -1 if there is none. Section letters are uppercase, so
     * lowercase codes never match.
     */
    @Override
    public int getPositionForSection(int section) {
        int pos = -1;
        if (section == '#') {
            pos = 0;
        } else {
            for (int i = 0; i < sationList.size(); i++) {
                char firstChar = getAlpha(sationList.get(i).get("pinyin")).charAt(0);
                if (firstChar == section) {
                    pos = i;
                    break;
                }

            }

        }
        return pos;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Filled in getPy from the full sorted list and not rebuilt after filtering. alphaIndexer maps
     * each letter to its first row, and sections holds that letter at that row and null elsewhere.
     */
    public HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    public String[] sections;// 存放存在的汉语拼音首字母

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
