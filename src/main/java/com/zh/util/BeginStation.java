/*
 * Builds an alphabetical, filterable station list for a list view with letter headers, from caller
 * maps that carry "city", "position" and "full_name". The constructor runs getPy, which first
 * sorts the caller's maps by the first letter of full_name in orderList. getPy then records each
 * name with parentheses stripped in mOriginalValues, index-aligned with the sorted list, and the
 * row where each letter starts. allList keeps the sorted list. The filter matches typed text
 * against full_name as an ordered subsequence, or against the stripped name, and swaps the matches
 * into sationList, which getCount, getView and getPositionForSection read.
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class BeginStation<T> extends BaseAdapter implements Filterable,
        SectionIndexer {

    private LayoutInflater inflater;
    /**
     * 车站信息
     */
    public ArrayList<Map<String, String>> mlist;

    /**
     * 车站排序后的数据
     */
    public ArrayList<Map<String, String>> sationList = new ArrayList<Map<String, String>>();// 排序

    /**
     * 车站名拼音数据
     */
    public List<Set<String>> pinyinList;
    private List<String> mObjects;
    private int maxMatch = 10;
    private final Object mLock = new Object();
    private List<String> mOriginalValues;
    private ArrayFilter mFilter;
    private Boolean bl = false;
    /**
     * 是否显示 车站拼音 首字母
     */
    public Boolean findBl = true;
    /**
     * 数据源
     */
    private ArrayList<Map<String, String>> allList;

    public BeginStation(Context context,
                        List<Map<String, String>> list, Boolean bl) {
        inflater = LayoutInflater.from(context);
        // The caller's list is cast, not copied. orderList builds a new list, so the caller's
        // order is unchanged, but the rows shown are the caller's own map objects and must be
        // HashMaps.
        mlist = (ArrayList<Map<String, String>>) list;
        this.bl = bl;
        sationList = new ArrayList<Map<String, String>>();
        // getPy must run before the adapter is used, because it sorts and fills the data that the
        // views and the filter read.
        getPy();
    }

    /**
     * 处理车站数据 排序
     */
    public void getPy() {
        // Sorting comes first so that mOriginalValues below lines up by index with allList, which
        // the filter relies on.
        orderList();
        mOriginalValues = new ArrayList<String>();
        for (int i = 0; i < sationList.size(); i++) {
            // Parentheses are removed so the fallback substring search ignores them. For example,
            // "Bus Station (North)" becomes "Bus Station North". city must be non-null.
            String cityName = sationList.get(i).get("city").replace("(", "")
                    .replace(")", "");
            mOriginalValues.add(cityName);
        }
        // allList and sationList share one list until the filter swaps sationList. After that,
        // allList stays the full sorted list that every search starts from.
        allList = sationList;

        alphaIndexer = new HashMap<String, Integer>();
        sections = new String[sationList.size()];
        // Marks the first row of each full_name letter group. Example: full names anqing, beijing,
        // bozhou give alphaIndexer {A=0, B=1} and sections [A, B, null].
        for (int i = 0; i < sationList.size(); i++) {
            String currentStr = getAlpha(sationList.get(i).get("full_name"));
            String previewStr = (i - 1) >= 0 ? getAlpha(sationList.get(i - 1)
                    .get("full_name")) : " ";

            if (!previewStr.equals(currentStr)) {// 父类item
                String name = getAlpha(allList.get(i).get("full_name"));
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
        // A new row is inflated and its three TextViews are cached in a ViewHolder stored as its
        // tag. A recycled row reuses them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_based, null);
            viewHolder.tvCity = (TextView) convertView
                    .findViewById(R.id.item_based_city);
            viewHolder.tvStation = (TextView) convertView
                    .findViewById(R.id.item_based_station);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.item_based_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HashMap<String, String> map = (HashMap<String, String>) sationList.get(position);
        String stationName;
        String po = map.get("position");
        stationName = map.get("city");
        String currentStr = getAlpha(sationList.get(position).get("full_name"));
        // Row 0 compares with a space, which getAlpha never returns, so the first row always gets
        // a header while findBl is true. Later rows get one only when their letter differs from
        // the row above in the current list.
        String previewStr = (position - 1) >= 0 ? getAlpha(sationList.get(position - 1).get("full_name")) : " ";
        viewHolder.tvCity.setText(stationName);
        viewHolder.tvCity.setTag(po);
        // The station line is cleared on every bind, so a recycled row never keeps earlier text.
        viewHolder.tvStation.setText("");
        if (!previewStr.equals(currentStr) && findBl) {// 父类item
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(currentStr);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tvTitle;// 拼音首字母
        public TextView tvCity;//车站名称
        public TextView tvStation;
    }

    /**
     * Returns the uppercased first non-blank character of full_name if it is an ASCII letter,
     * otherwise "#". For example, "beijing" gives "B", and null, blank or "1st" give "#".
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

    @SuppressLint("DefaultLocale")
    private class ArrayFilter extends Filter {

        /**
         * Each character of the lowercased prefix must appear in full_name after the previous
         * match. Example: "bj" against "beijing" finds 'b' at 0 and 'j' at 3, so it matches. "jb"
         * finds 'j' at 3 and then no 'b' after it, so it fails and falls back to a
         * substring match on the name. An empty prefix skips the loop, so every station matches.
         * The prefix is lowercased but full_name is searched case-sensitively, so only its
         * lowercase letters can match.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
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
                    ArrayList<Integer> nList = new ArrayList<>();
                    // Row i of allList matches name i because both come from the same sorted list.
                    // full_name must be non-null for every row.
                    String pinyin = allList.get(i).get("full_name");
                    int wz = pinyin.toUpperCase().indexOf(
                            prefixString.toUpperCase());
                    bl = true;
                    int temwz = 0;
                    int wz1 = 0;
                    // 关键字的每个字符须按顺序出现在拼音中
                    for (int j = 0; j < prefixString.length(); j++) {
                        // indexOf starts just after the previous match, so a repeated character
                        // needs a later occurrence of its own.
                        temwz = pinyin.indexOf(prefixString.charAt(j), wz1);
                        if (temwz < 0) {
                            bl = false;
                            break;
                        }
                        wz1 = temwz + 1;
                    }
                    if (bl) {
                        result.add(allList.get(i));
                    } else {
                        // When the subsequence test fails, the lowercased stripped name is
                        // searched for the prefix as one contiguous piece, so typed Chinese
                        // characters can still match.
                        if (valueText.indexOf(prefixString) != -1) {
                            result.add(allList.get(i));
                        }
                    }
                }// for
            }// else
            results.values = result;
            results.count = result.size();
            return results;
        }

        private String getShort(String str, String allName) {
            String val;
            // 如果带括号
            if (str.indexOf("(") > 0) {
                // 只保留大写字母和括号
                val = str.replaceAll("[^(A-Z)]", "");
            } else {
                val = allName.toUpperCase();
            }
            return val;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            ArrayList<Map<String, String>> values = (ArrayList<Map<String, String>>) results.values;
            // Runs on the UI thread. The matches become what the view reads, while allList keeps
            // the full sorted data.
            sationList = values;
            notifyDataSetChanged();

        }

    }

    private void orderList() {
        // Buckets rows by the first letter of full_name, A to Z, as @-joined index strings, then
        // concatenates the buckets in letter order, keeping input order within a letter. Example:
        // bozhou, anqing, beijing give A="1" and B="0@2", so the order becomes anqing, bozhou,
        // beijing. Rows whose full_name is null, blank or starts with a non-letter fall into no
        // bucket and are not shown.
        ArrayList<Map<String, String>> temlist = new ArrayList<Map<String, String>>();

        String[] temary = new String[]{"A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z"};
        String[] temStr = new String[26];

        HashMap<String, String> temMap = new HashMap<String, String>();
        for (int i = 0; i < mlist.size(); i++) {// 用字母筛选出各自的索引
            HashMap<String, String> map = (HashMap<String, String>) mlist
                    .get(i);
            String pinyinStr = map.get("full_name");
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
                    temlist.add(mlist.get(index));
                }
            }
        }
        // mlist is left as it was, and sationList now refers to a sorted list of the same map
        // objects.
        sationList = temlist;
    }

    @Override
    public int getPositionForSection(int section) {
        int pos = -1;
        // 35 is the char code of '#', which maps to the top row. Any other code returns the first
        // row in the current list whose uppercase group letter equals it, or -1 if none does, so
        // lowercase codes never match.
        if (section != 35) { // 不是#
            for (int i = 0; i < sationList.size(); i++) {
                char firstChar = getAlpha(sationList.get(i).get("full_name")).charAt(0);
                if (firstChar == section) {
                    pos = i;
                    break;
                }

            }

        } else {
            pos = 0;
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
